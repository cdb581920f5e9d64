/*
 * Stand-in for the host data model's data object base. A new object is stamped with aggType
 * "raw", its time, the GMT offset in minutes, the day of the month and the hour.
 */
package com.tektools.datamodel;

import java.sql.Timestamp;
import java.util.Calendar;

public abstract class DataModel extends TekObject
{
    protected Container m_Container;

    public DataModel()
    {
        Calendar now = Calendar.getInstance();
        setValue("aggType", "raw");
        setValue("aggTime", new Timestamp(now.getTimeInMillis()));
        setValue("offset", Integer.valueOf((now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / 60000));
        setValue("day", Integer.valueOf(now.get(Calendar.DAY_OF_MONTH)));
        setValue("hour", Integer.valueOf(now.get(Calendar.HOUR_OF_DAY)));
    }

    public abstract DataModel populateFrom(TekObject to);

    public String getAggType()
    {
        return (String)getValue("aggType");
    }

    public void setAggType(String aggType)
    {
        setValue("aggType", aggType);
    }

    public boolean isRawData()
    {
        return "raw".equals(getAggType());
    }

    public Timestamp getAggTime()
    {
        return (Timestamp)getValue("aggTime");
    }

    public Integer getOffset()
    {
        return (Integer)getValue("offset");
    }

    public Integer getDay()
    {
        return (Integer)getValue("day");
    }

    public Integer getHour()
    {
        return (Integer)getValue("hour");
    }

    public Boolean getIsSystemLevel()
    {
        return (Boolean)getValue("isSystemLevel");
    }

    public void setIsSystemLevel(Boolean isSystemLevel)
    {
        setValue("isSystemLevel", isSystemLevel);
    }

    public String getDataObjectName()
    {
        return (String)getValue("dataObjectName");
    }

    /**
     * Copies the TekObject's values, then sets the data object name and the system level flag.
     */
    protected void populate(String dataObjectName, boolean isSystemLevel, TekObject to)
    {
        copyProperties(this, to);
        setValue("dataObjectName", dataObjectName);
        setIsSystemLevel(Boolean.valueOf(isSystemLevel));
    }

    protected static void copyProperties(TekObject dest, TekObject src)
    {
        dest.getValues().putAll(src.getValues());
    }
}
