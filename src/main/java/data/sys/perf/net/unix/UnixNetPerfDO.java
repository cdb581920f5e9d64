package data.sys.perf.net.unix;

import com.tektools.datamodel.TekObject;
import com.tektools.datamodel.to.perf.unix.Netstat;

import data.sys.perf.net.OSNetPerfDO;

import org.apache.log4j.Logger;

/** Implementation of OSNetPerfDO specific to Unix instances.
 * Just a wrapper.
 */
public class UnixNetPerfDO extends OSNetPerfDO
{
	private static final long serialVersionUID = 7646349984747420905L;

	private static final String CN = "UnixNetPerfDO";

	private Logger m_Logger = Logger.getLogger(UnixNetPerfDO.class.getName());

	public UnixNetPerfDO()
	{
		super();
	}
	
	/**Examines the TekObject object passed in and call the appropriate populate method of the base class based upon the types in TekObject
	 */
	@Override
	public OSNetPerfDO handlePopulateFrom(TekObject tekObject)
	{
		OSNetPerfDO retVal = null;

		// Any other TekObject type is only logged; the method then returns null and this object
		// stays unpopulated.
		if(tekObject instanceof Netstat)
		{
			Netstat netstat = (Netstat)tekObject;
			
			String interfaceName = netstat.getKey();
			// Only a key exactly equal to "_Total" marks system-level data; a null key counts as
			// an interface.
			if(interfaceName != null && interfaceName.equals("_Total"))
			{
				//this is system level data
				m_Logger.info("UnixNetPerfDO received netstat data for systemLevel interface-->" + netstat.getCmn_net_interface_name());
				// Both branches use the "netstat" name; only the system-level flag differs.
				populate("netstat", true, tekObject);
			}
			else
			{
				//this is instance level interface data
				m_Logger.info("UnixNetPerfDO received netstat data for instanceLevel interface-->" + netstat.getCmn_net_interface_name());			
				populate("netstat", false, tekObject);
			}
		
			retVal = this;
		}
		else
		{
			m_Logger.warn("UnixNetPerfDO not able to handle TekObject-->" + tekObject);
		}
		
		return retVal;
	}
}
