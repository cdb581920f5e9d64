/*
 * On Linux a published sarLinuxNet message becomes sar objects per interface plus a summed,
 * system-level _Total. lo is dropped. The container loads into ent_host_perf_net with the total
 * stored as _Total. Messages lacking interface names, or published under another data name,
 * produce no archive.
 */
package mod.sys.perf.net.unix.linux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;
import com.tektools.utils.Collectible;

import data.sys.perf.net.unix.linux.LinuxNetContainer;

import java.util.Arrays;
import java.util.List;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class LinuxNetPerfTest extends NetPerfTestCase
{
    @Test
    public void sarMessageBecomesSarObjectsAndSummedTotalThatLoadsAsTotal() throws Exception
    {
        start("Linux");
        publish("sarLinuxNet.txt",
            "cmn_net_interface_name=eth0|cmn_net_packets_in_per_sec=120.5|lnx_net_packets_in_dropped_per_sec=0.25",
            "cmn_net_interface_name=eth1|cmn_net_packets_in_per_sec=40|lnx_net_packets_in_dropped_per_sec=0.5",
            "cmn_net_interface_name=lo|cmn_net_packets_in_per_sec=10|lnx_net_packets_in_dropped_per_sec=1");
        List<Container> containers = read(archives("linux_net_perf_", 1));

        Container c = containers.get(0);
        assertTrue(c instanceof LinuxNetContainer);
        List<DataModel> objects = dataObjects(containers);
        // eth0, eth1 and _Total; lo is filtered, so three objects.
        assertEquals(3, objects.size());
        assertEquals("sar", find(objects, "eth0").getDataObjectName());
        assertNull(find(objects, "lo"));
        DataModel total = find(objects, "_Total");
        assertEquals(Boolean.TRUE, total.getIsSystemLevel());
        // 120.5 + 40 = 160.5; lo's 10 is excluded from the sum.
        assertEquals(160.5f, ((Float)total.getValue("cmn_net_packets_in_per_sec")).floatValue(), 0.001f);

        assertTrue(c.insertToDB(new Collectible(3, "Linux")));
        assertEquals(Arrays.asList("_Total", "eth0", "eth1"),
            column("SELECT InterfaceId FROM ent_host_perf_net WHERE DeviceId = 3 ORDER BY InterfaceId"));
        // 0.25 + 0.5 = 0.75, the summed dropped rate stored on the total row.
        assertEquals(Arrays.asList(0.75), column("SELECT PacketsInDroppedPerSec FROM ent_host_perf_net WHERE InterfaceId = '_Total'"));
    }

    @Test
    public void ignoresMessageWithoutInterfacesOrOfAnotherDataName() throws Exception
    {
        start("Linux");
        publish("sarLinuxNet.txt", "cmn_net_packets_in_per_sec=120.5");
        publish("sarLinuxCpu.txt", "cmn_net_interface_name=eth0|cmn_net_packets_in_per_sec=1");

        // Checked right after publish returns, when the reader has already taken both messages.
        assertEquals(0, listArchives("").size());
    }
}
