/*
 * Archive processor for network performance data. postamble sets the collection status for a
 * device in the container class that matches its operating system type. A null collectible or OS
 * type is logged and skipped. SQL errors from the status update are logged rather than rethrown.
 * Licensing depends only on whether the server is licensed.
 */
package parse.sys.perf.net;

import com.tektools.datamodel.utils.DataModelArchiveProcessor;
import com.tektools.utils.Collectible;
import com.tektools.utils.license.LicenseUtils;

import data.sys.perf.net.netware.NetwareNetContainer;
import data.sys.perf.net.unix.aix.AixNetContainer;
import data.sys.perf.net.unix.hpux.HpuxNetContainer;
import data.sys.perf.net.unix.linux.LinuxNetContainer;
import data.sys.perf.net.unix.sun.SunNetContainer;
import data.sys.perf.net.unix.tru64.Tru64NetContainer;
import data.sys.perf.net.win.WinNetContainer;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class NetPerfArchiveProcessor extends DataModelArchiveProcessor {

	private Logger m_Logger = Logger.getLogger(NetPerfArchiveProcessor.class.getName());

	public NetPerfArchiveProcessor() {
		super();
	}

	public void postamble(Collectible collectible) {
		if(collectible==null){
			m_Logger.error("NetPerfArchiveProcessor Collectible object null!");
			return;
		}
		// OS names are matched case-insensitively. Each known type updates its own platform
		// container's collection status; SCO Unix has no container, and unrecognised names are logged.
		String osType = collectible.getOsType();
		int deviceId = collectible.getDeviceId();
		
		if(osType==null){
			m_Logger.error("NetPerfArchiveProcessor ERROR! Unable to set collection status for disk."
					+ " OS Type = null!");
			return;
		}
		
		// Each branch calls a static update on the platform's container with the device id. For
		// example, an OS type of "solaris" matches the Solaris branch and updates SunNetContainer.
		try{
			if(osType.equalsIgnoreCase("AIX")){
				AixNetContainer.updateCollectionStatus(deviceId);
			}
			else if(osType.equalsIgnoreCase("HP-UX")){
				HpuxNetContainer.updateCollectionStatus(deviceId);
			}
			else if(osType.equalsIgnoreCase("Linux")){
				LinuxNetContainer.updateCollectionStatus(deviceId);
			}
			else if(osType.equalsIgnoreCase("NetWare")){
				NetwareNetContainer.updateCollectionStatus(deviceId);
			}
			else if(osType.equalsIgnoreCase("SCO Unix")){
			}
			else if(osType.equalsIgnoreCase("Solaris")){
				SunNetContainer.updateCollectionStatus(deviceId);
			}
			else if(osType.equalsIgnoreCase("Tru64 Unix")){
				Tru64NetContainer.updateCollectionStatus(deviceId);
			}
			else if(osType.equalsIgnoreCase("Windows")){
				WinNetContainer.updateCollectionStatus(deviceId);
			}
			else{
				m_Logger.error("NetPerfArchiveProcessor ERROR! Unable to set collection status for disk."
						+ " OS Type = unknown!");
			}
		}
		catch(SQLException sqle){
			m_Logger.error("NetPerfArchiveProcessor unable to update the "
                    + "collection status. SQL Exception details -> ", sqle);
		}
	}
	/**
	 * Both arguments are ignored; the answer comes from the server-wide license state through the
	 * LicenseUtils singleton.
	 */
	public boolean isLicensed(Collectible collectible, Object object) {
		return LicenseUtils.getInstance().isServerLicensed();
	}
}
