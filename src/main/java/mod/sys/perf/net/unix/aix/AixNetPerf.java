/*
 * Registers the AIX network performance container with the parser module. The constructor lets the
 * UnixNetPerf superclass initialise first. It then maps UnixNetPerfDO to the Netstat transfer
 * class and hands the configured AixNetContainer to the module.
 */
package mod.sys.perf.net.unix.aix;

import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.to.perf.unix.Netstat;

import data.sys.perf.net.unix.UnixNetPerfDO;
import data.sys.perf.net.unix.aix.AixNetContainer;

import java.util.HashMap;
import java.util.Map;

import mod.sys.perf.net.unix.UnixNetPerf;

public class AixNetPerf extends UnixNetPerf {

	public AixNetPerf(GenericParserCallback gpc, GenericParserModule gpm, 
			ParserMgr mgr) throws Exception {
		super(gpc, gpm, mgr);
		
		Map definition = new HashMap();
		definition.put(UnixNetPerfDO.class, new Class[] {Netstat.class});
		Container c = new AixNetContainer();
		c.useDefinition(definition);
		gpm.registerContainer(c);
	}
}
