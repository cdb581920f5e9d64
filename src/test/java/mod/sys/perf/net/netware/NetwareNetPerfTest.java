/*
 * On NetWare a published netware_net message must end up in a netware_net_perf_ archive holding a
 * NetWare container. The interface record is marked not system level. The lowercase "_total"
 * record is marked system level.
 */
package mod.sys.perf.net.netware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;

import data.sys.perf.net.netware.NetwareNetContainer;

import java.util.List;

import mod.sys.perf.net.NetPerfTestCase;

import org.junit.Test;

public class NetwareNetPerfTest extends NetPerfTestCase
{
    @Test
    public void netwareMessageIsArchived() throws Exception
    {
        start("NetWare");
        // Two records in one message, so both are expected in the first archive.
        publish("netware_net.txt",
            "cmn_net_interface_name=CE1000_1|netware_net_available_ecbs=12",
            "cmn_net_interface_name=_total|netware_net_available_ecbs=12");
        List<Container> containers = read(archives("netware_net_perf_", 1));

        assertTrue(containers.get(0) instanceof NetwareNetContainer);
        List<DataModel> objects = dataObjects(containers);
        assertEquals(Boolean.FALSE, find(objects, "CE1000_1").getIsSystemLevel());
        assertEquals(Boolean.TRUE, find(objects, "_total").getIsSystemLevel());
    }
}
