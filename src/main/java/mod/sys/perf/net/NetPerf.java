/*
 * Picks the network performance sub-module that matches the operating system and forwards start
 * and stop calls to it. The constructor tests OS types in a fixed order (aix, hpux, linux, sun,
 * tru64, win, netware) and takes the first match. It passes itself as both callback and module,
 * along with the inherited parser manager. If nothing matches, it logs the problem and throws
 * UnsupportedPlatformException, so a NetPerf that was constructed always has a sub-module.
 */
package mod.sys.perf.net;

import com.tektools.agent.parser.GenericParserModule;
import com.tektools.agent.parser.GenericParserSubModule;
import com.tektools.utils.UnsupportedPlatformException;
import com.tektools.utils.os.OSUtils;

import mod.sys.perf.net.netware.NetwareNetPerf;
import mod.sys.perf.net.unix.aix.AixNetPerf;
import mod.sys.perf.net.unix.hpux.HpuxNetPerf;
import mod.sys.perf.net.unix.linux.LinuxNetPerf;
import mod.sys.perf.net.unix.sun.SunNetPerf;
import mod.sys.perf.net.unix.tru64.Tru64NetPerf;
import mod.sys.perf.net.win.WinNetPerf;

import org.apache.log4j.Logger;

public class NetPerf extends GenericParserModule
{
    private static final String CN = "NetPerf";
	private Logger                     m_Logger = Logger.getLogger(NetPerf.class.getName());
	private GenericParserSubModule m_GenericParserSubModule;

    public NetPerf() throws Exception
    {
        if (OSUtils.isOSType("aix"))
        {
            m_GenericParserSubModule = new AixNetPerf(this, this, m_ParserMgr);
        }
        else if (OSUtils.isOSType("hpux"))
        {
            m_GenericParserSubModule = new HpuxNetPerf(this, this, m_ParserMgr);
        }
        else if (OSUtils.isOSType("linux"))
        {
            m_GenericParserSubModule = new LinuxNetPerf(this, this, m_ParserMgr);
        }
        else if (OSUtils.isOSType("sun"))
        {
            m_GenericParserSubModule = new SunNetPerf(this, this, m_ParserMgr);
        }
        else if (OSUtils.isOSType("tru64"))
        {
            m_GenericParserSubModule = new Tru64NetPerf(this, this, m_ParserMgr);
        }
		else if (OSUtils.isOSType("win"))
		{
        	m_GenericParserSubModule = new WinNetPerf(this, this, m_ParserMgr);
        }
		else if (OSUtils.isOSType("netware"))
		{
        	m_GenericParserSubModule = new NetwareNetPerf(this, this, m_ParserMgr);
        }

        // The field is null here only when no OS check matched; throwing keeps the module from
        // existing without a sub-module.
        if (m_GenericParserSubModule == null)
        {
            UnsupportedPlatformException upe = new UnsupportedPlatformException();
            m_Logger.error(CN + " not gathering network performance-->" + upe.toString(), upe);
            throw upe;
        }
    }

	/**
	 * After a normal construction this null check always passes, since the constructor throws
	 * rather than leave the field null.
	 */
	public void startGenericParserModule()
	{
		if (m_GenericParserSubModule != null)
		{
		    m_Logger.warn(CN + " module starting sub module in thread-->" + Thread.currentThread().getName());
            m_GenericParserSubModule.startSubModule();
            m_Logger.warn(CN + " module done starting sub module from thread-->" + Thread.currentThread().getName());
		}
	}

    /**
     * Stopping is delegated to the chosen sub-module.
     */
    public void stopGenericParserModule()
    {
        if (m_GenericParserSubModule != null)
        {
            m_GenericParserSubModule.stopSubModule();
        }
    }
}
