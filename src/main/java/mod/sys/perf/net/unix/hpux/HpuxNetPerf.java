/*
 * Sets up the HP-UX network performance submodule. It registers an HpuxNetContainer that maps
 * UnixNetPerfDO to Netstat, and it makes the superclass gather interface names with lanscan.
 */
package mod.sys.perf.net.unix.hpux;

import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.to.perf.unix.Netstat;

import data.sys.perf.net.unix.UnixNetPerfDO;
import data.sys.perf.net.unix.hpux.HpuxNetContainer;

import java.util.HashMap;
import java.util.Map;

import mod.sys.perf.net.unix.UnixNetPerf;

/**
 * The HPUX specific implementation for gathering Net metrics.
 * 
 */
public class HpuxNetPerf extends UnixNetPerf {

	public HpuxNetPerf(GenericParserCallback gpc, GenericParserModule gpm, 
			ParserMgr parserMgr) throws Exception {
		super(gpc, gpm, parserMgr);
		
		Map definition = new HashMap();
		definition.put(UnixNetPerfDO.class, new Class[] {Netstat.class});
		Container c = new HpuxNetContainer();
		c.useDefinition(definition);
		gpm.registerContainer(c);
	}

	protected void createInterfaceGatheringCmd(String cmdName) {
		// The cmdName argument is ignored, so whatever name the superclass passes in, lanscan is
		// always used in its place.
		super.createInterfaceGatheringCmd("lanscan");
    }

}
