/*
 * Stand-in for the host kernel's module settings. A Java system property of a key's name wins over
 * the settings file, so a run or a test points commands, folders and patterns at its own input.
 */
package com.tektools.kernel;

import java.util.Properties;

public class Settings
{
    private Properties m_Properties;

    public Settings(Properties properties)
    {
        m_Properties = properties;
    }

    public String getValue(String key)
    {
        String value = System.getProperty(key);
        if (value == null)
        {
            value = m_Properties.getProperty(key);
        }
        return value;
    }
}
