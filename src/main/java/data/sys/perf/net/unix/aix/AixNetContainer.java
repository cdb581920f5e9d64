package data.sys.perf.net.unix.aix;

import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.utils.Collectible;

import data.sys.perf.net.NetContainerTotal;
import data.sys.perf.net.unix.UnixNetPerfDO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/** Implementation of NetContainer specific to AIX instances.
 */
public class AixNetContainer extends NetContainerTotal
{

	private static final long serialVersionUID = 3605700325294178700L;

	private Logger m_Logger = Logger.getLogger(AixNetContainer.class.getName());
	private Collectible m_Collectible = null; //Collectible holding the DataObjects

	//update the collection status
	public static void updateCollectionStatus(int deviceId) throws SQLException
	{
		new CollectionDatabaseHandler().updateCollectionStatus(deviceId, "aix_host_net_stats");
	}
	/**
	 * Insert the container data (network performance data) into the proper database table
	 *
	 * @return boolean value representing failure or success of procedure
	 */
	public boolean insertToDB(Collectible collectible)
	{
		UnixNetPerfDO netData = null;
		// Stored before the loop because insertNetData reads the device id from it for every row.
		m_Collectible = collectible;

		//Get all UnixNetPerfDOs from the NetContainer
		List lstNetObjs = getAllDataObjects(UnixNetPerfDO.class);

		//We have data to insert!
		if(lstNetObjs != null)
		{
			for(int i=0;i<lstNetObjs.size();i++)
			{
				// Entries are used without a null check, so the list must hold no nulls.
				netData = (UnixNetPerfDO) lstNetObjs.get(i);
				// Only objects named "netstat" are written; others are logged and skipped, and the
				// method still returns true.
				if(netData.getDataObjectName().equals("netstat")) //data was returned from netstat
				{
					// Both branches insert the same way; the flag only changes the log message.
					if(netData.getIsSystemLevel())
					{
						//We are dealing with System level data!
						m_Logger.info("AixNetContainer inserting system total interface data-->" + netData.getCmn_net_interface_name());
						insertNetData(netData);
					}
					else
					{
						m_Logger.info("AixNetContainer inserting per-interface data-->" + netData.getCmn_net_interface_name());
						insertNetData(netData);
					}
				}
				else
				{
					m_Logger.warn("AixNetContainer unexpected data type found in container-->" + netData.getDataObjectName());
				}
			}
		}
		else
		{
			m_Logger.error("AixNetContainer unable to insert into database - No DataObjects found in container!");
			// Only a null list gives false; an empty list returns true.
			return false;
		}
		return true;
	}

	/**Populates HashTables with instance/interface(or System total) data to be inserted into the network database tables
	 * @param netData
	 * @return always true
	 */
	private boolean insertNetData(UnixNetPerfDO netData)
	{
		Map fieldsMap = new HashMap();

		if(netData != null)
		{
			//Clear out the fieldMAp HashMap
			fieldsMap.clear();

			fieldsMap.put("DeviceId", new Integer(m_Collectible.getDeviceId()));
			fieldsMap.put("Time", netData.getAggTime());
			fieldsMap.put("GmtOffset", netData.getOffset());
			fieldsMap.put("Day", netData.getDay());
			fieldsMap.put("Hour", netData.getHour());
			fieldsMap.put("InterfaceId", netData.getCmn_net_interface_name());
			fieldsMap.put("PacketsInPerSec", netData.getCmn_net_packets_in_per_sec());
			fieldsMap.put("PacketsInErrorsPerSec", netData.getCmn_net_packets_in_errors_per_sec());
			fieldsMap.put("PacketsOutPerSec", netData.getCmn_net_packets_out_per_sec());
			fieldsMap.put("PacketsOutErrorsPerSec", netData.getCmn_net_packets_out_errors_per_sec());
			// Collisions are written for AIX only; the HP-UX container leaves this column out.
			fieldsMap.put("PacketsCollisionsPerSec", netData.getCmn_net_packets_collisions_per_sec());

			if(netData.isRawData())
			{
				//If this is RawData insert it into the appropriate tables
				updateDbInsert("ent_host_perf_net", fieldsMap);
			}
			else
			{
				//Otherwise this is summary data, insert it into appropriate summary tables
				//Add SummaryUnit (XXmin data segment) to HashMap
				fieldsMap.put("SummaryUnit", netData.getAggType());
				// Summary rows carry SummaryUnit and go through a replace into the summary table;
				// raw rows above are plain inserts.
				updateDbReplace("ent_host_perf_net_sum", fieldsMap);
			}
		}
		// Always true; insertToDB ignores the result.
		return true;
	}
}
