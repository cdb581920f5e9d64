/*
 * Stand-in for the host framework's command parser. It runs the category's command line (split on
 * blanks, the params appended); each match of the category's pattern in an output line yields one
 * record whose fields are the pattern's groups. With a frequency of 0 the whole output is one
 * batch, delivered before start() returns; otherwise the command runs in its own thread and each
 * output line that yields records is one batch, until the output ends or the parser is stopped.
 */
package com.tektools.agent.parser.cmd;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.ConfigFileSettings;
import com.tektools.agent.parser.Parser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;

public class CommandParser extends Parser implements Runnable
{
    private Logger             m_Logger = Logger.getLogger(CommandParser.class.getName());
    private ConfigFileSettings m_ConfigFileSettings;
    private String[]           m_Params = new String[0];
    private int                m_PrimaryKey;
    private volatile boolean   m_Stopped;
    private Process            m_Process;
    private Thread             m_Thread;

    public CommandParser(Callback cb, ConfigFileSettings cfs)
    {
        super(cb);
        m_ConfigFileSettings = cfs;
    }

    public ConfigFileSettings getConfigFileSettings()
    {
        return m_ConfigFileSettings;
    }

    public void setParams(String[] params)
    {
        m_Params = params;
    }

    public void start()
    {
        if (m_ConfigFileSettings.getFreq() <= 0)
        {
            run();
        }
        else
        {
            m_Thread = new Thread(this, "CommandParser-" + m_Callback.getName());
            m_Thread.setDaemon(true);
            m_Thread.start();
        }
    }

    public void stop()
    {
        m_Stopped = true;
        Process process = m_Process;
        if (process != null)
        {
            process.destroy();
        }
        try
        {
            if (m_Thread != null)
            {
                m_Thread.join(2000);
            }
        }
        catch (InterruptedException ie)
        {
            Thread.currentThread().interrupt();
        }
    }

    public void run()
    {
        boolean perLine = m_ConfigFileSettings.getFreq() > 0;
        List command = new ArrayList(Arrays.asList(m_ConfigFileSettings.getCommand().trim().split("\\s+")));
        command.addAll(Arrays.asList(m_Params));
        Map batch = new LinkedHashMap();
        try
        {
            m_Process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(m_Process.getInputStream()));
            String line;
            while (!m_Stopped && (line = reader.readLine()) != null)
            {
                addRecords(batch, line);
                if (perLine && !batch.isEmpty())
                {
                    deliver(batch, false);
                    batch = new LinkedHashMap();
                }
            }
            reader.close();
            m_Process.waitFor();
        }
        catch (Exception e)
        {
            if (!m_Stopped)
            {
                m_Logger.error("CommandParser failed running " + command, e);
            }
        }
        if (!perLine && !m_Stopped)
        {
            deliver(batch, true);
        }
    }

    private void addRecords(Map batch, String line)
    {
        String[] fields = m_ConfigFileSettings.getFields();
        Matcher m = m_ConfigFileSettings.getPattern().matcher(line);
        while (m.find())
        {
            Map values = new LinkedHashMap();
            for (int x = 0; x < fields.length && x < m.groupCount(); x++)
            {
                values.put(fields[x], m.group(x + 1));
            }
            batch.put(Integer.toString(++m_PrimaryKey), values);
        }
    }
}
