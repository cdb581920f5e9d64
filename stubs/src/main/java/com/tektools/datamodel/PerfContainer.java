/*
 * Stand-in for the host data model's performance container: system totals over a totaling key,
 * and the INSERT and MERGE of one row into a table of the database.
 */
package com.tektools.datamodel;

import com.tektools.datamodel.utils.CollectionDatabaseHandler;
import com.tektools.kernel.Module;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class PerfContainer extends Container
{
    private Logger m_Logger = Logger.getLogger(PerfContainer.class.getName());

    protected String getTotalingKey()
    {
        return null;
    }

    public String[] getFieldNamesToTotal()
    {
        return null;
    }

    /**
     * When a totaling key and fields are set and no data object is system level yet, adds a copy
     * of the first data object whose listed fields are the sums over all of them, under the key
     * "_Total", marked system level.
     */
    public void addTotals()
    {
        String key = getTotalingKey();
        String[] fields = getFieldNamesToTotal();
        List objects = new ArrayList(getDataObjects());
        if (key == null || fields == null || objects.isEmpty())
        {
            return;
        }
        for (int x = 0; x < objects.size(); x++)
        {
            if (Boolean.TRUE.equals(((DataModel)objects.get(x)).getIsSystemLevel()))
            {
                return;
            }
        }
        try
        {
            DataModel first = (DataModel)objects.get(0);
            DataModel total = (DataModel)first.getClass().getDeclaredConstructor().newInstance();
            total.setValues(new HashMap(first.getValues()));
            for (int f = 0; f < fields.length; f++)
            {
                float sum = 0;
                boolean found = false;
                for (int x = 0; x < objects.size(); x++)
                {
                    Object value = ((DataModel)objects.get(x)).getValue(fields[f]);
                    if (value instanceof Number)
                    {
                        sum += ((Number)value).floatValue();
                        found = true;
                    }
                }
                if (found)
                {
                    total.setValue(fields[f], Float.valueOf(sum));
                }
            }
            total.setValue(key, "_Total");
            total.setIsSystemLevel(Boolean.TRUE);
            addDataObject(total);
        }
        catch (Exception e)
        {
            handleException(e, key, "_Total", true);
        }
    }

    protected void handleException(Exception e, String totalingKey, String totalingKeyVal, boolean redirectException)
    {
        m_Logger.error("PerfContainer failed totaling " + totalingKey + "=" + totalingKeyVal, e);
        if (redirectException)
        {
            Module.redirectException(e);
        }
    }

    protected void updateDbInsert(String table, Map fieldsMap)
    {
        updateDb("INSERT INTO ", table, fieldsMap);
    }

    /**
     * Replaces the row of the same primary key (H2 MERGE).
     */
    protected void updateDbReplace(String table, Map fieldsMap)
    {
        updateDb("MERGE INTO ", table, fieldsMap);
    }

    private void updateDb(String verb, String table, Map fieldsMap)
    {
        List columns = new ArrayList(fieldsMap.keySet());
        StringBuffer sql = new StringBuffer(verb).append(table).append(" (");
        StringBuffer params = new StringBuffer();
        for (int x = 0; x < columns.size(); x++)
        {
            sql.append(x > 0 ? ", " : "").append(columns.get(x));
            params.append(x > 0 ? ", ?" : "?");
        }
        sql.append(") VALUES (").append(params).append(")");
        try (Connection conn = CollectionDatabaseHandler.getConnection();
             PreparedStatement ps = conn.prepareStatement(sql.toString()))
        {
            for (int x = 0; x < columns.size(); x++)
            {
                ps.setObject(x + 1, fieldsMap.get(columns.get(x)));
            }
            ps.executeUpdate();
        }
        catch (SQLException sqle)
        {
            m_Logger.error("PerfContainer failed writing to " + table, sqle);
        }
    }
}
