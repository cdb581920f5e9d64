/*
 * Stand-in for the host framework's reader of published messages. A thread polls the "publishDir"
 * folder; each file there is one message whose data name is the file name up to its first dot,
 * with one record per non-blank line of "key=value" fields separated by "|". Each message is
 * delivered through a MockCallback of its data name, then the file is deleted.
 */
package com.tektools.agent.parser;

import com.tektools.agent.parser.mock.MockCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ParserMessageReader implements Runnable
{
    private Logger                m_Logger = Logger.getLogger(ParserMessageReader.class.getName());
    private GenericParserModule   m_GenericParserModule;
    private GenericParserCallback m_GenericParserCallback;
    private ParserMgr             m_ParserMgr;
    private Map                   m_Callbacks;
    private volatile boolean      m_Stopped;
    private Thread                m_Thread;

    public ParserMessageReader(GenericParserModule gpm, GenericParserCallback gpc, ParserMgr mgr)
    {
        m_GenericParserModule = gpm;
        m_GenericParserCallback = gpc;
        m_ParserMgr = mgr;
        m_Callbacks = new HashMap();
        m_Thread = new Thread(this, "ParserMessageReader");
        m_Thread.setDaemon(true);
        m_Thread.start();
    }

    public void run()
    {
        while (!m_Stopped)
        {
            File[] files = new File(m_GenericParserModule.getSettings().getValue("publishDir")).listFiles();
            if (files != null)
            {
                Arrays.sort(files);
                for (int x = 0; x < files.length && !m_Stopped; x++)
                {
                    if (files[x].isFile())
                    {
                        readMessage(files[x]);
                    }
                }
            }
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException ie)
            {
                return;
            }
        }
    }

    private void readMessage(File file)
    {
        String dataName = file.getName();
        if (dataName.indexOf('.') >= 0)
        {
            dataName = dataName.substring(0, dataName.indexOf('.'));
        }
        try
        {
            List lines = Files.readAllLines(file.toPath());
            Map pkMaps = new LinkedHashMap();
            for (int x = 0; x < lines.size(); x++)
            {
                String line = ((String)lines.get(x)).trim();
                if (line.length() == 0)
                {
                    continue;
                }
                Map values = new LinkedHashMap();
                String[] fields = line.split("\\|");
                for (int y = 0; y < fields.length; y++)
                {
                    int eq = fields[y].indexOf('=');
                    if (eq > 0)
                    {
                        values.put(fields[y].substring(0, eq).trim(), fields[y].substring(eq + 1).trim());
                    }
                }
                pkMaps.put(Integer.toString(pkMaps.size() + 1), values);
            }
            MockCallback mc = (MockCallback)m_Callbacks.get(dataName);
            if (mc == null)
            {
                mc = new MockCallback(m_GenericParserCallback, dataName);
                m_ParserMgr.registerCallback(mc);
                m_Callbacks.put(dataName, mc);
            }
            m_ParserMgr.getMockParser(mc).deliver(pkMaps, true);
        }
        catch (Exception e)
        {
            m_Logger.error("ParserMessageReader failed reading message-->" + file, e);
        }
        file.delete();
    }

    public void stop()
    {
        m_Stopped = true;
        try
        {
            m_Thread.join(5000);
        }
        catch (InterruptedException ie)
        {
            Thread.currentThread().interrupt();
        }
    }
}
