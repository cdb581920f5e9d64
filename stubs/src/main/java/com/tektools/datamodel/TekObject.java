/*
 * Stand-in for the host data model's transfer object: a map of values.
 */
package com.tektools.datamodel;

import java.util.HashMap;
import java.util.Map;

public class TekObject
{
    private Map m_Values = new HashMap();

    public Object getValue(String key)
    {
        return m_Values.get(key);
    }

    public void setValue(String key, Object value)
    {
        m_Values.put(key, value);
    }

    public Map getValues()
    {
        return m_Values;
    }

    public void setValues(Map values)
    {
        m_Values = values;
    }
}
