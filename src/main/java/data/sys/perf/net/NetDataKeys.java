/*
 * Names the data keys for network performance values: common keys shared across platforms and
 * Linux-only keys with an lnx_ prefix. The interface is package-private and reaches other code
 * through NetModuleConstants.
 */
package data.sys.perf.net;

interface NetDataKeys
{
   // Network Performance Data Keys
   String DK_PERF_NET_CMN_BYTES_OUT_PER_SEC                           = "cmn_net_bytes_out_per_sec";
   /**
    * The values use the same names as the Netstat accessors, for example
    * setCmn_net_packets_in_per_sec.
    */
   String DK_PERF_NET_CMN_PACKETS_IN_PER_SEC                          = "cmn_net_packets_in_per_sec";
   String DK_PERF_NET_CMN_PACKETS_OUT_PER_SEC                         = "cmn_net_packets_out_per_sec";
   String DK_PERF_NET_CMN_PACKETS_OUT_ERRORS_PER_SEC                  = "cmn_net_packets_out_errors_per_sec";
   String DK_PERF_NET_CMN_PACKETS_COLLISIONS_PER_SEC                  = "cmn_net_packets_collisions_per_sec";

   /**
    * Linux-only keys; each ends in _per_sec like the common ones, so every key here names a
    * per-second rate.
    */
   String DK_PERF_NET_LINUX_COMPRESSED_PACKETS_IN_PER_SEC             = "lnx_net_compressed_packets_in_per_sec";
   String DK_PERF_NET_LINUX_COMPRESSED_PACKETS_OUT_PER_SEC            = "lnx_net_compressed_packets_out_per_sec";
   String DK_PERF_NET_LINUX_MULTICAST_PACKETS_IN_PER_SEC              = "lnx_net_multicast_packets_in_per_sec";
   String DK_PERF_NET_LINUX_PACKETS_IN_DROPPED_PER_SEC                = "lnx_net_packets_in_dropped_per_sec";
   String DK_PERF_NET_LINUX_PACKETS_OUT_DROPPED_PER_SEC               = "lnx_net_packets_out_dropped_per_sec";
   String DK_PERF_NET_LINUX_CARRIER_OUT_ERRORS_PER_SEC                = "lnx_net_carrier_out_errors_per_sec";
   String DK_PERF_NET_LINUX_FRAME_ALIGNMENT_IN_ERRORS_PER_SEC         = "lnx_net_frame_alignment_in_errors_per_sec";
   String DK_PERF_NET_LINUX_FIFO_OVERRUN_IN_ERRORS_PER_SEC            = "lnx_net_fifo_overrun_in_errors_per_sec";
   String DK_PERF_NET_LINUX_FIFO_OVERRUN_OUT_ERRORS_PER_SEC           = "lnx_net_fifo_overrun_out_errors_per_sec";

}   // NetDataKeys
