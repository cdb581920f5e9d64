package mod.sys.perf.net.unix.linux;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.DataPath;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMessageReader;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.agent.parser.mock.MockCallback;
import com.tektools.agent.parser.mock.MockParser;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.to.perf.unix.Sar;
import com.tektools.kernel.Module;

import data.sys.perf.net.NetModuleConstants;
import data.sys.perf.net.unix.linux.LinuxNetContainer;
import data.sys.perf.net.unix.linux.LinuxNetPerfDO;

import java.util.HashMap;
import java.util.Map;

import mod.sys.perf.net.unix.UnixNetPerf;

import org.apache.log4j.Logger;

public class LinuxNetPerf extends UnixNetPerf implements NetModuleConstants {

	private Logger m_Logger = Logger.getLogger(LinuxNetPerf.class.getName());

	private ParserMessageReader m_ParserMessageReader;
	
	public LinuxNetPerf(GenericParserCallback gpc, GenericParserModule gpm, ParserMgr parserMgr)
			throws Exception {
		super(gpc, gpm, parserMgr);
		
		Map definition = new HashMap();
		// Linux maps its own LinuxNetPerfDO to Sar records rather than Netstat, because all
		// interface data comes from sar.
		definition.put(LinuxNetPerfDO.class, new Class[] {Sar.class});
		Container c = new LinuxNetContainer();
		c.useDefinition(definition);
		gpm.registerContainer(c);
	}
	
	/**
	 * This is an overridden method from the UnixNetPerf 
	 * class.  The LinuxNetPerf class gathers all its data
	 * from sar, so no command is created here to get the
	 * list of network interface names.
	 */
	protected void createInterfaceGatheringCmd(String cmdName) {
		m_Logger.warn("LinuxNetPerf no commands used to " +
				"get list of interfaces");
	}
	
	/**
	 * super.startSubModule() is not called, so only the message reader starts and no interface
	 * commands are run.
	 */
	public void startSubModule() {		
		m_Logger.warn("LinuxNetPerf no commands executed to " +
				"gather interface performance data.  All interface " +
				"data coming from sar");
		m_ParserMessageReader = new ParserMessageReader(m_GenericParserModule,
				this, m_ParserMgr);			
	}
	
	public void stopSubModule() {
		// The reader only exists once startSubModule has run, so stopping before starting throws a
		// NullPointerException.
		m_ParserMessageReader.stop();
	}
	
	/**
	 * Overridden method for handling parsed data.  This method 
	 * reads from the Mock Parser generated from the parsing of 
	 * the "sarLinuxNet" data and, when it holds any interface 
	 * names, refreshes the repository with the callback's data.
	 * All other callbacks are ignored.
	 */
	public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished) {			
		// The type check runs first, so the MockCallback casts only happen for type 2 callbacks.
		if (cb.getType() == 2 && 
			((MockCallback)cb).getDataName().equals("sarLinuxNet")) {
			try {
				MockParser mp = m_ParserMgr.getMockParser((MockCallback)cb);
				DataPath[] dp = mp.getValueForAllRecords("cmn_net_interface_name");
			
				// A null or empty interface-name list leaves the repository untouched.
				if (dp != null && dp.length > 0)
					m_GenericParserModule.refreshRepository(cb, true);
			} catch(Exception e) {
				m_Logger.error("LinuxNetPerf exception handling interface data-->" + e.toString(), e);
				// The exception is logged and redirected rather than thrown back to the reader.
				Module.redirectException(e);
			}
		} else {
				m_Logger.info("LinuxNetPerf Callback's data (" + cb.getFullName() + 
				") ignored");
		}
	}
}
