/*
 * Handles sar data for Linux network statistics by populating itself under the name "sar", which
 * is the name LinuxNetContainer.insertToDB writes.
 */
package data.sys.perf.net.unix.linux;

import com.tektools.datamodel.TekObject;
import com.tektools.datamodel.to.perf.unix.Sar;

import data.sys.perf.net.OSNetPerfDO;
import data.sys.perf.net.unix.UnixNetPerfDO;

import org.apache.log4j.Logger;

public class LinuxNetPerfDO extends UnixNetPerfDO
{

   private static final long serialVersionUID = -2053489388022109592L;
   private Logger m_Logger = Logger.getLogger (UnixNetPerfDO.class.getName());

   @Override
   public OSNetPerfDO handlePopulateFrom (TekObject aoData)
   {
      OSNetPerfDO retVal = null;

      // Returns this object for Sar input; any other TekObject is logged and gives null.
      if (aoData instanceof Sar)
      {
         m_Logger.info ("LinuxNetPerfDO received sar data");
         populate ("sar", false, aoData);
         retVal = this;
      }
      else
      {
         m_Logger.warn ("LinuxNetPerfDO not able to handle TekObject-->" + aoData);
      }

      return retVal;
   }
}
