/*
 * Holds the XML name that NetContainer appends to the OS name.
 */
package data.sys.perf.net;

interface NetXmlConstants
{
   // PerfData
   String  XML_NET_PERF                          = "net_perf";


}   // NetXmlConstants
