/*
 * Checks what each platform's container writes to the database when given objects directly. Each
 * test builds a container, gives it a one-entry definition through define, adds objects as "raw"
 * or "60min" and calls insertToDB. Then column reads the rows back. Raw objects land in
 * ent_host_perf_net and rollups in ent_host_perf_net_sum. NetWare also fills its own two tables.
 */
package data.sys.perf.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;
import com.tektools.datamodel.dmo.perf.netware.NetwareNetPerfDO;
import com.tektools.datamodel.to.perf.unix.Netstat;
import com.tektools.datamodel.to.perf.unix.Sar;
import com.tektools.utils.Collectible;

import data.sys.perf.net.netware.NetwareNetContainer;
import data.sys.perf.net.unix.UnixNetPerfDO;
import data.sys.perf.net.unix.aix.AixNetContainer;
import data.sys.perf.net.unix.hpux.HpuxNetContainer;
import data.sys.perf.net.unix.linux.LinuxNetPerfDO;
import data.sys.perf.net.unix.sun.SunNetContainer;
import data.sys.perf.net.unix.tru64.Tru64NetContainer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class ContainerDbTest extends NetPerfTestCase
{
    /**
     * Maps one data object class to a single accepted input class, the same shape of definition
     * the module gives a container.
     */
    private static Container define(Container c, Class dataObjectClass, Class tekObjectClass)
    {
        Map definition = new HashMap();
        definition.put(dataObjectClass, new Class[] {tekObjectClass});
        c.useDefinition(definition);
        return c;
    }

    private static Netstat netstat(String interfaceName)
    {
        // Packets in is 5 and the packets-in total is 50. With one raw record and no repeated
        // interface, no _Total object is added, so each container inserts exactly one row.
        Netstat netstat = NetContainerTotalTest.netstat(interfaceName, 5, 50);
        netstat.setCmn_net_packets_collisions_per_sec(1f);
        return netstat;
    }

    @Test
    public void netstatContainersInsertRawRowsAndHpuxWritesNoCollisions() throws Exception
    {
        // The array index doubles as the DeviceId, so ORDER BY DeviceId below returns rows in AIX,
        // Solaris, Tru64, HP-UX order.
        Container[] containers = {new AixNetContainer(), new SunNetContainer(), new Tru64NetContainer(), new HpuxNetContainer()};
        for (int deviceId = 0; deviceId < containers.length; deviceId++)
        {
            Container c = define(containers[deviceId], UnixNetPerfDO.class, Netstat.class);
            c.addTekObject(netstat("en0"), "raw");
            assertTrue(c.insertToDB(new Collectible(deviceId, "any")));
        }

        // The fourth entry is null because the HP-UX row (DeviceId 3) is expected to leave
        // PacketsCollisionsPerSec unset, while the other three carry the 1.0 set in netstat.
        assertEquals(Arrays.asList(1.0, 1.0, 1.0, null),
            column("SELECT PacketsCollisionsPerSec FROM ent_host_perf_net ORDER BY DeviceId"));
        assertEquals(Arrays.asList(5.0, 5.0, 5.0, 5.0),
            column("SELECT PacketsInPerSec FROM ent_host_perf_net ORDER BY DeviceId"));
    }

    @Test
    public void summaryObjectReplacesItsRowWithSummaryUnit() throws Exception
    {
        Container c = define(new SunNetContainer(), UnixNetPerfDO.class, Netstat.class);
        // A "60min" record is followed by its own _Total, so two summary rows are expected: en0
        // and _Total.
        c.addTekObject(netstat("en0"), "60min");
        c.insertToDB(new Collectible(7, "Solaris"));
        for (Object dm : c.getDataObjects())
        {
            ((DataModel)dm).setValue("cmn_net_packets_in_per_sec", 9f);
        }
        // The second insert of the same device must replace the two rows rather than add to them,
        // so the table still holds two rows, now with 9.0.
        c.insertToDB(new Collectible(7, "Solaris"));

        assertEquals(Arrays.asList("_Total", "en0"), column("SELECT InterfaceId FROM ent_host_perf_net_sum ORDER BY InterfaceId"));
        assertEquals(Arrays.asList(9.0, 9.0), column("SELECT PacketsInPerSec FROM ent_host_perf_net_sum"));
        assertEquals(Arrays.asList("60min", "60min"), column("SELECT SummaryUnit FROM ent_host_perf_net_sum"));
        // Summary objects must write nothing to the raw table.
        assertEquals(Arrays.asList(), column("SELECT * FROM ent_host_perf_net"));
    }

    @Test
    public void netwareAlsoWritesItsOwnTables() throws Exception
    {
        // NetWare accepts its own data object class as input, so no conversion step sits between
        // the added object and the row.
        Container c = define(new NetwareNetContainer(), NetwareNetPerfDO.class, NetwareNetPerfDO.class);
        NetwareNetPerfDO data = new NetwareNetPerfDO();
        // Given as "_TOTAL", the name is expected to be stored as "_Total".
        data.setCmn_net_interface_name("_TOTAL");
        data.setValue("netware_net_available_ecbs", 12f);
        c.addTekObject(data, "raw");
        // The same object is added once as raw and once as a rollup, so one row per table is
        // expected.
        c.addTekObject(data, "60min");
        assertTrue(c.insertToDB(new Collectible(8, "NetWare")));

        assertEquals(Arrays.asList("_Total"), column("SELECT InterfaceId FROM ent_host_perf_net"));
        assertEquals(Arrays.asList(12.0), column("SELECT NoECBAvailCnt FROM net_nwk_perf"));
        assertEquals(Arrays.asList("_Total"), column("SELECT InterfaceId FROM ent_host_perf_net_sum"));
        assertEquals(Arrays.asList("60min"), column("SELECT SummaryUnit FROM net_sum_nwk_perf"));
    }

    @Test
    public void unexpectedDataIsSkippedAndNoObjectsReturnsFalse() throws Exception
    {
        // Deliberately mismatched: an AIX container handed a Sar object under a Linux definition.
        Container c = define(new AixNetContainer(), LinuxNetPerfDO.class, Sar.class);
        Sar sar = new Sar();
        sar.setValue("cmn_net_interface_name", "en0");
        c.addTekObject(sar, "raw");
        // The foreign object is skipped without failing, so insertToDB still returns true yet
        // writes no row.
        assertTrue(c.insertToDB(new Collectible(9, "AIX")));
        assertEquals(Arrays.asList(), column("SELECT * FROM ent_host_perf_net"));

        // A container with no objects at all returns false from insertToDB.
        assertFalse(define(new AixNetContainer(), UnixNetPerfDO.class, Netstat.class).insertToDB(new Collectible(9, "AIX")));
    }
}
