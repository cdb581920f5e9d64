/*
 * Stand-in for the host kernel's module base. Settings are loaded from the classpath resource
 * "<ModuleSimpleName>.properties" beside the module class.
 */
package com.tektools.kernel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public abstract class Module
{
    private static Logger s_Logger = Logger.getLogger(Module.class.getName());
    private Settings      m_Settings;

    public Module() throws IOException
    {
        Properties properties = new Properties();
        InputStream in = getClass().getResourceAsStream(getClass().getSimpleName() + ".properties");
        if (in != null)
        {
            try
            {
                properties.load(in);
            }
            finally
            {
                in.close();
            }
        }
        m_Settings = new Settings(properties);
    }

    public Settings getSettings()
    {
        return m_Settings;
    }

    /**
     * The kernel's exception sink: the exception is logged as an error.
     */
    public static void redirectException(Exception e)
    {
        s_Logger.error("Module exception redirected-->" + e, e);
    }
}
