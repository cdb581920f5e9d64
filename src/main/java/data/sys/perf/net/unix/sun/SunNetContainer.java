package data.sys.perf.net.unix.sun;

import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.utils.Collectible;

import data.sys.perf.net.NetContainerTotal;
import data.sys.perf.net.unix.UnixNetPerfDO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This is the container for holding all of the data for
 * the net performance tables for Sun systems
 */
public class SunNetContainer extends NetContainerTotal
{

   private static final long serialVersionUID = 7892891886475881682L;
   private Logger m_Logger = Logger.getLogger (SunNetContainer.class.getName());

   private Collectible m_Collectible = null;
   
                  
   /**
    * This method updates the collection status of the given device for
    * the host network statistics.
    */
   public static void updateCollectionStatus( int aiDeviceId )
      throws SQLException
   {
      CollectionDatabaseHandler cdbh = new CollectionDatabaseHandler();
      // Status is recorded under sun_host_net_stats; an SQLException from the handler goes to the
      // caller.
      cdbh.updateCollectionStatus(aiDeviceId,"sun_host_net_stats");
      
   } //end updateCollectionStatus()
   
   
   /**
    * This method will insert netstat statistics into the database.  It will
    * insert netstat data that was demultiplexed from a netstat and netstat -i
    * contained in this object
    */
   public boolean insertToDB (Collectible aoCol)
   {
      UnixNetPerfDO netData = null;
      // insertNetData reads the device id from this field, so it must be set before any row is
      // built.
      m_Collectible = aoCol;
      List lstNetObjs = getAllDataObjects (UnixNetPerfDO.class);

      // Only a null list is reported as failure; an empty list returns true with nothing written.
      if (lstNetObjs == null)
      {
         m_Logger.error ("SunNetContainer unable to insert into database " + 
                                "- No DataObjects found in container!");
         return false;
      }

      // There should be one data object per interface.  We will look at each
      // one and handle it accordingly
      for (int i = 0 ; i < lstNetObjs.size () ; i++ )
      {
         netData = (UnixNetPerfDO)lstNetObjs.get (i);
         
         // Only objects named netstat are written; others are logged and skipped. A null name
         // throws NullPointerException.
         if (netData.getDataObjectName().equals("netstat"))
         {
            // Figure out if this data object represents the total interface for
            // the entire host
            Boolean bIsTotal = netData.getIsSystemLevel();

            // Both branches write the same row; the flag only changes the log text, and the
            // interface name is stored as received.
            if (bIsTotal != null && bIsTotal.booleanValue())
            {
               m_Logger.info ("SunNetContainer inserting system total interface data-->" + 
                                      netData.getCmn_net_interface_name());
               
               this.insertNetData (netData);
            }
            else
            {
               m_Logger.info ("SunNetContainer inserting per-interface data-->" + 
                                      netData.getCmn_net_interface_name());
               
               this.insertNetData (netData);
            }
         } //end if
         else
         {
            // Warn of un-expected data types
            m_Logger.warn ("SunNetContainer unexpected data type found in container-->"
                                  + netData.getDataObjectName());
         }
      }  //end for i<lstNetObjs.size

      return true;      
   }
   
      
   /**
    * Writes only the five common counters. Raw rows are inserted into ent_host_perf_net;
    * summarized rows get SummaryUnit and go into ent_host_perf_net_sum. A null object writes
    * nothing; the result is always true.
    */
   private boolean insertNetData(UnixNetPerfDO netData)
   {
      Map fieldsMap = new HashMap();
      
      if (netData != null)
      {
         fieldsMap.clear();
         
         fieldsMap.put("DeviceId", new Integer (m_Collectible.getDeviceId ()));
         fieldsMap.put("Time", netData.getAggTime());
         fieldsMap.put("GmtOffset", netData.getOffset());
         fieldsMap.put("Day", netData.getDay());
         fieldsMap.put("Hour", netData.getHour());
         fieldsMap.put("InterfaceId", netData.getCmn_net_interface_name());
         fieldsMap.put("PacketsInPerSec", netData.getCmn_net_packets_in_per_sec());
         fieldsMap.put("PacketsInErrorsPerSec", netData.getCmn_net_packets_in_errors_per_sec());
         fieldsMap.put("PacketsOutPerSec", netData.getCmn_net_packets_out_per_sec());
         fieldsMap.put("PacketsOutErrorsPerSec", netData.getCmn_net_packets_out_errors_per_sec());
         fieldsMap.put("PacketsCollisionsPerSec", netData.getCmn_net_packets_collisions_per_sec());

         // Save to database
         if (netData.isRawData())
         {
            this.updateDbInsert("ent_host_perf_net", fieldsMap);
         }
         else
         {
            fieldsMap.put("SummaryUnit", netData.getAggType());
            this.updateDbReplace("ent_host_perf_net_sum", fieldsMap);
         }
      }
      return true;
   }
   
   
}
