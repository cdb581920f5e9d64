/*
 * Stand-in for the host framework's parser manager: it makes a parser for each registered
 * callback (a MockParser for published data, a CommandParser where "<category>.command" is set and not blank),
 * starts command parsers and stops them.
 */
package com.tektools.agent.parser;

import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.agent.parser.cmd.CommandParser;
import com.tektools.agent.parser.mock.MockCallback;
import com.tektools.agent.parser.mock.MockParser;
import com.tektools.kernel.Module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class ParserMgr
{
    private Logger m_Logger = Logger.getLogger(ParserMgr.class.getName());
    private Module m_Module;
    private Map    m_Parsers;

    public ParserMgr(Module module)
    {
        m_Module = module;
        m_Parsers = Collections.synchronizedMap(new HashMap());
    }

    public CommandCallback createCommandCallback(GenericParserCallback gpc, String categoryName)
    {
        CommandCallback cb = new CommandCallback(gpc, categoryName);
        registerCallback(cb);
        return cb;
    }

    public void registerCallback(Callback cb)
    {
        if (cb instanceof MockCallback)
        {
            m_Parsers.put(cb, new MockParser((MockCallback)cb));
            return;
        }
        ConfigFileSettings cfs = new ConfigFileSettings(m_Module.getSettings(), cb.getCategoryName());
        if (cfs.getCommand() != null && cfs.getCommand().trim().length() > 0)
        {
            m_Parsers.put(cb, new CommandParser(cb, cfs));
        }
        else
        {
            m_Logger.warn("ParserMgr no command set for callback-->" + cb.getFullName());
        }
    }

    public Parser getParser(Callback cb)
    {
        return (Parser)m_Parsers.get(cb);
    }

    public CommandParser getCommandParser(Callback cb)
    {
        Parser p = getParser(cb);
        return p instanceof CommandParser ? (CommandParser)p : null;
    }

    public MockParser getMockParser(MockCallback mc)
    {
        Parser p = getParser(mc);
        return p instanceof MockParser ? (MockParser)p : null;
    }

    public void startParser(Callback cb)
    {
        CommandParser p = getCommandParser(cb);
        if (p != null)
        {
            p.start();
        }
        else
        {
            m_Logger.warn("ParserMgr no command parser to start for callback-->" + cb);
        }
    }

    public void stopAllParsers()
    {
        Iterator it = new ArrayList(m_Parsers.values()).iterator();
        while (it.hasNext())
        {
            Object p = it.next();
            if (p instanceof CommandParser)
            {
                ((CommandParser)p).stop();
            }
        }
    }
}
