/*
 * Writes the Linux sar network statistics held in this container to the database, one row per data
 * object. insertToDB records the Collectible, takes every UnixNetPerfDO from the container and
 * passes each one named "sar" to insertNetData. insertNetData maps the object's values to column
 * names and writes raw samples to ent_host_perf_net or summaries to ent_host_perf_net_sum. A
 * system-level object is renamed "_Total" first, so the host total is stored under that interface
 * id. The container also supplies a totaling key, a list of fields to total and a static
 * collection-status update.
 */
package data.sys.perf.net.unix.linux;

import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.utils.Collectible;

import data.sys.perf.net.NetContainer;
import data.sys.perf.net.unix.UnixNetPerfDO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class LinuxNetContainer extends NetContainer
{

   private static final long serialVersionUID = 6184141086639779536L;
   private Logger m_Logger = Logger.getLogger (LinuxNetContainer.class.getName());

   /**
    * Null until insertToDB runs; insertNetData reads the device id from it, so it is only valid
    * inside an insertToDB call.
    */
   private Collectible m_Collectible = null;
   /**
    * Filled lazily by getFieldNamesToTotal and then reused.
    */
   private String[] m_FieldsToTotal;

   protected final String getTotalingKey()
   {
      return "cmn_net_interface_name";
   }

   /*
    * This method returns a list of the field names which will be totaled.
    */
   public String[] getFieldNamesToTotal()
   {
      // Built on the first call only; later calls return the same array instance, so a caller that
      // changes an element changes what every later call sees.
      if (m_FieldsToTotal == null)
      {
         m_FieldsToTotal = new String[]{
               "cmn_net_packets_in_per_sec",
               "cmn_net_packets_out_per_sec",
               "cmn_net_bytes_in_per_sec",
               "cmn_net_bytes_out_per_sec",
               "cmn_net_packets_collisions_per_sec",
               "cmn_net_packets_in_errors_per_sec",
               "cmn_net_packets_out_errors_per_sec",
               "lnx_net_packets_out_dropped_per_sec",
               "lnx_net_packets_in_dropped_per_sec",
               "lnx_net_multicast_packets_in_per_sec",
               "lnx_net_carrier_out_errors_per_sec", 
               "lnx_net_compressed_packets_in_per_sec",
               "lnx_net_compressed_packets_out_per_sec",
               "lnx_net_fifo_overrun_in_errors_per_sec",
               "lnx_net_fifo_overrun_out_errors_per_sec",
               "lnx_net_frame_alignment_in_errors_per_sec",
               };
      }
      return m_FieldsToTotal;
   }

   /**
    * This method updates the collection status of the given device for
    * the Linux network performance statistics.
    */
   public static void updateCollectionStatus( int aiDeviceId )
      throws SQLException
   {
      CollectionDatabaseHandler cdbh = new CollectionDatabaseHandler();
      // Any SQLException from the handler reaches the caller unchanged.
      cdbh.updateCollectionStatus(aiDeviceId,"lin_net_perf_stats");
      
   } //end updateCollectionStatus()
   
   
   /**
    * This method will insert the sar network statistics contained in this
    * object into the database.
    */
   public boolean insertToDB (Collectible aoCol)
   {
      UnixNetPerfDO netData = null;
      // Must be stored before the loop, because insertNetData takes DeviceId from this field.
      m_Collectible = aoCol;
      List lstNetObjs = getAllDataObjects (UnixNetPerfDO.class);

      // A null list returns false with nothing written; an empty list skips the loop and still
      // returns true.
      if (lstNetObjs == null)
      {
         m_Logger.error ("LinuxNetContainer unable to insert into database " + 
                                "- No DataObjects found in container!");
         return false;
      }

      // There should be one data object per interface.  We will look at each
      // one and handle it accordingly
      for (int i = 0 ; i < lstNetObjs.size () ; i++ )
      {
         netData = (UnixNetPerfDO)lstNetObjs.get (i);

         // Only objects named "sar" are written; any other name is logged and skipped.
         if(netData.getDataObjectName().equals("sar"))
         {
            this.insertNetData(netData);
         }
         else
         {
            m_Logger.warn("LinuxNetContainer contains unexpected data-->" + netData.getDataObjectName());
         }
      }  //end for i<lstNetObjs.size

      // True even when every object was skipped as unexpected.
      return true;      
   }
   
      
   private boolean insertNetData(UnixNetPerfDO netData)
   {
      Map fieldsMap = new HashMap();
      if (netData != null)
      {
         // Figure out if this data object represents the total interface for
         // the entire host
         Boolean bIsTotal = netData.getIsSystemLevel();

         // A null flag counts as per-interface data.
         if (bIsTotal != null && bIsTotal.booleanValue() == true)
         {
            // Overwrites the object's own interface name, so the InterfaceId column below, and any
            // later reader of this object, see "_Total".
            netData.setCmn_net_interface_name ("_Total");
            m_Logger.info ("LinuxNetContainer inserting system total interface data-->" + 
                                   netData.getCmn_net_interface_name());
         }
         else
         {
            m_Logger.info ("LinuxNetContainer inserting per-interface data-->" + 
                                   netData.getCmn_net_interface_name());
         }
          
         fieldsMap.clear();
         
         // Device id comes from the Collectible stored by insertToDB, not from the data object.
         fieldsMap.put("DeviceId", new Integer (m_Collectible.getDeviceId ()));
         fieldsMap.put("Time", netData.getAggTime());
         fieldsMap.put("GmtOffset", netData.getOffset());
         fieldsMap.put("Day", netData.getDay());
         fieldsMap.put("Hour", netData.getHour());
         fieldsMap.put("InterfaceId", netData.getCmn_net_interface_name());
         fieldsMap.put("PacketsInCompressedPerSec", netData.getLnx_net_compressed_packets_in_per_sec());
         fieldsMap.put("PacketsInDroppedPerSec", netData.getLnx_net_packets_in_dropped_per_sec());
         fieldsMap.put("PacketsOutCompressedPerSec", netData.getLnx_net_compressed_packets_out_per_sec());
         fieldsMap.put("PacketsOutCarrierErrorsPerSec", netData.getLnx_net_carrier_out_errors_per_sec());
         fieldsMap.put("PacketsInFrameAlignmentErrorsPerSec", netData.getLnx_net_frame_alignment_in_errors_per_sec());
         

         fieldsMap.put("PacketsInPerSec", netData.getCmn_net_packets_in_per_sec());
         fieldsMap.put("PacketsOutPerSec", netData.getCmn_net_packets_out_per_sec());
         fieldsMap.put("BytesInPerSec", netData.getCmn_net_bytes_in_per_sec());
         fieldsMap.put("BytesOutPerSec", netData.getCmn_net_bytes_out_per_sec());         
         fieldsMap.put("PacketsInFifoOverrunErrorsPerSec", 
                        netData.getLnx_net_fifo_overrun_in_errors_per_sec());

         fieldsMap.put("PacketsInErrorsPerSec", netData.getCmn_net_packets_in_errors_per_sec());
         fieldsMap.put("PacketsOutErrorsPerSec", netData.getCmn_net_packets_out_errors_per_sec());
         fieldsMap.put("PacketsCollisionsPerSec", netData.getCmn_net_packets_collisions_per_sec());

         fieldsMap.put("PacketsOutDroppedPerSec", netData.getLnx_net_packets_out_dropped_per_sec());

         // Save to database
         if (netData.isRawData())
         {
            // Raw samples are appended with an insert into the detail table.
            this.updateDbInsert("ent_host_perf_net", fieldsMap);
         }
         else
         {
            // Summary rows also carry the aggregation type and use a replace into the summary
            // table.
            fieldsMap.put("SummaryUnit", netData.getAggType());
            this.updateDbReplace("ent_host_perf_net_sum", fieldsMap);
         }
      }
      // Returns true in every case, including a null netData that writes nothing.
      return true;
   }
   
   
}
