/*
 * Post-processes incoming performance objects so that a Netstat record can be followed by a
 * '_Total' interface record built from that record's system-wide totals. For raw and agg data,
 * preprocess tracks the interface names seen in the current collection round and emits a total
 * only when a name repeats, which marks the start of a new round. Other data types get a total
 * with every Netstat record. The two maps are state shared across calls, which is why preprocess
 * is synchronized.
 */
package data.sys.perf.net;

import com.tektools.datamodel.TekObject;
import com.tektools.datamodel.to.perf.unix.Netstat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class NetContainerTotal extends NetContainer

{
   /**
    * Logs under NetContainer's class name, not this class's.
    */
   private Logger         m_Logger;
   
   /**
    * Interface names seen since the last emitted total; cleared each time a repeated name starts a
    * new round.
    */
   private Map            m_CurInterfaceNames;
   /**
    * Every interface name this instance has seen; used only so the new-interface warning is logged
    * once per name.
    */
   private Map            m_InterfaceNames;


   protected NetContainerTotal()
   {
      m_Logger = Logger.getLogger(NetContainer.class.getName());
      
      m_CurInterfaceNames = new HashMap();
      m_InterfaceNames    = new HashMap();
   }   // NetContainerTotal


   // PRECONDITIONS:
   //    None.
   // POSTCONDITIONS:
   //    Post processes net perf data by adding a '_Total' interface
   //    network perf model.          
   protected synchronized List preprocess(TekObject to, String dataType)
   {
      String incomingToInterfaceName, totalInterfaceName;
      Netstat netstat, netstatTotal;
      List   retVal;

      retVal = new ArrayList();
      // The incoming object is always returned first and unchanged, and any total follows it, so a
      // non-Netstat object passes through as a one-element list.
      retVal.add(to);

      if (to instanceof Netstat)
      {
         netstat = (Netstat) to;
         incomingToInterfaceName = netstat.getCmn_net_interface_name();
         
         
         // dataType must be non-null, since equals is called on it.
         if (dataType.equals("raw") || dataType.equals("agg"))
         {
            // Add '_Total' interface bucket if incoming interface indicates we 
            // have a new interface set.
            totalInterfaceName = getNetstatTotal(incomingToInterfaceName);
            // Example: eth0, eth1, eth0 arrive in turn; the first two lookups return null and the
            // names are recorded, the second eth0 is found, so a total is emitted, the round set
            // is cleared and eth0 is recorded again.
            if (totalInterfaceName != null)
            {
               netstatTotal = createNetstatTotal(netstat);
               retVal.add(netstatTotal);
               m_CurInterfaceNames.clear();
               
               m_Logger.info
                  (
                     "NetContainer preprocessing adding " +
                     "raw/agg (" + dataType +                  ") " +
                     "netPerf system total TekObject " + 
                     "(" + netstatTotal.getCmn_net_interface_name() +
                     ", type: " + dataType + ") " +
                     "to return list (size: " + retVal.size() + ") " +
                     "based on interface-->" + incomingToInterfaceName
                  );
            }
            
            // Recording after the clear makes the interface that triggered the total the first
            // member of the next round.
            m_CurInterfaceNames.put(incomingToInterfaceName, incomingToInterfaceName);
         }
         else
         {
            // Add '_Total' interface bucket
            netstatTotal = createNetstatTotal(netstat);
            retVal.add(netstatTotal);
            
            m_Logger.info
               (
                  "NetContainer preprocessing adding " +
                  "rollup (" + dataType +                   ") " +
                  "netPerf system total TekObject " + 
                  "(" + netstatTotal.getCmn_net_interface_name() +
                  ", type: " + dataType + ") " +
                  "to return list (size: " + retVal.size() + ") " +
                  "based on interface-->" + incomingToInterfaceName
               );

            
         }
      }

      return retVal;

   }   // preprocess

   
   // PRECONDITIONS:
   //    None.
   // POSTCONDITIONS:
   //    Checks for new interface.          
   private String getNetstatTotal(String interfaceName)
   {
      String retVal = null;
      
      // A non-null result means the name is already in the current round; the all-time map is
      // consulted only on a miss, for logging.
      retVal = (String) m_CurInterfaceNames.get(interfaceName);
      if (retVal == null)
      {
         if (m_InterfaceNames.get(interfaceName) == null)
         {
            m_Logger.warn
               (
                  "NetContainer preprocessing detected " +
                  "new interface-->" + interfaceName
               );
            
            m_InterfaceNames.put(interfaceName, interfaceName);
         }
      }
      
      return retVal;
      
   }   // getNetstatTotal

   
   // PRECONDITIONS:
   //    None.
   // POSTCONDITIONS:
   //    Creates a 'system total' interface network perf model from the
   //    totals of the given net perf data.          
   private Netstat createNetstatTotal(Netstat curNetstat)
   {
      Netstat retVal;
      
      retVal = new Netstat();
      // Only the packets in/out, in/out error and collision totals are copied into the per-second
      // fields; every other field keeps its default.
      retVal.setCmn_net_interface_name("_Total");
      retVal.setCmn_net_packets_collisions_per_sec(curNetstat.getCmn_net_packets_collisions_total_per_sec());
      retVal.setCmn_net_packets_in_errors_per_sec(curNetstat.getCmn_net_packets_in_errors_total_per_sec());
      retVal.setCmn_net_packets_in_per_sec(curNetstat.getCmn_net_packets_in_total_per_sec());
      retVal.setCmn_net_packets_out_errors_per_sec(curNetstat.getCmn_net_packets_out_errors_total_per_sec());
      retVal.setCmn_net_packets_out_per_sec(curNetstat.getCmn_net_packets_out_total_per_sec());

      return retVal;
      
   }   // createNetstatTotal
   

}   // NetContainerTotal
