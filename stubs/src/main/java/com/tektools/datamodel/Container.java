/*
 * Stand-in for the host data model's container. Its definition maps each data object class to the
 * TekObject classes it is populated from; a TekObject added with a data type goes through
 * preprocess(), then each result populates a new data object of each class mapped to its class.
 */
package com.tektools.datamodel;

import com.tektools.kernel.Settings;
import com.tektools.utils.Collectible;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public abstract class Container
{
    private Map      m_Definition;
    private Settings m_GpmSettings;
    private List     m_DataObjects = Collections.synchronizedList(new ArrayList());

    public abstract String getArchiveName();

    public abstract boolean insertToDB(Collectible collectible);

    public void useDefinition(Map definition)
    {
        m_Definition = definition;
    }

    public void setGpmSettings(Settings settings)
    {
        m_GpmSettings = settings;
    }

    /**
     * The settings of the module that registered this container; empty settings (system
     * properties only) for a container no module registered.
     */
    public Settings requestGpmSettings()
    {
        return m_GpmSettings != null ? m_GpmSettings : new Settings(new Properties());
    }

    public Set getTekObjectClasses()
    {
        Set classes = new LinkedHashSet();
        Iterator it = m_Definition.values().iterator();
        while (it.hasNext())
        {
            classes.addAll(Arrays.asList((Class[])it.next()));
        }
        return classes;
    }

    protected List preprocess(TekObject to, String dataType)
    {
        List retVal = new ArrayList();
        retVal.add(to);
        return retVal;
    }

    public void addTekObject(TekObject to, String dataType) throws Exception
    {
        Iterator results = preprocess(to, dataType).iterator();
        while (results.hasNext())
        {
            TekObject result = (TekObject)results.next();
            Iterator entries = m_Definition.entrySet().iterator();
            while (entries.hasNext())
            {
                Map.Entry entry = (Map.Entry)entries.next();
                Class[] toClasses = (Class[])entry.getValue();
                for (int x = 0; x < toClasses.length; x++)
                {
                    if (toClasses[x].isInstance(result))
                    {
                        DataModel dm = (DataModel)((Class)entry.getKey()).getDeclaredConstructor().newInstance();
                        dm.m_Container = this;
                        dm = dm.populateFrom(result);
                        if (dm != null)
                        {
                            dm.setAggType(dataType);
                            addDataObject(dm);
                        }
                        break;
                    }
                }
            }
        }
    }

    public void addDataObject(DataModel dm)
    {
        dm.m_Container = this;
        m_DataObjects.add(dm);
    }

    public List getDataObjects()
    {
        return m_DataObjects;
    }

    public void clearDataObjects()
    {
        m_DataObjects.clear();
    }

    /**
     * The data objects that are instances of the class, or null when there are none.
     */
    public List getAllDataObjects(Class cls)
    {
        List retVal = new ArrayList();
        synchronized (m_DataObjects)
        {
            Iterator it = m_DataObjects.iterator();
            while (it.hasNext())
            {
                Object dm = it.next();
                if (cls.isInstance(dm))
                {
                    retVal.add(dm);
                }
            }
        }
        return retVal.isEmpty() ? null : retVal;
    }
}
