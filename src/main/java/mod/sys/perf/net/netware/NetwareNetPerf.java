/*
 * Feeds Netware network samples into the module's repository. Construction registers a
 * NetwareNetContainer with the module, defined to hold NetwareNetPerfDO objects. startSubModule
 * creates a ParserMessageReader for this sub-module, and stopSubModule stops it. Parsed data is
 * handled only when it arrives through a MockCallback: data named "netware_net" refreshes the
 * repository, and the repository is persisted after every such callback.
 */
package mod.sys.perf.net.netware;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.agent.parser.ParserMessageReader;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.mock.MockCallback;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.dmo.perf.netware.NetwareNetPerfDO;

import data.sys.perf.net.NetModuleConstants;
import data.sys.perf.net.netware.NetwareNetContainer;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class NetwareNetPerf extends GenericParserSubModule implements NetModuleConstants
{
    private static final String CN = "NetwareNetPerf";
    private Logger                      m_Logger = Logger.getLogger(NetwareNetPerf.class.getName());

    protected ParserMessageReader       m_ParserMessageReader;

    public NetwareNetPerf(GenericParserCallback gpc, GenericParserModule gpm, ParserMgr mgr) throws Exception
    {
        super(gpm, mgr);

        //Add the definition for this sub-module's container
        Map definition = new HashMap();
        // Maps the data object class to the array of classes the container accepts for it.
        definition.put(NetwareNetPerfDO.class, new Class[] {NetwareNetPerfDO.class});
        Container c = new NetwareNetContainer();
        c.useDefinition(definition);
        gpm.registerContainer(c);
    }

    public void startSubModule()
    {
        m_ParserMessageReader = new ParserMessageReader(m_GenericParserModule, this, m_ParserMgr);
    }

    public void stopSubModule()
    {
        // startSubModule must run first, because until then the reader is null.
        m_ParserMessageReader.stop();
    }

    public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished)
    {
        m_Logger.info(CN + " handling parsed data");
        
        // Callbacks of any other type are ignored, with no logging and no persisting.
        if (cb instanceof MockCallback)
        {
            MockCallback mc = (MockCallback)cb;
            if (mc.getDataName().equals("netware_net"))
            {
                m_GenericParserModule.refreshRepository(cb);
            }
            else
            {
                m_Logger.info(CN + " not handling published data (" + mc.getDataName() + ") for callback-->" + cb.getFullName());
            }
            
            // This runs even when the data name did not match and nothing was refreshed.
            m_GenericParserModule.persistRepository();
        }
    }
}
