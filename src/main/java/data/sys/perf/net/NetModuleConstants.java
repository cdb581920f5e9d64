/*
 * Gathers the package's database, XML, data key and command constants with NetConstants into one
 * public interface, and adds the settings keys that OSNetPerfDO reads for interface filtering.
 */
package data.sys.perf.net;

import com.tektools.constants.perf.net.NetConstants;

public interface NetModuleConstants
   extends
      NetDbConstants,
      NetXmlConstants,
      NetDataKeys,
      NetDataSourceConstants,
      NetConstants

{
   // Configuration keys for the interface validation patterns.
   String  TEKCFG_KEY_OS_SETTINGS_VALID_INTERFACE_PATTERN            = "validInterfacePattern";
   String  TEKCFG_KEY_OS_SETTINGS_INVALID_INTERFACE_PATTERN          = "invalidInterfacePattern";



}   // NetModuleConstants
