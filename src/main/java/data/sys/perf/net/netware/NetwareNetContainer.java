package data.sys.perf.net.netware;

import com.tektools.datamodel.dmo.perf.netware.NetwareNetPerfDO;
import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.utils.Collectible;

import data.sys.perf.net.NetContainerTotal;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/** Implementation of NetContainer specific to Netware instances.
 */
public class NetwareNetContainer extends NetContainerTotal
{
	private static final long serialVersionUID = 5496900829306749611L;

	private Logger m_Logger = Logger.getLogger(NetwareNetContainer.class.getName());
	private Collectible m_Collectible = null; //Collectible holding the DataObjects

	/* updates the collection status */
	public static void updateCollectionStatus(int deviceId) throws SQLException
	{
		// Both status tables are updated in turn; if the first call throws SQLException, the
		// second is never reached.
		new CollectionDatabaseHandler().updateCollectionStatus(deviceId, "ent_host_net_stats");
		new CollectionDatabaseHandler().updateCollectionStatus(deviceId, "net_nwk_perf");
	}
	/**
	 * Insert the container data (network performance data) into the proper database table
	 *
	 * @return boolean value representing failure or success of procedure
	 */
	public boolean insertToDB(Collectible collectible)
	{
		NetwareNetPerfDO netData = null;
		// Stored before the loop because insertNetData reads the device id from it for every row.
		m_Collectible = collectible;

		//Get all NetwareNetPerfDOs from the NetContainer
		List lstNetObjs = getAllDataObjects(NetwareNetPerfDO.class);

		//We have data to insert!
		if(lstNetObjs != null)
		{
			Iterator it = lstNetObjs.iterator();

			while(it.hasNext())
			{
				netData = (NetwareNetPerfDO)it.next();
				// Null entries are skipped without a log and do not change the result.
				if(netData != null)
				{
					//Insert data based on whether netData is System or instance level
					Boolean isSystemLevel = netData.getIsSystemLevel();
					// A null flag counts as instance level, so such rows keep their own interface
					// name.
					if((isSystemLevel != null) && (isSystemLevel.booleanValue()))
					{
						//We are dealing with System level data!
						netData.setCmn_net_interface_name("_Total"); //make sure it is _Total
						// The name is forced to "_Total" before insert, so every system-level row
						// lands under the same InterfaceId whatever the device reported.
						m_Logger.info("NetwareNetContainer inserting system total interface data-->" + netData.getCmn_net_interface_name());
						insertNetData(netData);
					}
					else
					{
						//We are dealing with instance level or interface data
						//insert instance data
						m_Logger.info("NetwareNetContainer inserting per-interface data-->" + netData.getCmn_net_interface_name());
						insertNetData(netData);
					}
				}
			}
		}
		else
		{
			m_Logger.error("NetwareNetContainer unable to insert Netware Network data into database - No DataObjects found in container!");
			return false;
		}
		// Only a null list gives false; an empty list, or one holding only null entries, still
		// returns true.
		return true;
	}

	/**Populates HashTables with instance/interface(or System total) data to be inserted into the network database tables
	 * @param netData
	 */
	private void insertNetData(NetwareNetPerfDO netData)
	{
		// Fresh maps on each call, so no column value from a previous interface carries into this
		// row.
		Map fieldsMap = new HashMap();
		Map netwareFieldsMap = new HashMap();

		//Update ent_host_perf_net table with specific instance information for System Network interfaces

		if(netData != null)
		{
			//Clear out the HashMaps
			fieldsMap.clear();

			//START - network info
			fieldsMap.put("DeviceId", new Integer(m_Collectible.getDeviceId()));
			fieldsMap.put("Time", netData.getAggTime());
			fieldsMap.put("GmtOffset", netData.getOffset());
			fieldsMap.put("Day", netData.getDay());
			fieldsMap.put("Hour", netData.getHour());
			// For system-level rows this is "_Total", set in insertToDB.
			fieldsMap.put("InterfaceId", netData.getCmn_net_interface_name());
			fieldsMap.put("PacketsOutPerSec", netData.getCmn_net_packets_out_per_sec());
			fieldsMap.put("PacketsInUnicastPerSec", netData.getWin_net_packets_received_unicast_per_sec());
			fieldsMap.put("PacketsInDiscardedPerSec", netData.getWin_net_packets_received_discarded());
			fieldsMap.put("PacketsOutUnicastPerSec", netData.getWin_net_packets_out_unicast_per_sec());
			fieldsMap.put("PacketsInPerSec", netData.getCmn_net_packets_in_per_sec());
			fieldsMap.put("PacketsOutErrorsPerSec", netData.getWin_net_packets_outbound_errors());
			fieldsMap.put("PacketsOutNonunicastPerSec", netData.getWin_net_packets_out_non_unicast_per_sec());
			fieldsMap.put("PacketsOutDiscardedPerSec", netData.getWin_net_packets_outbound_discarded());
			fieldsMap.put("BytesInPerSec", netData.getCmn_net_bytes_in_per_sec());
			fieldsMap.put("PacketsInErrorsPerSec", netData.getWin_net_packets_received_errors());
			fieldsMap.put("PacketsInUnknownPerSec", netData.getWin_net_packets_received_unknown());
			fieldsMap.put("PacketsInNonunicastPerSec", netData.getWin_net_packets_received_non_unicast_per_sec());
			fieldsMap.put("BytesOutPerSec", netData.getCmn_net_bytes_out_per_sec());
			//END - network info
			fieldsMap.put("NoECBAvailCnt", netData.getNetware_net_available_ecbs()); //netware only

			//START - netware only fields
			netwareFieldsMap.clear();
			// The Netware-only row repeats DeviceId and Time from the main row; NoECBAvailCnt is
			// written to both tables.
			netwareFieldsMap.put("DeviceId", new Integer(m_Collectible.getDeviceId()));
			netwareFieldsMap.put("Time", netData.getAggTime());
			netwareFieldsMap.put("NoECBAvailCnt", netData.getNetware_net_available_ecbs()); //netware-only field

			//If this is RawData insert it into the appropriate tables
			if(netData.isRawData())
			{
				//updateDbInsert(...) - inserts data into tables by performing an SQL INSERT into the selected table - called when processing raw data
				updateDbInsert("ent_host_perf_net", fieldsMap);
				// Raw rows are appended with an insert. Summary rows below add SummaryUnit to both
				// maps and go through a replace instead.
				updateDbInsert("net_nwk_perf", netwareFieldsMap);
			}
			//Otherwise this is summary data, insert it into appropriate summary tables
			else
			{
				//Add SummaryUnit (XXmin data segment) to HashMaps
				fieldsMap.put("SummaryUnit", netData.getAggType());
				//updateDbReplace(...) - inserts data into tables by updating an SQL row  already in the specified table - called when processing summary data
				updateDbReplace("ent_host_perf_net_sum", fieldsMap);

				//START - netware only fields
				netwareFieldsMap.put("SummaryUnit", netData.getAggType());//netware-only field
				//updateDbReplace as above
				updateDbReplace("net_sum_nwk_perf", netwareFieldsMap); //netware-only field
			}
		}
	}
}
