/*
 * Stand-in for the host framework's command settings: for one category, the command line, the
 * pattern whose matches yield records, the field names of its groups and the frequency.
 */
package com.tektools.agent.parser;

import com.tektools.kernel.Settings;

import java.util.regex.Pattern;

public class ConfigFileSettings
{
    private String   m_Command;
    private Pattern  m_Pattern;
    private String[] m_Fields;
    private long     m_Freq;

    public ConfigFileSettings(Settings settings, String category)
    {
        m_Command = settings.getValue(category + ".command");
        String pattern = settings.getValue(category + ".pattern");
        m_Pattern = pattern == null ? null : Pattern.compile(pattern);
        String fields = settings.getValue(category + ".fields");
        m_Fields = fields == null ? new String[0] : fields.trim().split("\\s*,\\s*");
        String freq = settings.getValue(category + ".freq");
        m_Freq = freq == null || freq.trim().length() == 0 ? 0 : Long.parseLong(freq.trim());
    }

    public String getCommand()
    {
        return m_Command;
    }

    public Pattern getPattern()
    {
        return m_Pattern;
    }

    public String[] getFields()
    {
        return m_Fields;
    }

    public long getFreq()
    {
        return m_Freq;
    }
}
