/*
 * On Windows, published ttwmiperf_net records become win_net_perf_ archives holding a Windows
 * container. Records count only when their rec_name is the network interface class or a Network
 * Interface counter path. A published _TOTAL is kept as system level and loads as _Total. For
 * counter path records the module builds its own _Total by summing the interfaces.
 */
package mod.sys.perf.net.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;
import com.tektools.utils.Collectible;

import data.sys.perf.net.win.WinNetContainer;

import java.util.Arrays;
import java.util.List;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class WinNetPerfTest extends NetPerfTestCase
{
    @Test
    public void networkInterfaceDataIsArchivedAndTotalLoadsAsSystemLevelTotal() throws Exception
    {
        start("Windows Server 2003");
        publish("ttwmiperf_net.txt",
            "rec_name=Win32_PerfRawData_Tcpip_NetworkInterface|cmn_net_interface_name=NIC 1|cmn_net_bytes_in_per_sec=300",
            "rec_name=Win32_PerfRawData_Tcpip_NetworkInterface|cmn_net_interface_name=_TOTAL|cmn_net_bytes_in_per_sec=300");
        List<Container> containers = read(archives("win_net_perf_", 1));

        Container c = containers.get(0);
        assertTrue(c instanceof WinNetContainer);
        List<DataModel> objects = dataObjects(containers);
        // The published _TOTAL is kept as is, not recomputed, so exactly two objects exist.
        assertEquals(2, objects.size());
        assertEquals(Boolean.FALSE, find(objects, "NIC 1").getIsSystemLevel());
        assertEquals(Boolean.TRUE, find(objects, "_TOTAL").getIsSystemLevel());

        assertTrue(c.insertToDB(new Collectible(4, "Windows")));
        assertEquals(Arrays.asList("NIC 1", "_Total"),
            column("SELECT InterfaceId FROM ent_host_perf_net WHERE DeviceId = 4 ORDER BY InterfaceId"));
    }

    @Test
    public void counterPathDataGetsATotalAndOtherDataIsOnlyLogged() throws Exception
    {
        start("Windows XP");
        // The right file with a processor rec_name, and below it the right rec_name in the cpu
        // file; neither may produce an archive.
        publish("ttwmiperf_net.txt", "rec_name=Win32_PerfRawData_PerfOS_Processor|cmn_net_interface_name=NIC 1");
        publish("ttwmiperf_cpu.txt", "rec_name=Win32_PerfRawData_Tcpip_NetworkInterface|cmn_net_interface_name=NIC 1");
        assertEquals(0, listArchives("").size());

        publish("ttwmiperf_net.txt",
            "rec_name=\\Network Interface(NIC 1)\\Bytes Received/sec|cmn_net_interface_name=NIC 1|cmn_net_bytes_in_per_sec=5",
            "rec_name=\\Network Interface(NIC 2)\\Bytes Received/sec|cmn_net_interface_name=NIC 2|cmn_net_bytes_in_per_sec=7");
        DataModel total = find(dataObjects(read(archives("win_net_perf_", 1))), "_Total");
        assertEquals(Boolean.TRUE, total.getIsSystemLevel());
        // 5 + 7 = 12 bytes in per second, summed over both counter path records.
        assertEquals(Float.valueOf(12), total.getValue("cmn_net_bytes_in_per_sec"));
    }
}
