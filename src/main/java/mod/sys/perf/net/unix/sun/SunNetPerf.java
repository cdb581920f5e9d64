/*
 * Registers the Solaris network performance container with the parser module after the UnixNetPerf
 * superclass is constructed, using a definition that maps UnixNetPerfDO to Netstat.
 */
package mod.sys.perf.net.unix.sun;

import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.to.perf.unix.Netstat;

import data.sys.perf.net.unix.UnixNetPerfDO;
import data.sys.perf.net.unix.sun.SunNetContainer;

import java.util.HashMap;
import java.util.Map;

import mod.sys.perf.net.unix.UnixNetPerf;

public class SunNetPerf extends UnixNetPerf {

	public SunNetPerf(GenericParserCallback gpc, GenericParserModule gpm, 
			ParserMgr mgr) throws Exception {
		super(gpc, gpm, mgr);

		Map definition = new HashMap();
		// Each data object class maps to an array of transfer classes; here there is one entry.
		definition.put(UnixNetPerfDO.class, new Class[] { Netstat.class });
		Container c = new SunNetContainer();
		c.useDefinition(definition);
		gpm.registerContainer(c);
	}

}
