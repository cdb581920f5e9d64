/*
 * Checks the server-side archive processor. An unlicensed device loads nothing, neither data rows
 * nor collection status. postamble writes one collection_status row per table for each known OS
 * type, and nothing for a null collectible, a null OS type or an unknown one.
 */
package parse.sys.perf.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tektools.utils.Collectible;

import java.io.File;
import java.util.Arrays;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class NetPerfArchiveProcessorTest extends NetPerfTestCase
{
    @Test
    public void unlicensedServerLoadsNothing() throws Exception
    {
        start("Linux");
        publish("sarLinuxNet.txt", "cmn_net_interface_name=eth0|cmn_net_packets_in_per_sec=1");
        File archive = archives("linux_net_perf_", 1).get(0);

        NetPerfArchiveProcessor processor = new NetPerfArchiveProcessor();
        // The device is not licensed, so processArchive returns false and writes no data or status
        // rows.
        assertFalse(processor.isLicensed(new Collectible(1, "Linux"), processor.readArchive(archive)));
        assertFalse(processor.processArchive(archive, new Collectible(1, "Linux")));
        assertEquals(Arrays.asList(), column("SELECT * FROM ent_host_perf_net"));
        assertEquals(Arrays.asList(), column("SELECT * FROM collection_status"));
    }

    @Test
    public void postambleRecordsEachPlatformsCollectionStatus() throws Exception
    {
        // The array index is the DeviceId. The list covers every OS type the expected result
        // names, including lowercase "windows".
        String[] osTypes = {"AIX", "HP-UX", "Linux", "NetWare", "Solaris", "Tru64 Unix", "windows"};
        for (int deviceId = 0; deviceId < osTypes.length; deviceId++)
        {
            new NetPerfArchiveProcessor().postamble(new Collectible(deviceId, osTypes[deviceId]));
        }

        // NetWare records two tables. Solaris and "Tru64 Unix" both record sun_host_net_stats.
        assertEquals(Arrays.asList("0 aix_host_net_stats", "1 hp_host_net_stats", "2 lin_net_perf_stats",
            "3 ent_host_net_stats", "3 net_nwk_perf", "4 sun_host_net_stats", "5 sun_host_net_stats",
            "6 win_net_perf_stats"),
            column("SELECT DeviceId || ' ' || TableName FROM collection_status ORDER BY DeviceId, TableName"));
    }

    @Test
    public void postambleWithoutCollectibleOrKnownOsTypeRecordsNothing() throws Exception
    {
        NetPerfArchiveProcessor processor = new NetPerfArchiveProcessor();
        processor.postamble(null);
        processor.postamble(new Collectible(1, null));
        processor.postamble(new Collectible(1, "BeOS"));

        assertEquals(Arrays.asList(), column("SELECT * FROM collection_status"));
    }
}
