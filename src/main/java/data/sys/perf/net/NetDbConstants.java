/*
 * Lists database table names and column names for network statistics, one group per platform plus
 * enterprise-wide groups, each constant prefixed with its table's constant name. Most detail
 * tables are paired with a _sum_ table for which only a SummaryUnit column is given here. Shared
 * column names such as DeviceId and Time are repeated under each table's prefix, so a column can
 * be named through its own table. Extending DbConstants brings that interface's names in as well.
 */
package data.sys.perf.net;

import com.tektools.constants.DbConstants;

interface NetDbConstants extends DbConstants

{
   /**
    * Enterprise host net stats table with capitalised packet and error counter columns Ipkts,
    * Ierrs, Opkts and Oerrs, plus an OS column.
    */
   String DB_ENT_HOST_NET_STATS                                   = "ent_host_net_stats";
   String DB_ENT_HOST_NET_STATS_DEVICEID                          = "DeviceId";
   String DB_ENT_HOST_NET_STATS_TIME                              = "Time";
   String DB_ENT_HOST_NET_STATS_OS                                = "OS";
   /**
    * SummaryUnit sits in this detail table itself, unlike the platform groups, where it is listed
    * under the _sum_ table.
    */
   String DB_ENT_HOST_NET_STATS_SUMMARYUNIT                       = "SummaryUnit";
   String DB_ENT_HOST_NET_STATS_IPKTS                             = "Ipkts";
   String DB_ENT_HOST_NET_STATS_IERRS                             = "Ierrs";
   String DB_ENT_HOST_NET_STATS_OPKTS                             = "Opkts";
   String DB_ENT_HOST_NET_STATS_OERRS                             = "Oerrs";

   /**
    * Per-interface performance table: besides DeviceId and Time it carries the time and level
    * columns GmtOffset, Day, Hour, SystemLevel and InterfaceId ahead of the rate columns.
    */
   String DB_ENT_HOST_PERF_NET                                    = "ent_host_perf_net";
   String DB_ENT_HOST_PERF_NET_DEVICEID                           = "DeviceId";
   String DB_ENT_HOST_PERF_NET_TIME                               = "Time";
   String DB_ENT_HOST_PERF_NET_GMTOFFSET                          = "GmtOffset";
   String DB_ENT_HOST_PERF_NET_DAY                                = "Day";
   String DB_ENT_HOST_PERF_NET_HOUR                               = "Hour";
   String DB_ENT_HOST_PERF_NET_SYSTEMLEVEL                        = "SystemLevel";
   String DB_ENT_HOST_PERF_NET_INTERFACEID                        = "InterfaceId";
   /**
    * NoECBAvailCnt has the same column name as the one in net_nwk_perf.
    */
   String DB_ENT_HOST_PERF_NET_NOECBAVAILCNT                      = "NoECBAvailCnt";
   /**
    * The remaining columns are per-second rates for bytes, packets, errors, discards, drops,
    * unicast and nonunicast, compressed, unknown, frame alignment, FIFO overrun and carrier
    * errors.
    */
   String DB_ENT_HOST_PERF_NET_BYTESINPERSEC                      = "BytesInPerSec";
   String DB_ENT_HOST_PERF_NET_BYTESOUTPERSEC                     = "BytesOutPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSCOLLISIONSPERSEC            = "PacketsCollisionsPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINPERSEC                    = "PacketsInPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINERRORSPERSEC              = "PacketsInErrorsPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINDISCARDEDPERSEC           = "PacketsInDiscardedPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINUNICASTPERSEC             = "PacketsInUnicastPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINNONUNICASTPERSEC          = "PacketsInNonunicastPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINCOMPRESSEDPERSEC          = "PacketsInCompressedPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINDROPPEDPERSEC             = "PacketsInDroppedPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINUNKNOWNPERSEC             = "PacketsInUnknownPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINFRAMEALIGNMENTERRORSPERSEC  = "PacketsInFrameAlignmentErrorsPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSINFIFOOVERRUNERRORSPERSEC   = "PacketsInFifoOverrunErrorsPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTPERSEC                   = "PacketsOutPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTERRORSPERSEC             = "PacketsOutErrorsPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTDISCARDEDPERSEC          = "PacketsOutDiscardedPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTUNICASTPERSEC            = "PacketsOutUnicastPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTNONUNICASTPERSEC         = "PacketsOutNonunicastPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTCOMPRESSEDPERSEC         = "PacketsOutCompressedPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTDROPPEDPERSEC            = "PacketsOutDroppedPerSec";
   String DB_ENT_HOST_PERF_NET_PACKETSOUTCARRIERERRORSPERSEC      = "PacketsOutCarrierErrorsPerSec";

   /**
    * Summary counterpart of ent_host_perf_net; only its SummaryUnit column is named.
    */
   String DB_ENT_HOST_PERF_NET_SUM                                = "ent_host_perf_net_sum";
   String DB_ENT_HOST_PERF_NET_SUM_SUMMARYUNIT                    = "SummaryUnit";

   /**
    * AIX table; its column names are lowercase (ipkts, ierrs and so on), so they differ from the
    * ent_ columns and are not interchangeable with them wherever the database compares names
    * case-sensitively.
    */
   String DB_AIX_HOST_NET_STATS                                   = "aix_host_net_stats";
   String DB_AIX_HOST_NET_STATS_DEVICEID                          = "DeviceId";
   String DB_AIX_HOST_NET_STATS_TIME                              = "Time";
   String DB_AIX_HOST_NET_STATS_IPKTS                             = "ipkts";
   String DB_AIX_HOST_NET_STATS_IERRS                             = "ierrs";
   String DB_AIX_HOST_NET_STATS_OPKTS                             = "opkts";
   String DB_AIX_HOST_NET_STATS_OERRS                             = "oerrs";
   String DB_AIX_HOST_NET_STATS_COLLS                             = "colls";

   /**
    * AIX summary table, with _sum_ placed right after the platform prefix; the table strings
    * follow no single pattern, so each must be used exactly as written.
    */
   String DB_AIX_SUM_HOST_NET_STATS                               = "aix_sum_host_net_stats";
   String DB_AIX_SUM_HOST_NET_STATS_SUMMARYUNIT                   = "SummaryUnit";

   /**
    * The HP-UX table value uses the hp_ prefix although the constants say HPUX, and its group
    * lists only the inbound and outbound packet columns.
    */
   String DB_HPUX_HOST_NET_STATS                                  = "hp_host_net_stats";
   String DB_HPUX_HOST_NET_STATS_DEVICEID                         = "DeviceId";
   String DB_HPUX_HOST_NET_STATS_TIME                             = "Time";
   String DB_HPUX_HOST_NET_STATS_IPKTS                            = "ipkts";
   String DB_HPUX_HOST_NET_STATS_OPKTS                            = "opkts";

   String DB_HPUX_SUM_HOST_NET_STATS                              = "hp_sum_host_net_stats";
   String DB_HPUX_SUM_HOST_NET_STATS_SUMMARYUNIT                  = "SummaryUnit";

   /**
    * Linux table with per-second Rx and Tx columns for bytes, packets, errors, drops, compression,
    * carrier, frame and FIFO counts, plus CollPS and a LanBrdId column.
    */
   String DB_LINUX_NET_PERF_STATS                                 = "lin_net_perf_stats";
   String DB_LINUX_NET_PERF_STATS_DEVICEID                        = "DeviceId";
   String DB_LINUX_NET_PERF_STATS_TIME                            = "Time";
   String DB_LINUX_NET_PERF_STATS_LANBRDID                        = "LanBrdId";
   String DB_LINUX_NET_PERF_STATS_RXCMPPS                         = "RxcmpPS";
   String DB_LINUX_NET_PERF_STATS_RXDROPPS                        = "RxdropPS";
   String DB_LINUX_NET_PERF_STATS_TXCMPPS                         = "TxcmpPS";
   String DB_LINUX_NET_PERF_STATS_TXCARRPS                        = "TxcarrPS";
   String DB_LINUX_NET_PERF_STATS_RXFRAMPS                        = "RxframPS";
   String DB_LINUX_NET_PERF_STATS_RXPCKPS                         = "RxpckPS";
   String DB_LINUX_NET_PERF_STATS_TXPCKPS                         = "TxpckPS";
   String DB_LINUX_NET_PERF_STATS_RXBYTPS                         = "RxbytPS";
   String DB_LINUX_NET_PERF_STATS_TXBYTPS                         = "TxbytPS";
   String DB_LINUX_NET_PERF_STATS_RXFIFOPS                        = "RxfifoPS";
   String DB_LINUX_NET_PERF_STATS_RXERRPS                         = "RxerrPS";
   String DB_LINUX_NET_PERF_STATS_TXERRPS                         = "TxerrPS";
   String DB_LINUX_NET_PERF_STATS_COLLPS                          = "CollPS";
   /**
    * TxdropPS comes after CollPS, outside the Rx/Tx grouping; the order of interface constants has
    * no effect in Java.
    */
   String DB_LINUX_NET_PERF_STATS_TXDROPPS                         = "TxdropPS";

   String DB_LINUX_SUM_NET_PERF_STATS                             = "lin_sum_net_perf_stats";
   String DB_LINUX_SUM_NET_PERF_STATS_SUMMARYUNIT                 = "SummaryUnit";

   /**
    * Table with a net_ prefix rather than a platform prefix; its columns are totals (TotTxPktCnt,
    * TotRxPktCnt), error counts and NoECBAvailCnt keyed by LanBoardId rather than per-second
    * rates.
    */
   String DB_NET_NWK_PERF                                         = "net_nwk_perf";
   String DB_NET_NWK_PERF_DEVICEID                                = "DeviceId";
   String DB_NET_NWK_PERF_TIME                                    = "Time";
   String DB_NET_NWK_PERF_LAN_BOARD_ID                            = "LanBoardId";
   String DB_NET_NWK_PERF_RX_ERROR                                = "RxError";
   String DB_NET_NWK_PERF_TOT_TX_PKT_CNT                          = "TotTxPktCnt";
   String DB_NET_NWK_PERF_TOT_RX_PKT_CNT                          = "TotRxPktCnt";
   String DB_NET_NWK_PERF_NO_ECB_AVAIL_CNT                        = "NoECBAvailCnt";
   String DB_NET_NWK_PERF_TX_ERROR                                = "TxError";

   /**
    * Summary table for net_nwk_perf, again with only SummaryUnit named.
    */
   String DB_NET_SUM_NWK_PERF                                     = "net_sum_nwk_perf";
   String DB_NET_SUM_NWK_PERF_SUMMARYUNIT                         = "SummaryUnit";

   /**
    * The SCO table lists only its five counter columns, with the same lowercase names as the AIX
    * and Sun tables.
    */
   String DB_SCO_HOST_NET_STATS                                   = "sco_host_net_stats";
   String DB_SCO_HOST_NET_STATS_IPKTS                             = "ipkts";
   String DB_SCO_HOST_NET_STATS_IERRS                             = "ierrs";
   String DB_SCO_HOST_NET_STATS_OPKTS                             = "opkts";
   String DB_SCO_HOST_NET_STATS_OERRS                             = "oerrs";
   String DB_SCO_HOST_NET_STATS_COLLS                             = "colls";

   /**
    * SCO summary table; no column constants are given for it here.
    */
   String DB_SCO_SUM_HOST_NET_STATS                               = "sco_sum_host_net_stats";

   /**
    * The Sun table mirrors the AIX group column for column, including DeviceId, Time and colls.
    */
   String DB_SUN_HOST_NET_STATS                                   = "sun_host_net_stats";
   String DB_SUN_HOST_NET_STATS_DEVICEID                          = "DeviceId";
   String DB_SUN_HOST_NET_STATS_TIME                              = "Time";
   String DB_SUN_HOST_NET_STATS_IPKTS                             = "ipkts";
   String DB_SUN_HOST_NET_STATS_IERRS                             = "ierrs";
   String DB_SUN_HOST_NET_STATS_OPKTS                             = "opkts";
   String DB_SUN_HOST_NET_STATS_OERRS                             = "oerrs";
   String DB_SUN_HOST_NET_STATS_COLLS                             = "colls";

   String DB_SUN_SUM_HOST_NET_STATS                               = "sun_sum_host_net_stats";
   String DB_SUN_SUM_HOST_NET_STATS_SUMMARYUNIT                   = "SummaryUnit";

   /**
    * Windows table; the column values mix Persec and PerSec spellings (for example
    * PktsReceivedNonUnicastPerSec and BytesSentPerSec), so the strings must be used exactly as
    * written.
    */
   String DB_WIN_NET_PERF_STATS                                   = "win_net_perf_stats";
   String DB_WIN_NET_PERF_STATS_DEVICEID                          = "DeviceId";
   String DB_WIN_NET_PERF_STATS_TIME                              = "Time";
   String DB_WIN_NET_PERF_STATS_PKTSSENTPERSEC                    = "PktsSentPersec";
   String DB_WIN_NET_PERF_STATS_PKTSRECEIVEDUNICASTPERSEC         = "PktsReceivedUnicastPersec";
   String DB_WIN_NET_PERF_STATS_PKTSRECEIVEDDISCARDED             = "PktsReceivedDiscarded";
   String DB_WIN_NET_PERF_STATS_PKTSSENTUNICASTPERSEC             = "PktsSentUnicastPersec";
   String DB_WIN_NET_PERF_STATS_PKTSRECEIVEDPERSEC                = "PktsReceivedPersec";
   String DB_WIN_NET_PERF_STATS_PKTSOUTBOUNDERRORS                = "PktsOutboundErrors";
   String DB_WIN_NET_PERF_STATS_PKTSSENTNONUNICASTPERSEC          = "PktsSentNonUnicastPersec";
   String DB_WIN_NET_PERF_STATS_PKTSOUTBOUNDDISCARDED             = "PktsOutboundDiscarded";
   String DB_WIN_NET_PERF_STATS_BYTESRECEIVEDPERSEC               = "BytesReceivedPersec";
   String DB_WIN_NET_PERF_STATS_PKTSRECEIVEDERRORS                = "PktsReceivedErrors";
   String DB_WIN_NET_PERF_STATS_PKTSRECEIVEDUNKNOWN               = "PktsReceivedUnknown";
   String DB_WIN_NET_PERF_STATS_PKTSRECEIVEDNONUNICASTPERSEC      = "PktsReceivedNonUnicastPerSec";
   String DB_WIN_NET_PERF_STATS_BYTESSENTPERSEC                   = "BytesSentPerSec";

   String DB_WIN_SUM_NET_PERF_STATS                               = "win_sum_net_perf_stats";
   String DB_WIN_SUM_NET_PERF_STATS_SUMMARYUNIT                   = "SummaryUnit";



}   // NetDbConstants
