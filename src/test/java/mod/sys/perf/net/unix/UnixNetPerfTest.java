/*
 * Runs the module under Unix names with shell scripts standing in for ifconfig, lanscan and
 * netstat. Interfaces come from ifconfig, or from lanscan on HP-UX. Names matching lo.* are
 * dropped, and one netstat is started per accepted interface. Each netstat line becomes an object
 * for that interface, plus a _Total. Tests then read the archives back or check started.txt to see
 * which interfaces got a netstat.
 */
package mod.sys.perf.net.unix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;

import data.sys.perf.net.unix.aix.AixNetContainer;
import data.sys.perf.net.unix.hpux.HpuxNetContainer;
import data.sys.perf.net.unix.tru64.Tru64NetContainer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class UnixNetPerfTest extends NetPerfTestCase
{
    /**
     * Lists en0, en1, lo0 and en0 again, so the filter and duplicate handling are both exercised.
     */
    private static final String IFCONFIG = "printf 'en0: flags=1e080863\\n\\tmtu 1500\\nen1: flags=1e080863\\nlo0: flags=e08084b\\nen0: flags=1\\n'";

    /**
     * netstat -I <if> <freq>: logs the interface it was started for and prints the given lines.
     */
    private void netstat(String lines) throws Exception
    {
        // $2 is the interface argument. Appending it to started.txt records each netstat launch,
        // and the header line names that interface.
        command("netstat", "echo \"$2\" >> " + new File(m_Folder.getRoot(), "started.txt") + "\n"
            + "echo '    input   ($2)      output           input   (Total)    output'\n" + lines);
    }

    private List<String> startedInterfaces() throws Exception
    {
        File started = new File(m_Folder.getRoot(), "started.txt");
        return started.exists() ? Files.readAllLines(started.toPath()) : Collections.<String>emptyList();
    }

    @Test
    public void aixArchivesNetstatObjectsPerInterfaceAndTotal() throws Exception
    {
        command("ifconfig", IFCONFIG);
        netstat("echo ' 1000 0 900 0 0 3000 1 2800 2 3'\necho ' 1010 0 910 0 0 3020 1 2820 2 3'");

        start("AIX");
        // Waits for four archives so both sample lines have been turned into objects.
        List<Container> containers = read(archives("aix_net_perf_", 4));

        assertTrue(containers.get(0) instanceof AixNetContainer);
        List<DataModel> objects = dataObjects(containers);
        assertEquals("netstat", find(objects, "en0").getDataObjectName());
        assertNotNull(find(objects, "en1"));
        // lo0 matches the invalid interface pattern lo.* and must never appear.
        assertNull(find(objects, "lo0"));
        DataModel total = find(objects, "_Total");
        assertEquals(Boolean.TRUE, total.getIsSystemLevel());
        assertEquals("netstat", total.getDataObjectName());
        // 3020 is the sixth number of the second line, the input count of the Total section. The
        // total is taken from there rather than summed across interfaces.
        assertEquals(Float.valueOf(3020), total.getValue("cmn_net_packets_in_per_sec"));
    }

    @Test
    public void startsNetstatOncePerAcceptedInterfaceAndNoneWithoutInterfaces() throws Exception
    {
        command("ifconfig", IFCONFIG);
        netstat("echo ' 1 0 1 0 0 1 0 1 0 0'");
        start("SunOS");
        archives("sun_net_perf_", 2);
        List<String> started = startedInterfaces();
        Collections.sort(started);
        // en0 is listed twice by ifconfig yet netstat starts once for it. lo0 gets no netstat.
        assertEquals(Arrays.asList("en0", "en1"), started);

        // Resets properties and makes fresh folders inside the same test to start the module
        // again. started.txt sits in the shared root, so it is deleted by hand.
        tearDown();
        setUpFolders();
        new File(m_Folder.getRoot(), "started.txt").delete();
        // Output without any "name:" entry yields no interfaces, so netstat must not start.
        command("ifconfig", "echo 'no interfaces'");
        netstat("echo ' 1 0 1 0 0 1 0 1 0 0'");
        start("SunOS");
        assertEquals(Collections.emptyList(), startedInterfaces());

        tearDown();
        setUpFolders();
        // An empty ifconfig command also yields no interfaces and no netstat.
        System.setProperty("ifconfig.command", "");
        netstat("echo ' 1 0 1 0 0 1 0 1 0 0'");
        start("SunOS");
        assertEquals(Collections.emptyList(), startedInterfaces());
    }

    @Test
    public void hpuxListsInterfacesWithLanscan() throws Exception
    {
        command("lanscan", "printf 'lan0 0x00306E4A1B2C 1 UP lan0 snap0\\nlan1 0x00306E4A1B2D 2 UP lan1 snap1\\n'");
        // On HP-UX the ifconfig output is ignored, so en9 must not show up.
        command("ifconfig", "echo 'en9:'");
        netstat("echo ' 500 0 400 0 0 900 0 800 0 0'");

        start("HP-UX");
        List<Container> containers = read(archives("hpux_net_perf_", 2));

        assertTrue(containers.get(0) instanceof HpuxNetContainer);
        List<DataModel> objects = dataObjects(containers);
        assertNotNull(find(objects, "lan0"));
        assertNotNull(find(objects, "lan1"));
        assertNull(find(objects, "en9"));
    }

    @Test
    public void tru64CollectsNetstatAndIgnoresPublishedData() throws Exception
    {
        command("ifconfig", "echo 'tu0: flags=c63'");
        netstat("echo ' 70 0 60 0 0 70 0 60 0 0'");

        start("OSF1");
        // Tru64 collects only through netstat, so a published sar message for tu9 must not reach
        // any archive.
        publish("sarLinuxNet.txt", "cmn_net_interface_name=tu9|cmn_net_packets_in_per_sec=5");
        List<Container> containers = read(archives("tru64_net_perf_", 1));

        assertTrue(containers.get(0) instanceof Tru64NetContainer);
        List<DataModel> objects = dataObjects(containers);
        assertNotNull(find(objects, "tu0"));
        assertNull(find(objects, "tu9"));
    }

    @Test
    public void netstatKeepsFirstSampleAsBaselineAndDropsJumpsAndNonNumericSamples() throws Exception
    {
        command("ifconfig", "echo 'en0: flags=1'");
        // Ten groups, the first being any non-space token, so the non-numeric "abc" line still
        // matches and must be rejected after the match.
        System.setProperty("netstat.pattern", "^\\s*(\\S+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s*$");
        // Four samples: 100 is the baseline, the 3000000000 jump and the "abc" line are expected
        // to be dropped, and 150 is kept.
        netstat("echo ' 100 0 100 0 0 100 0 100 0 0'\necho ' 3000000000 0 100 0 0 100 0 100 0 0'\n"
            + "echo ' abc 0 100 0 0 100 0 100 0 0'\necho ' 150 0 120 0 0 150 0 120 0 0'");

        start("AIX");
        List<Container> containers = read(archives("aix_net_perf_", 2));
        // Extra time for any further archive to appear, so the count check below really shows that
        // only two were written.
        Thread.sleep(300);

        assertEquals(2, listArchives("aix_net_perf_").size());
        Set<Object> packetsIn = new TreeSet<Object>();
        for (DataModel dm : dataObjects(containers))
        {
            if ("en0".equals(dm.getValue("cmn_net_interface_name")))
            {
                packetsIn.add(dm.getValue("cmn_net_packets_in_per_sec"));
            }
        }
        // Only 100 and 150 survive.
        assertEquals(new TreeSet<Object>(Arrays.asList(100f, 150f)), packetsIn);
    }
}
