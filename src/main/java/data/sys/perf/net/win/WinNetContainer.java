/*
 * Writes Windows network performance samples to the database. insertToDB keeps the Collectible it
 * is given and asks the container for its WinNetPerfDO objects. It hands each non-null one to
 * insertNetData, which builds a column map from the sample plus the Collectible's device id.
 * Samples flagged as system level first have their interface name replaced with "_Total", so they
 * are stored under that InterfaceId. Raw samples go through updateDbInsert into ent_host_perf_net,
 * while summarized ones go through updateDbReplace into ent_host_perf_net_sum together with their
 * summary unit.
 */
package data.sys.perf.net.win;

import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.utils.Collectible;

import data.sys.perf.net.NetContainer;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class WinNetContainer extends NetContainer
{
    private static final long serialVersionUID = -314416023850846442L;

    private Logger m_Logger;
    /**
     * Set by insertToDB and read by insertNetData for the device id; it stays null until the first
     * insertToDB call.
     */
    private Collectible m_Collectible;
    /**
     * Built on the first getFieldNamesToTotal call and reused after that.
     */
    private String m_FieldsToTotal[];

    public WinNetContainer()
    {
        m_Logger      = Logger.getLogger(WinNetContainer.class.getName());
        m_Collectible = null;
    }

    /**
     * Records collection status for the device under the win_net_perf_stats name through a new
     * CollectionDatabaseHandler; an SQLException from the handler passes straight to the caller.
     */
    public static void updateCollectionStatus(int deviceId) throws SQLException
    {
        CollectionDatabaseHandler dbHandler = new CollectionDatabaseHandler();
        dbHandler.updateCollectionStatus(deviceId, "win_net_perf_stats");
    }

    /**
     * This is the same field that insertToDB overwrites with "_Total" for system-level samples.
     */
    protected final String getTotalingKey()
    {
        return "cmn_net_interface_name";
    }

    /**
     * Fills the thirteen field names lazily, once, and returns that same cached array on every
     * call, so a caller that changes an element also changes what later callers get.
     */
    public String[] getFieldNamesToTotal()
    {
        if (m_FieldsToTotal == null)
        {
            m_FieldsToTotal = new String[] {"cmn_net_bytes_in_per_sec",
                                            "cmn_net_bytes_out_per_sec",
                                            "win_net_packets_outbound_discarded",
                                            "win_net_packets_outbound_errors",
                                            "win_net_packets_received_discarded",
                                            "win_net_packets_received_errors",
                                            "win_net_packets_received_non_unicast_per_sec",
                                            "win_net_packets_received_unicast_per_sec",
                                            "win_net_packets_received_unknown",
                                            "cmn_net_packets_in_per_sec",
                                            "win_net_packets_out_non_unicast_per_sec",
                                            "win_net_packets_out_unicast_per_sec",
                                            "cmn_net_packets_out_per_sec"};
        }

        return m_FieldsToTotal;
    }

    /**
     * Returns false only when the container yields no list at all; an empty list inserts nothing
     * and still returns true, and null elements are skipped.
     */
    public boolean insertToDB(Collectible collectible)
    {
        WinNetPerfDO netData = null;    //a data object containing network data

        //store the collectible encase we need it later
        m_Collectible = collectible;
        
        //get all the container's data objects
        List lstNetObjs = getAllDataObjects(WinNetPerfDO.class);
        if (lstNetObjs == null)
        {
            m_Logger.error("WinNetContainer unable to insert Win Network data into database - No DataObjects found in container!");
            return false;
        }

        //iterate over collection and insert data into database
        Iterator it = lstNetObjs.iterator();
        while (it.hasNext())
        {
            netData = (WinNetPerfDO)it.next();
            if (netData != null)
            {
                Boolean isSystemLevel = netData.getIsSystemLevel();
                // Checking for null first stops a missing flag from throwing on unboxing; such
                // samples take the per-interface branch.
                if (isSystemLevel != null && isSystemLevel)
                {
                    // Renaming the sample here is what makes the system total appear with
                    // InterfaceId "_Total" in the map built by insertNetData.
                    netData.setCmn_net_interface_name("_Total");
                    m_Logger.info("WindowsNetContainer inserting system total interface data-->" + netData.getCmn_net_interface_name());
                    insertNetData(netData);
                }
                else
                {
                    m_Logger.info("WindowsNetContainer inserting per-interface data-->" + netData.getCmn_net_interface_name());
                    insertNetData(netData);
                }
            }
        }
        return true;
    }

    /**
     * Requires m_Collectible to be set, as insertToDB does before it calls this, because the
     * device id is read from it.
     */
    private void insertNetData(WinNetPerfDO netData)
    {
        Map fieldsMap = new HashMap();

        if (netData != null)
        {
            //clear the fields map
            fieldsMap.clear();

            //add the common information
            fieldsMap.put("DeviceId", new Integer(m_Collectible.getDeviceId()));
            fieldsMap.put("Time", netData.getAggTime());
            fieldsMap.put("GmtOffset", netData.getOffset());
            fieldsMap.put("Day", netData.getDay());
            fieldsMap.put("Hour", netData.getHour());
            fieldsMap.put("InterfaceId", netData.getCmn_net_interface_name());

            //add network specific fields
            fieldsMap.put("PacketsOutPerSec", netData.getCmn_net_packets_out_per_sec());
            fieldsMap.put("PacketsInUnicastPerSec", netData.getWin_net_packets_received_unicast_per_sec());
            fieldsMap.put("PacketsInDiscardedPerSec", netData.getWin_net_packets_received_discarded());
            fieldsMap.put("PacketsOutUnicastPerSec", netData.getWin_net_packets_out_unicast_per_sec());
            fieldsMap.put("PacketsInPerSec", netData.getCmn_net_packets_in_per_sec());
            fieldsMap.put("PacketsOutErrorsPerSec", netData.getWin_net_packets_outbound_errors());
            fieldsMap.put("PacketsOutNonunicastPerSec", netData.getWin_net_packets_out_non_unicast_per_sec());
            fieldsMap.put("PacketsOutDiscardedPerSec", netData.getWin_net_packets_outbound_discarded());
            fieldsMap.put("BytesInPerSec", netData.getCmn_net_bytes_in_per_sec());
            fieldsMap.put("PacketsInErrorsPerSec", netData.getWin_net_packets_received_errors());
            fieldsMap.put("PacketsInUnknownPerSec", netData.getWin_net_packets_received_unknown());
            fieldsMap.put("PacketsInNonunicastPerSec", netData.getWin_net_packets_received_non_unicast_per_sec());
            fieldsMap.put("BytesOutPerSec", netData.getCmn_net_bytes_out_per_sec());

            // Raw and summarized samples share every column except SummaryUnit, which only the
            // summary table receives.
            if (netData.isRawData())
            {
                updateDbInsert("ent_host_perf_net", fieldsMap);
            }
            else
            {
                //add the summary unit
                fieldsMap.put("SummaryUnit", netData.getAggType());
                updateDbReplace("ent_host_perf_net_sum", fieldsMap);
            }
        }
    }

    /**
     * Ignores the caller's redirectException value and always passes false to the base
     * implementation.
     */
    protected void handleException(Exception e, String totalingKey, String totalingKeyVal, boolean redirectException)
    {
        super.handleException(e, totalingKey, totalingKeyVal, false);
    }
}
