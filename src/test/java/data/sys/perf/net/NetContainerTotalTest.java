/*
 * Checks when an AIX container adds a system-level _Total object to its data objects. Raw netstat
 * records get one total once an interface name repeats. Every rollup record gets its own total.
 * The total's packets in is taken from the record's packets-in-total value.
 */
package data.sys.perf.net;

import static org.junit.Assert.assertEquals;

import com.tektools.datamodel.DataModel;
import com.tektools.datamodel.to.perf.unix.Netstat;

import data.sys.perf.net.unix.UnixNetPerfDO;
import data.sys.perf.net.unix.aix.AixNetContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class NetContainerTotalTest extends NetPerfTestCase
{
    /**
     * An AIX container with the definition AixNetPerf gives it.
     */
    static AixNetContainer aixContainer()
    {
        Map definition = new HashMap();
        definition.put(UnixNetPerfDO.class, new Class[] {Netstat.class});
        AixNetContainer c = new AixNetContainer();
        c.useDefinition(definition);
        return c;
    }

    static Netstat netstat(String interfaceName, float packetsIn, float packetsInTotal)
    {
        Netstat netstat = new Netstat();
        netstat.setCmn_net_interface_name(interfaceName);
        netstat.setCmn_net_packets_in_per_sec(packetsIn);
        // Set by name because the total object takes its packets in from this value, not from the
        // per-interface rate.
        netstat.setValue("cmn_net_packets_in_total_per_sec", packetsInTotal);
        return netstat;
    }

    private static List<String> interfaceNames(AixNetContainer c)
    {
        List<String> names = new ArrayList<String>();
        for (Object dm : c.getDataObjects())
        {
            names.add(((UnixNetPerfDO)dm).getCmn_net_interface_name());
        }
        return names;
    }

    @Test
    public void rawDataGetsOneTotalWhenAnInterfaceRepeats() throws Exception
    {
        AixNetContainer c = aixContainer();
        c.addTekObject(netstat("eth0", 1, 10), "raw");
        c.addTekObject(netstat("eth1", 2, 20), "raw");
        // Two distinct interfaces are not yet a full round, so no total exists.
        assertEquals(List.of("eth0", "eth1"), interfaceNames(c));

        c.addTekObject(netstat("eth0", 3, 30), "raw");
        // The repeated eth0 adds exactly one _Total after the third record.
        assertEquals(List.of("eth0", "eth1", "eth0", "_Total"), interfaceNames(c));
        DataModel total = (DataModel)c.getDataObjects().get(3);
        assertEquals(Boolean.TRUE, total.getIsSystemLevel());
        // 30 is the packets-in total of the third record, not a sum of the per-interface rates 1 +
        // 2 + 3.
        assertEquals(30f, total.getValue("cmn_net_packets_in_per_sec"));
    }

    @Test
    public void rollupDataGetsATotalForEveryRecord() throws Exception
    {
        AixNetContainer c = aixContainer();
        c.addTekObject(netstat("eth0", 1, 10), "60min");
        c.addTekObject(netstat("eth1", 2, 20), "60min");

        // With "60min" every record gets its own total directly after it, even without a repeat.
        assertEquals(List.of("eth0", "_Total", "eth1", "_Total"), interfaceNames(c));
        assertEquals("60min", ((DataModel)c.getDataObjects().get(3)).getAggType());
    }
}
