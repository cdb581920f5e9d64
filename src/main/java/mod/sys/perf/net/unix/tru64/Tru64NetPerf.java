/*
 * Implements the Tru64 network performance submodule. It registers a Tru64NetContainer that maps
 * UnixNetPerfDO to Netstat. It adds a ParserMessageReader on top of the superclass's own start and
 * stop work. Parsed callbacks come back to handleParsedData, which passes only non-mock ones to
 * the superclass.
 */
package mod.sys.perf.net.unix.tru64;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.ParserMessageReader;
import com.tektools.agent.parser.ParserMgr;
import com.tektools.datamodel.Container;
import com.tektools.datamodel.to.perf.unix.Netstat;

import data.sys.perf.net.unix.UnixNetPerfDO;
import data.sys.perf.net.unix.tru64.Tru64NetContainer;

import java.util.HashMap;
import java.util.Map;

import mod.sys.perf.net.unix.UnixNetPerf;

public class Tru64NetPerf extends UnixNetPerf {

	private ParserMessageReader m_ParserMessageReader;

	public Tru64NetPerf(GenericParserCallback gpc, GenericParserModule gpm,
			ParserMgr mgr) throws Exception {
		super(gpc, gpm, mgr);

		Map definition = new HashMap();
		definition.put(UnixNetPerfDO.class, new Class[] { Netstat.class });
		Container c = new Tru64NetContainer();
		c.useDefinition(definition);
		gpm.registerContainer(c);
	}

	/**
	 * Mock callbacks are ignored; all other callbacks are
	 * handled by the superclass.
	 */
	public void handleParsedData(Callback cb, String[] recordNames,
			boolean isParserFinished) {

		// A callback of type 2 returns here with no action and no logging.
		if (cb.getType() != 2)
			super.handleParsedData(cb, recordNames, isParserFinished);
	}

	public void startSubModule() {
		super.startSubModule();
		// The reader is created only after the superclass has started; stopSubModule must not run
		// before this, since the field is null until then.
		m_ParserMessageReader = new ParserMessageReader(m_GenericParserModule,
				this, m_ParserMgr);
	}

	public void stopSubModule() {
		super.stopSubModule();
		m_ParserMessageReader.stop();
	}
}
