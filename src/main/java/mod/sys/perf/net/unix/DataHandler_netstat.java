package mod.sys.perf.net.unix;

import com.tektools.agent.parser.DataHandler;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.ParserNotFoundException;

import data.sys.perf.net.NetModuleConstants;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Per-interface netstat handler. It tags each packet record with the interface name and drops
 * samples whose counters jump implausibly.
 */
public class DataHandler_netstat extends DataHandler implements NetModuleConstants
{
    private static final String CN = "DataHandler_netstat";
    private Callback_netstat m_Callback_netstat;
    private Logger           m_Logger = Logger.getLogger(DataHandler_netstat.class.getName());
    private Map              m_InterfaceInfo;

    public DataHandler_netstat(GenericParserModule gpm, ParserMgr parserMgr, Callback_netstat cbn) throws ParserNotFoundException
    {
        // The interface name is part of the handler name, so each interface gets its own handler.
        super(gpm, parserMgr, cbn, "DataHandler_netstat_" + cbn.getInterfaceName());
        m_Callback_netstat = cbn;
        m_InterfaceInfo = new HashMap();
    }

    public void handleParsedData()
    {
        String name = m_Callback_netstat.getInterfaceName();
		DataPath packetsInPerSec = m_Parser.getValue("cmn_net_packets_in_per_sec");
		DataPath packetsOutPerSec = m_Parser.getValue("cmn_net_packets_out_per_sec");
		// Both counters are needed. If either is missing, the record is neither tagged nor
		// removed; only a warning is logged.
		if (packetsInPerSec != null && packetsOutPerSec != null)
		{
            if (validateNetPerfData(packetsInPerSec, packetsOutPerSec, name))
		    {
		        if (m_Logger.isDebugEnabled())
		        {
		            m_Logger.debug(CN + " adding interface name (" + name + ") to callback-->" + m_Callback.getFullName());
		        }
		        //add the interface name to the record holding the packet counts
		        m_Parser.addValue(packetsInPerSec.getRecordName(), packetsInPerSec.getPrimaryKeyName(), "cmn_net_interface_name", name, false/*do not verify*/);
		    }
            else
            {
                // A rejected sample's primary-key map is removed from the parser rather than left
                // without an interface name.
                m_Parser.removePkMapForRecord(packetsInPerSec.getRecordName(), packetsInPerSec.getPrimaryKeyName());
            }
		}
		else
		{
		    m_Logger.warn(CN + " unable to add interface name since packetsIn (" + packetsInPerSec + ") or packetsOut (" + packetsOutPerSec + ") not found in parser-->" + m_Callback_netstat.getFullName());
		}
	}

    /**
     * The first sample for an interface becomes the baseline and is accepted. A later sample
     * passes only when both absolute differences from the last accepted values are below
     * Integer.MAX_VALUE. For example, a previous 1000 and a current 1500 gives a difference of 500:
     * accepted, and the baseline becomes 1500. A previous 100 and a current 3.0E9 is rejected.
     * Rejected samples leave the baseline unchanged. A non-numeric value throws, is logged and
     * returns false.
     */
    private boolean validateNetPerfData(DataPath packetsInDp, DataPath packetsOutDp, String interfaceName)
    {
        String     logPrefix = CN + ".validateNetPerfData(): ";
        boolean    retVal    = false;
        InterfaceInfo interfaceInfo;

        if (packetsInDp != null && packetsOutDp != null)
        {
            try
            {
                Float packetsIn   = new Float(packetsInDp.getValue());
                Float packetsOut  = new Float(packetsOutDp.getValue());

                interfaceInfo = (InterfaceInfo)m_InterfaceInfo.get(interfaceName);

                if (interfaceInfo != null)
                {
                    //get the difference between previous and last
                    float packetsInDiff = Math.abs(packetsIn.floatValue() - interfaceInfo.mi_PreviousPacketsIn.floatValue());
                    float packetsOutDiff = Math.abs(packetsOut.floatValue() - interfaceInfo.mi_PreviousPacketsOut.floatValue());

                    if (packetsInDiff < Integer.MAX_VALUE &&
                        packetsOutDiff < Integer.MAX_VALUE)
                    {
                        //valid value, set the previous value for next time
                        retVal = true;
                        interfaceInfo.mi_PreviousPacketsIn = packetsIn;
                        interfaceInfo.mi_PreviousPacketsOut = packetsOut;
                    }
                    else
                    {
                        // This count only ever grows and is used for logging only.
                        interfaceInfo.mi_InvalidCount++;
                        m_Logger.error("   " + logPrefix + "invalid packetsIn ("+packetsInDiff+") / packetsOut (" + packetsOutDiff + ") detected for interface (" + interfaceName + ") seen " + interfaceInfo.mi_InvalidCount + " times");
                    }
                }
                else
                {
                    //no previous value, set the current values as the baseline
                    retVal = true;
                    m_InterfaceInfo.put(interfaceName, new InterfaceInfo(packetsIn, packetsOut));
                }
            }
            catch (Exception e)
            {
                m_Logger.error(logPrefix + "exception caught validating values for interface-->" + interfaceName, e);
	        }
		}
        return retVal;
	}

    /**
     * Last accepted counters for one interface, keyed by name in m_InterfaceInfo for as long as
     * the handler lives.
     */
    private class InterfaceInfo
    {
        private Float mi_PreviousPacketsIn;
        private Float mi_PreviousPacketsOut;
        private int mi_InvalidCount;

        private InterfaceInfo(Float packetsIn, Float packetsOut)
        {
            mi_PreviousPacketsIn = packetsIn;
            mi_PreviousPacketsOut = packetsOut;
        }
    }
}
