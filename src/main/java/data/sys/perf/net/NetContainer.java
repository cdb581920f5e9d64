/*
 * Builds the archive name for network performance data by joining the current OS name, an
 * underscore and the net_perf XML constant.
 */
package data.sys.perf.net;

import com.tektools.datamodel.PerfContainer;
import com.tektools.utils.os.OSUtils;

/**
 * Generic Network Performance Container.
 **/
public abstract class NetContainer extends PerfContainer

{

   public final String getArchiveName()
   {
      StringBuffer buf;

      buf = new StringBuffer();
      buf.append(OSUtils.getOSName()).append("_")
         .append(NetXmlConstants.XML_NET_PERF);
      return buf.toString();

   }   // getArchiveName

}   // NetContainer
