/*
 * Shared base for the Unix network sub-modules. startSubModule runs the command configured under
 * the ifconfig setting name and reads the interface names its DataHandler_InterfaceGatherer
 * collected. It keeps the names that pass the validInterfacePattern and invalidInterfacePattern
 * settings and records each one once in m_NetstatMap. gatherInterfacePerfData then gives each kept
 * interface its own Callback_netstat and DataHandler_netstat, sets the command parameters and
 * starts that parser. handleParsedData forwards netstat results to the repository and drops the
 * interface-listing output, while stopSubModule stops every parser in the manager.
 */
package mod.sys.perf.net.unix;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.ConfigFileSettings;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.ParserNotFoundException;
import com.tektools.agent.parser.cmd.CommandParser;
import com.tektools.kernel.Module;
import com.tektools.utils.ValidInvalidPattern;

import data.sys.perf.net.NetModuleConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public abstract class UnixNetPerf extends GenericParserSubModule implements NetModuleConstants
{
	private Logger                        m_Logger = Logger.getLogger(UnixNetPerf.class.getName());
	private GenericParserCallback         m_GenericParserCallback;

	private Callback                      m_InterfaceGatheringCmd;
    private DataHandler_InterfaceGatherer m_DataHandler_InterfaceGatherer;
    /**
     * Keyed and valued by interface name. It is never cleared, so names kept by an earlier start
     * are gathered again on a later one.
     */
    private Map m_NetstatMap;

    public UnixNetPerf(GenericParserCallback gpc, GenericParserModule gpm, ParserMgr mgr) throws Exception
    {
        super(gpm, mgr);
		m_GenericParserCallback = gpc;
		m_NetstatMap = new HashMap();
    }

    /**
     * On ParserNotFoundException the gatherer is not created; the error is logged and passed to
     * Module.redirectException, but the command callback is still kept.
     */
    protected void createInterfaceGatheringCmd(String cmdName)
    {
		//use a command callback to gather the interface names
        m_Logger.info("UnixNetPerf detecting interface types for system using settings command named-->" + cmdName);
        m_InterfaceGatheringCmd = m_ParserMgr.createCommandCallback(m_GenericParserCallback, cmdName);
        try
        {
            m_DataHandler_InterfaceGatherer = new DataHandler_InterfaceGatherer(m_GenericParserModule, m_ParserMgr, m_InterfaceGatheringCmd);
        }
        catch (ParserNotFoundException pnfe)
        {
            m_Logger.error("UnixNetPerf not gathering interface performance data: " + pnfe.getMessage(), pnfe);
            Module.redirectException(pnfe);
		}
	}

	/**
	 * Interface names are read right after startParser returns, so the gatherer must have handled
	 * the command's output by then; otherwise no names are found and only a warning is logged.
	 */
	public void startSubModule()
	{
		//we use the ifconfig setting to start the interface gathering command
		createInterfaceGatheringCmd("ifconfig");

		//without the gatherer (its failure is already logged) no interface can be listed
		if (m_DataHandler_InterfaceGatherer == null) return;

		//run the interface gathering command
		m_ParserMgr.startParser(m_InterfaceGatheringCmd);

		//create interface patterns
		Pattern validPattern = ValidInvalidPattern.createPattern(m_GenericParserModule.getSettings().getValue("validInterfacePattern"));
		Pattern invalidPattern = ValidInvalidPattern.createPattern(m_GenericParserModule.getSettings().getValue("invalidInterfacePattern"));

		//with the interface names gathered by the command, filter
		//out the ones we do not want information on
		String interfaceNames[] = m_DataHandler_InterfaceGatherer.getInterfaceNames();
		// Perf gathering runs whenever at least one name was found, even if every name was
		// filtered out; the map may then be empty or hold names from an earlier start.
		if (interfaceNames != null && interfaceNames.length > 0)
		{
		    m_Logger.info("UnixNetPerf number of interfaces found on system-->" + interfaceNames.length);
            for (int x = 0; x < interfaceNames.length; x++)
            {
                if (ValidInvalidPattern.isValid(validPattern, invalidPattern, interfaceNames[x], false))
                {
                    //do not override if already in map
                    if (m_NetstatMap.get(interfaceNames[x]) == null)
                    {
                        m_Logger.info("   UnixNetPerf valid interface, gathering perf data for-->" + interfaceNames[x]);
                        // Only the first occurrence of a name that passes both patterns is stored;
                        // a repeated name is just logged.
                        m_NetstatMap.put(interfaceNames[x], interfaceNames[x]);
                    }
                    else
                    {
                        m_Logger.info("   UnixNetPerf valid interface, duplicate interface name-->" + interfaceNames[x]);
                    }
                }
                else
                {
                    m_Logger.info("   UnixNetPerf invalid interface, not gathering perf data for-->" + interfaceNames[x]);
                }
            }

            //use netstat to gather performance information
            gatherInterfacePerfData();
        }
        else
        {
            m_Logger.warn("UnixNetPerf no interface names found to gather information");
        }
    }

    /**
     * Each interface gets its own try block, so a missing parser or other failure for one
     * interface is logged as a warning and the remaining interfaces still start.
     */
    protected void gatherInterfacePerfData()
    {
        m_Logger.info("UnixNetPerf number of interfaces to get info on-->" + m_NetstatMap.size());

	    //now run netstat procedure on all the interfaces found in NetstatMap
	    Iterator it = m_NetstatMap.values().iterator();

	    while (it.hasNext())
	    {
	        String interfaceName = (String)it.next();
	        Callback_netstat netstat = new Callback_netstat(m_GenericParserCallback,
	                                                                   m_GenericParserModule,
	                                                                   "netstat",
	                                                                   interfaceName);
		    // Registration happens before getCommandParser looks up the parser for this callback.
		    m_ParserMgr.registerCallback(netstat);
		    try
		    {
		    	new DataHandler_netstat(m_GenericParserModule, m_ParserMgr, netstat);

                CommandParser p = m_ParserMgr.getCommandParser(netstat);
                if (p != null)
                {
                    ConfigFileSettings cfs = p.getConfigFileSettings();
                    // The parameters depend on the callback's frequency; for example, interface
                    // en0 at 30 seconds gives -I en0 30.
                    p.setParams(getNetstatParams(interfaceName, m_GenericParserModule.getFreqInSecs(netstat)));
                    startNetstat(cfs, netstat);
                }
                else throw new Exception("UnixNetPerf CommandParser not found for callback: " + netstat.getFullName());
		    }
		    catch (Exception e)
		    {
		        m_Logger.warn("UnixNetPerf not getting info for interface (" + interfaceName + ")-->" + e.toString(), e);
		    }
		}
    }

    /**
     * A hook that subclasses can override; this version just starts the parser for the callback.
     */
    protected void startNetstat(ConfigFileSettings cfs, Callback_netstat netstat)
    {
        //start this parser
        m_ParserMgr.startParser(netstat);
	}

	protected String[] getNetstatParams(String interfaceName, long freq)
	{
	    String retVal[] = new String[3];

	    retVal[0] = "-I";
	    retVal[1] = interfaceName;
	    retVal[2] = Long.toString(freq);

	    return retVal;
	}

    /**
     * Stops every parser in the manager, including the interface-listing one, not only this
     * sub-module's netstat parsers.
     */
    public void stopSubModule()
    {
        m_ParserMgr.stopAllParsers();
    }

    /**
     * Output from the interface-listing command, and from any callback whose getType() is 2, is
     * only logged; everything else refreshes the repository.
     */
    public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished)
    {
        //if the callback IS NOT the interface gathering callback AND it is not of
        //callback type 2, handle the data
        if (!cb.equals(m_InterfaceGatheringCmd) && cb.getType() != 2)
        {
            m_GenericParserModule.refreshRepository(cb, true);
        }
        else
        {
            m_Logger.info("UnixNetPerf callback's data (" + cb.getFullName() + ") ignored");
        }
    }
}
