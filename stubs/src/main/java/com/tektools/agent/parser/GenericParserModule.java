/*
 * Stand-in for the host framework's parser module: it hands parsed data to its sub modules, turns
 * the records of a callback's parser into TekObjects for its containers and writes each
 * container's data objects as an XML archive "<archiveDir>/<archive name>_*.xml":
 * its class name, then each data object's class name and values.
 */
package com.tektools.agent.parser;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.PerfContainer;
import com.tektools.datamodel.TekObject;
import com.tektools.kernel.Module;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class GenericParserModule extends Module implements GenericParserCallback
{
    private Logger      m_Logger = Logger.getLogger(GenericParserModule.class.getName());
    protected ParserMgr m_ParserMgr;
    private List        m_SubModules;
    private List        m_Containers;

    public GenericParserModule() throws IOException
    {
        super();
        m_SubModules = new ArrayList();
        m_Containers = new ArrayList();
        m_ParserMgr = new ParserMgr(this);
    }

    void registerSubModule(GenericParserSubModule subModule)
    {
        m_SubModules.add(subModule);
    }

    public void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished)
    {
        for (int x = 0; x < m_SubModules.size(); x++)
        {
            ((GenericParserSubModule)m_SubModules.get(x)).handleParsedData(cb, recordNames, isParserFinished);
        }
    }

    public void registerContainer(Container c)
    {
        c.setGpmSettings(getSettings());
        m_Containers.add(c);
    }

    public long getFreqInSecs(Callback cb)
    {
        return new ConfigFileSettings(getSettings(), cb.getCategoryName()).getFreq();
    }

    public void refreshRepository(Callback cb)
    {
        refreshRepository(cb, false);
    }

    /**
     * Each record of the callback's parser becomes one TekObject of each class in each container's
     * definition, added as "raw" data.
     */
    public synchronized void refreshRepository(Callback cb, boolean persist)
    {
        Parser parser = m_ParserMgr.getParser(cb);
        if (parser != null)
        {
            Iterator records = parser.getRecords().values().iterator();
            while (records.hasNext())
            {
                Iterator pkMaps = ((Map)records.next()).values().iterator();
                while (pkMaps.hasNext())
                {
                    addRecord((Map)pkMaps.next());
                }
            }
        }
        if (persist)
        {
            persistRepository();
        }
    }

    private void addRecord(Map record)
    {
        for (int x = 0; x < m_Containers.size(); x++)
        {
            Container c = (Container)m_Containers.get(x);
            Iterator classes = c.getTekObjectClasses().iterator();
            while (classes.hasNext())
            {
                try
                {
                    TekObject to = (TekObject)((Class)classes.next()).getDeclaredConstructor().newInstance();
                    Iterator entries = record.entrySet().iterator();
                    while (entries.hasNext())
                    {
                        Map.Entry entry = (Map.Entry)entries.next();
                        to.setValue((String)entry.getKey(), toValue((String)entry.getValue()));
                    }
                    c.addTekObject(to, "raw");
                }
                catch (Exception e)
                {
                    redirectException(e);
                }
            }
        }
    }

    private static Object toValue(String value)
    {
        if (value == null)
        {
            return null;
        }
        if (value.equals("true") || value.equals("false"))
        {
            return Boolean.valueOf(value);
        }
        try
        {
            return Float.valueOf(value.trim());
        }
        catch (NumberFormatException nfe)
        {
            return value;
        }
    }

    /**
     * Each data object is archived as its class name and its values.
     */
    private static List toArchiveEntries(List dataObjects)
    {
        List entries = new ArrayList();
        synchronized (dataObjects)
        {
            for (int x = 0; x < dataObjects.size(); x++)
            {
                TekObject dm = (TekObject)dataObjects.get(x);
                entries.add(new Object[] {dm.getClass().getName(), new HashMap(dm.getValues())});
            }
        }
        return entries;
    }

    /**
     * Writes each container holding data objects (its totals added) to a new archive file, then
     * empties it.
     */
    public synchronized void persistRepository()
    {
        for (int x = 0; x < m_Containers.size(); x++)
        {
            Container c = (Container)m_Containers.get(x);
            if (c.getDataObjects().isEmpty())
            {
                continue;
            }
            if (c instanceof PerfContainer)
            {
                ((PerfContainer)c).addTotals();
            }
            try
            {
                File dir = new File(getSettings().getValue("archiveDir"));
                dir.mkdirs();
                File archive = File.createTempFile(c.getArchiveName() + "_", ".xml", dir);
                XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(archive)));
                encoder.writeObject(c.getClass().getName());
                encoder.writeObject(toArchiveEntries(c.getDataObjects()));
                encoder.close();
                m_Logger.info("GenericParserModule wrote archive-->" + archive);
            }
            catch (IOException ioe)
            {
                redirectException(ioe);
            }
            c.clearDataObjects();
        }
    }
}
