/*
 * Implements the Windows network performance submodule. The constructor registers a
 * WinNetContainer that maps WinNetPerfDO to the Network transfer class. startSubModule creates a
 * ParserMessageReader that feeds parsed callbacks to this object, and stopSubModule stops it.
 * handleParsedData refreshes and then persists the repository only for ttwmiperf_net mock data
 * whose rec_name names a network interface object.
 */
package mod.sys.perf.net.win;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.agent.parser.ParserMessageReader;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.mock.MockCallback;
import com.tektools.agent.parser.mock.MockParser;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.to.perf.win.Network;

import data.sys.perf.net.NetModuleConstants;
import data.sys.perf.net.win.WinNetContainer;
import data.sys.perf.net.win.WinNetPerfDO;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class WinNetPerf extends GenericParserSubModule implements NetModuleConstants {

	private Logger m_Logger = Logger.getLogger(WinNetPerf.class.getName());
	/**
	 * This is set only in startSubModule, so stopping before starting would meet a null reader.
	 */
	protected ParserMessageReader m_ParserMessageReader;
	
	public WinNetPerf(GenericParserCallback gpc, GenericParserModule gpm,
						ParserMgr mgr) throws Exception {
		super(gpm, mgr);

		Map definition = new HashMap();
		definition.put(WinNetPerfDO.class, new Class[]{Network.class});
		Container c = new WinNetContainer();
		c.useDefinition(definition);
		gpm.registerContainer(c);		
	}
	
	public void startSubModule() {
		m_ParserMessageReader = new ParserMessageReader(m_GenericParserModule,
															this, m_ParserMgr);	
	}
	
	public void stopSubModule() {
		m_ParserMessageReader.stop();
	}
	
	public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished) {
		m_Logger.info("WinNetPerf handling parsed data");
		
		// first check to see if we can get an instance name for this device
		if (cb instanceof MockCallback) {			
			// A callback that is not a MockCallback gets only the entry log line written.
			MockCallback mc = (MockCallback)cb;
			
			if (mc.getDataName().equals("ttwmiperf_net")) {				
				// now get the instance name
				MockParser mp = m_ParserMgr.getMockParser(mc);
				
				String perfObject = "";				
				// If no record has a non-null rec_name, or its value is null, nothing is logged or
				// refreshed.
				DataPath dp = mp.getValueOfFirstNonNull(null, 
					"rec_name");
				if (dp != null && dp.getValue() != null) {					
					perfObject = dp.getValue();
					m_Logger.info("WinNetPerf perfObject1-->" + perfObject);

					// Either prefix matches; for example, a rec_name of "\Network Interface(eth0)"
					// passes through the second test.
					if (perfObject.startsWith("Win32_PerfRawData_Tcpip_NetworkInterface") || 
							perfObject.startsWith("\\Network Interface")) {
						m_GenericParserModule.refreshRepository(cb);
						m_GenericParserModule.persistRepository();
					} else {
						m_Logger.warn("WinNetPerf not handling published data (" + mc.getDataName() + 
							") for instance Name-->" + perfObject);						
					}
				}
			} else {
				m_Logger.warn("WinNetPerf not handling published data (" + mc.getDataName() + 
								") for callback-->" + cb.getFullName());	
			}
		}
	}	
}
