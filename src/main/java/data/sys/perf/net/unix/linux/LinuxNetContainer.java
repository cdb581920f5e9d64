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

/**
 * Holds Linux network data parsed from sar and writes one row per data object. It extends
 * NetContainer, so it supplies its own totaling key and list of fields to total.
 */
public class LinuxNetContainer extends NetContainer
{

   private static final long serialVersionUID = 6184141086639779536L;
   private Logger m_Logger = Logger.getLogger (LinuxNetContainer.class.getName());

   private Collectible m_Collectible = null;
   private String[] m_FieldsToTotal;

   protected final String getTotalingKey()
   {
      // The interface name is the key rows are totaled on; the host total row carries "_Total"
      // here.
      return "cmn_net_interface_name";
   }

   /*
    * This method returns a list of the field names which will be totaled.
    */
   public String[] getFieldNamesToTotal()
   {
      // Built once on first call and cached, so every caller gets the same array and a change made
      // by one caller is seen by all later calls.
      if (m_FieldsToTotal == null)
      {
         // Multicast in and FIFO overrun out are totaled here but are not among the columns
         // insertNetData writes.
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
      // Status is recorded under lin_net_perf_stats; an SQLException from the handler goes to the
      // caller.
      cdbh.updateCollectionStatus(aiDeviceId,"lin_net_perf_stats");
      
   } //end updateCollectionStatus()
   
   
   /**
    * This method will insert the sar network statistics contained in this
    * object into the database.
    */
   public boolean insertToDB (Collectible aoCol)
   {
      UnixNetPerfDO aoUcpd = null;
      // insertNetData reads the device id from this field, so it must be set before any row is
      // built.
      m_Collectible = aoCol;
      List lstCpuObjs = getAllDataObjects (UnixNetPerfDO.class);

      // Only a null list is reported as failure; an empty list returns true with nothing written.
      if (lstCpuObjs == null)
      {
         m_Logger.error ("LinuxNetContainer unable to insert into database " + 
                                "- No DataObjects found in container!");
         return false;
      }

      // There should be one data object per interface.  We will look at each
      // one and handle it accordingly
      for (int i = 0 ; i < lstCpuObjs.size () ; i++ )
      {
         aoUcpd = (UnixNetPerfDO)lstCpuObjs.get (i);

         // Only objects named sar are written; others are logged and skipped without changing the
         // result. A null name throws NullPointerException.
         if(aoUcpd.getDataObjectName().equals("sar"))
         {
            this.insertNetData(aoUcpd);
         }
         else
         {
            m_Logger.warn("LinuxNetContainer contains unexpected data-->" + aoUcpd.getDataObjectName());
         }
      }  //end for i<lstCpuObjs.size

      return true;      
   }
   
      
   /**
    * Builds one row from a data object. Raw rows are inserted into ent_host_perf_net; summarized
    * rows get SummaryUnit and go through updateDbReplace into ent_host_perf_net_sum. A null object
    * writes nothing, and the result is always true.
    */
   private boolean insertNetData(UnixNetPerfDO aoUcpd)
   {
      Map fieldsMap = new HashMap();
      if (aoUcpd != null)
      {
         // Figure out if this data object represents the total interface for
         // the entire host
         Boolean bIsTotal = aoUcpd.getIsSystemLevel();

         // A null flag is treated as per-interface data.
         if (bIsTotal != null && bIsTotal.booleanValue() == true)
         {
            // Renaming must happen before InterfaceId is put below, so the host total row is
            // stored under "_Total" rather than the name it arrived with.
            aoUcpd.setCmn_net_interface_name ("_Total");
            m_Logger.info ("LinuxNetContainer inserting system total interface data-->" + 
                                   aoUcpd.getCmn_net_interface_name());
         }
         else
         {
            m_Logger.info ("LinuxNetContainer inserting per-interface data-->" + 
                                   aoUcpd.getCmn_net_interface_name());
         }
          
         fieldsMap.clear();
         
         fieldsMap.put("DeviceId", new Integer (m_Collectible.getDeviceId ()));
         fieldsMap.put("Time", aoUcpd.getAggTime());
         fieldsMap.put("GmtOffset", aoUcpd.getOffset());
         fieldsMap.put("Day", aoUcpd.getDay());
         fieldsMap.put("Hour", aoUcpd.getHour());
         fieldsMap.put("InterfaceId", aoUcpd.getCmn_net_interface_name());
         fieldsMap.put("PacketsInCompressedPerSec", aoUcpd.getLnx_net_compressed_packets_in_per_sec());
         fieldsMap.put("PacketsInDroppedPerSec", aoUcpd.getLnx_net_packets_in_dropped_per_sec());
         fieldsMap.put("PacketsOutCompressedPerSec", aoUcpd.getLnx_net_compressed_packets_out_per_sec());
         fieldsMap.put("PacketsOutCarrierErrorsPerSec", aoUcpd.getLnx_net_carrier_out_errors_per_sec());
         fieldsMap.put("PacketsInFrameAlignmentErrorsPerSec", aoUcpd.getLnx_net_frame_alignment_in_errors_per_sec());
         

         fieldsMap.put("PacketsInPerSec", aoUcpd.getCmn_net_packets_in_per_sec());
         fieldsMap.put("PacketsOutPerSec", aoUcpd.getCmn_net_packets_out_per_sec());
         fieldsMap.put("BytesInPerSec", aoUcpd.getCmn_net_bytes_in_per_sec());
         fieldsMap.put("BytesOutPerSec", aoUcpd.getCmn_net_bytes_out_per_sec());         
         fieldsMap.put("PacketsInFifoOverrunErrorsPerSec", 
                        aoUcpd.getLnx_net_fifo_overrun_in_errors_per_sec());

         fieldsMap.put("PacketsInErrorsPerSec", aoUcpd.getCmn_net_packets_in_errors_per_sec());
         fieldsMap.put("PacketsOutErrorsPerSec", aoUcpd.getCmn_net_packets_out_errors_per_sec());
         fieldsMap.put("PacketsCollisionsPerSec", aoUcpd.getCmn_net_packets_collisions_per_sec());

         fieldsMap.put("PacketsOutDroppedPerSec", aoUcpd.getLnx_net_packets_out_dropped_per_sec());

         // Save to database
         if (aoUcpd.isRawData())
         {
            this.updateDbInsert("ent_host_perf_net", fieldsMap);
         }
         else
         {
            fieldsMap.put("SummaryUnit", aoUcpd.getAggType());
            this.updateDbReplace("ent_host_perf_net_sum", fieldsMap);
         }
      }
      return true;
   }
   
   
}
