/*
 * Stand-in for the host data model's database handler: the connection (the system property
 * "db.url", by default an H2 file database in the working folder holding the module's schema) and
 * the collection status of a device's table.
 */
package com.tektools.datamodel.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

public class CollectionDatabaseHandler
{
    private static final String DEFAULT_URL = "jdbc:h2:./netperf;NON_KEYWORDS=DAY,HOUR;INIT=RUNSCRIPT FROM 'classpath:net_perf.sql'";

    public static Connection getConnection() throws SQLException
    {
        return DriverManager.getConnection(System.getProperty("db.url", DEFAULT_URL), "sa", "");
    }

    public void updateCollectionStatus(int deviceId, String tableName) throws SQLException
    {
        try (Connection conn = getConnection(); Statement st = conn.createStatement())
        {
            st.execute("CREATE TABLE IF NOT EXISTS collection_status (DeviceId INT NOT NULL, "
                + "TableName VARCHAR(64) NOT NULL, LastCollected TIMESTAMP, PRIMARY KEY (DeviceId, TableName))");
            try (PreparedStatement ps = conn.prepareStatement(
                "MERGE INTO collection_status (DeviceId, TableName, LastCollected) VALUES (?, ?, ?)"))
            {
                ps.setInt(1, deviceId);
                ps.setString(2, tableName);
                ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
                ps.executeUpdate();
            }
        }
    }
}
