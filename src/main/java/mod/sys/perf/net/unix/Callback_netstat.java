/*
 * A command callback bound to one network interface, whose name includes the interface so each
 * interface's callback is distinct.
 */
package mod.sys.perf.net.unix;

import com.tektools.agent.parser.GenericParserCallback;
import com.tektools.agent.parser.cmd.CommandCallback;
import com.tektools.kernel.Module;

public class Callback_netstat extends CommandCallback
{
    private String m_InterfaceName;

    public Callback_netstat(GenericParserCallback gpc, Module module, String categoryName, String interfaceName)
    {
        super(gpc, categoryName);
        m_InterfaceName = interfaceName;
    }

    public String getInterfaceName()
    {
        return m_InterfaceName;
    }

    /**
     * Appends an underscore and the interface name to the inherited name; for example, netstat and
     * lo0 give netstat_lo0.
     */
    public String getName()
    {
        return super.getName() + "_" + m_InterfaceName;
    }
}
