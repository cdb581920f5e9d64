/*
 * Names the external commands and tools the platform collectors use for network data, plus the
 * publish name for netstat output; several platforms share the same command string.
 */
package data.sys.perf.net;

interface NetDataSourceConstants

{
   String CMD_IFCONFIG = "ifconfig";
   String CMD_NETSTAT  = "netstat";

   String CMD_AIX_IFCONFIG   = "ifconfig";
   String CMD_AIX_NETSTAT    = "netstat";

   String CMD_HPUX_LANSCAN   = "lanscan";
   String CMD_HPUX_NETSTAT   = "netstat";

   String CMD_SUN_IFCONFIG   = "ifconfig";
   String CMD_SUN_NETSTAT    = "netstat";

   String CMD_WIN_NET_WMIPERF = "ttWmiPerf";
   String CMD_ASST_WIN_SYSINFO_ALLIPADDRS = "ttSysInfo_allipaddrs";


   String PUBLISH_NETSTAT = "netstat";
}
