/*
 * Stand-in for the host framework's data path: where one value stands in a parser's records.
 */
package com.tektools.agent.parser;

public class DataPath
{
    private String m_RecordName;
    private String m_PrimaryKeyName;
    private String m_Key;
    private String m_Value;

    public DataPath(String recordName, String primaryKeyName, String key, String value)
    {
        m_RecordName = recordName;
        m_PrimaryKeyName = primaryKeyName;
        m_Key = key;
        m_Value = value;
    }

    public String getRecordName()
    {
        return m_RecordName;
    }

    public String getPrimaryKeyName()
    {
        return m_PrimaryKeyName;
    }

    public String getValue()
    {
        return m_Value;
    }

    public String toString()
    {
        return m_RecordName + "/" + m_PrimaryKeyName + "/" + m_Key + "=" + m_Value;
    }
}
