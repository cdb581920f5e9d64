/*
 * Collects the interface names produced by the interface-listing command. After each parse it
 * copies the interface name field from every record into an array, which UnixNetPerf then filters.
 */
package mod.sys.perf.net.unix;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataHandler;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.ParserNotFoundException;

import data.sys.perf.net.NetModuleConstants;

public class DataHandler_InterfaceGatherer extends DataHandler implements NetModuleConstants
{
    private String[]m_InterfaceNames;

    public DataHandler_InterfaceGatherer(GenericParserModule gpm, ParserMgr parserMgr, Callback cb) throws ParserNotFoundException
    {
        super(gpm, parserMgr, cb, "DataHandler_InterfaceGatherer");
    }

    public void handleParsedData()
    {
        //get all the interface names and store them in an array that we can return from getInterfaceNames() method
        DataPath[] interfaceNames = m_Parser.getValueForAllRecords("cmn_net_interface_name");
        // A parse with no records leaves the previous array in place rather than clearing it.
        if (interfaceNames != null && interfaceNames.length > 0)
        {
            m_InterfaceNames = new String[interfaceNames.length];
            for (int x = 0; x < interfaceNames.length; x++)
            {
                m_InterfaceNames[x] = interfaceNames[x].getValue();
            }
        }
    }

    /**
     * Returns null until a parse has yielded at least one record; the stored array itself is
     * returned, not a copy.
     */
    public String[] getInterfaceNames()
    {
        return m_InterfaceNames;
    }
}
