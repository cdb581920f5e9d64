/*
 * Stand-in for the host framework's parser base. It holds the current batch of records
 * (record name -> primary key -> key -> value) and the DataHandlers attached to it.
 */
package com.tektools.agent.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Parser
{
    protected Callback m_Callback;
    private Map        m_Records;
    private List       m_DataHandlers;

    public Parser(Callback cb)
    {
        m_Callback = cb;
        m_Records = new LinkedHashMap();
        m_DataHandlers = new ArrayList();
    }

    public void addDataHandler(DataHandler dataHandler)
    {
        m_DataHandlers.add(dataHandler);
    }

    /**
     * Replaces the records with one batch (primary key -> key -> value, recorded under the
     * callback's category), runs each DataHandler, then hands the batch to the callback.
     */
    public synchronized void deliver(Map pkMaps, boolean isParserFinished)
    {
        String recordName = m_Callback.getCategoryName();
        m_Records = new LinkedHashMap();
        m_Records.put(recordName, pkMaps);
        for (int x = 0; x < m_DataHandlers.size(); x++)
        {
            ((DataHandler)m_DataHandlers.get(x)).handleParsedData();
        }
        m_Callback.getGenericParserCallback().handleParsedData(m_Callback, new String[] {recordName}, isParserFinished);
    }

    /**
     * The records of the current batch: record name -> primary key -> key -> value.
     */
    public Map getRecords()
    {
        return m_Records;
    }

    public DataPath getValue(String key)
    {
        return getValueOfFirstNonNull(null, key);
    }

    public DataPath getValueOfFirstNonNull(String recordName, String key)
    {
        List found = findValues(recordName, key, true);
        return found.isEmpty() ? null : (DataPath)found.get(0);
    }

    public DataPath[] getValueForAllRecords(String key)
    {
        return (DataPath[])findValues(null, key, false).toArray(new DataPath[0]);
    }

    public void addValue(String recordName, String primaryKeyName, String key, String value, boolean verify)
    {
        Map pkMaps = (Map)m_Records.get(recordName);
        if (pkMaps == null)
        {
            if (verify)
            {
                return;
            }
            pkMaps = new LinkedHashMap();
            m_Records.put(recordName, pkMaps);
        }
        Map values = (Map)pkMaps.get(primaryKeyName);
        if (values == null)
        {
            if (verify)
            {
                return;
            }
            values = new LinkedHashMap();
            pkMaps.put(primaryKeyName, values);
        }
        values.put(key, value);
    }

    public void removePkMapForRecord(String recordName, String primaryKeyName)
    {
        Map pkMaps = (Map)m_Records.get(recordName);
        if (pkMaps != null)
        {
            pkMaps.remove(primaryKeyName);
        }
    }

    private List findValues(String recordName, String key, boolean firstOnly)
    {
        List found = new ArrayList();
        Iterator records = m_Records.entrySet().iterator();
        while (records.hasNext())
        {
            Map.Entry record = (Map.Entry)records.next();
            if (recordName != null && !recordName.equals(record.getKey()))
            {
                continue;
            }
            Iterator pks = ((Map)record.getValue()).entrySet().iterator();
            while (pks.hasNext())
            {
                Map.Entry pk = (Map.Entry)pks.next();
                Object value = ((Map)pk.getValue()).get(key);
                if (value != null)
                {
                    found.add(new DataPath((String)record.getKey(), (String)pk.getKey(), key, value.toString()));
                    if (firstOnly)
                    {
                        return found;
                    }
                }
            }
        }
        return found;
    }
}
