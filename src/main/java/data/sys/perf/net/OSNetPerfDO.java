/*
 * Filters network performance data models by interface name. populateFrom lets the subclass build
 * a model, then keeps it only if its interface name passes the valid and invalid patterns, and
 * returns null otherwise. The patterns are read from the container's settings on first use and
 * held in static fields, so every instance and subclass shares them.
 */
package data.sys.perf.net;

import com.tektools.datamodel.DataModel;
import com.tektools.datamodel.TekObject;
import com.tektools.datamodel.dmo.perf.NetPerfDO;
import com.tektools.kernel.Settings;
import com.tektools.utils.ValidInvalidPattern;

import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public abstract class OSNetPerfDO extends NetPerfDO implements NetModuleConstants

{
   private static Pattern     m_ValidInterfacePattern;
   private static Pattern     m_InvalidInterfacePattern;
   /**
    * Set only after both patterns are stored, so later calls skip reloading; settings changed
    * afterwards are not seen.
    */
   private static boolean     m_Initialized;

   /**
    * Subclasses convert the incoming object; returning null makes populateFrom return null without
    * any pattern check.
    */
   public abstract OSNetPerfDO handlePopulateFrom(TekObject to);
      

   private static final String CN = "OSNetPerfDO";
   private Logger m_Logger = Logger.getLogger(OSNetPerfDO.class.getName());
   
   

   // PRECONDITIONS: 
   //    None.
   // POSTCONDITIONS:
   //    Verifies if network performance data is valid against the interface
   //    black/white list and returns the data model if valid, null otherwise.            
   public final DataModel populateFrom(TekObject to)
   {
      NetPerfDO      curDO, retVal;
      String         interfaceNameAggType , logPrefix = CN + ".populateFrom(): ";
      
      retVal = null;
      // Runs on every call before the check, so the patterns are loaded by the time isValid reads
      // them.
      initialize();

      curDO = handlePopulateFrom(to);
      if (curDO != null)
      {
         // Used only in the log lines; an aggregation type X and interface eth0 give X_eth0.
         interfaceNameAggType = curDO.getAggType() + "_" + curDO.getCmn_net_interface_name();
         
         if (ValidInvalidPattern.isValid(m_ValidInterfacePattern, m_InvalidInterfacePattern, curDO.getCmn_net_interface_name(), false))
         {
            retVal = curDO;
            
            m_Logger.info("   " + logPrefix + "valid interface-->" + interfaceNameAggType);
         }
         else
         {
            m_Logger.info("   " + logPrefix + "invalid interface-->" + interfaceNameAggType);
         }
      }
      
      return retVal;

   }   // populateFrom


   // Loads the interface validation patterns from the settings once.
   private void initialize()
   {
      Settings          settings;
      String            pattern, logPrefix = CN + ".initialize(): ";
      
      if (!m_Initialized)
      {
         settings = m_Container.requestGpmSettings();
         m_Logger.warn(logPrefix + "initializing interface validation settings");

         pattern = settings.getValue(TEKCFG_KEY_OS_SETTINGS_VALID_INTERFACE_PATTERN);
         m_ValidInterfacePattern = ValidInvalidPattern.createPattern(pattern);
         // createPattern can yield null, which is logged as ttnull instead of calling pattern() on
         // it.
         m_Logger.warn("   " + logPrefix + TEKCFG_KEY_OS_SETTINGS_VALID_INTERFACE_PATTERN + "-->" + (m_ValidInterfacePattern != null ? m_ValidInterfacePattern.pattern() : "ttnull"));

         pattern = settings.getValue(TEKCFG_KEY_OS_SETTINGS_INVALID_INTERFACE_PATTERN);
         m_InvalidInterfacePattern = ValidInvalidPattern.createPattern(pattern);
         m_Logger.warn("   " + logPrefix + TEKCFG_KEY_OS_SETTINGS_INVALID_INTERFACE_PATTERN + "-->" + (m_InvalidInterfacePattern != null ? m_InvalidInterfacePattern.pattern() : "ttnull"));

         m_Initialized = true;
      }
   }

}   // OSNetPerfDO
