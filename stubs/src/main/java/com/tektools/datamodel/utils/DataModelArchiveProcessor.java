/*
 * Stand-in for the host server's archive processor: it reads an XML archive back into the
 * container it names and, only when the licence hook allows it, loads it into the database.
 */
package com.tektools.datamodel.utils;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;
import com.tektools.utils.Collectible;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class DataModelArchiveProcessor
{
    private Logger m_Logger = Logger.getLogger(DataModelArchiveProcessor.class.getName());

    public abstract void postamble(Collectible collectible);

    public abstract boolean isLicensed(Collectible collectible, Object object);

    public Container readArchive(File archive) throws Exception
    {
        try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(archive))))
        {
            Container c = (Container)Class.forName((String)decoder.readObject()).getDeclaredConstructor().newInstance();
            List entries = (List)decoder.readObject();
            for (int x = 0; x < entries.size(); x++)
            {
                Object[] entry = (Object[])entries.get(x);
                DataModel dm = (DataModel)Class.forName((String)entry[0]).getDeclaredConstructor().newInstance();
                dm.setValues((Map)entry[1]);
                c.addDataObject(dm);
            }
            return c;
        }
    }

    /**
     * Says whether the archive was loaded.
     */
    public boolean processArchive(File archive, Collectible collectible) throws Exception
    {
        Container c = readArchive(archive);
        if (!isLicensed(collectible, c))
        {
            m_Logger.warn("DataModelArchiveProcessor server not licensed, archive not loaded-->" + archive);
            return false;
        }
        boolean loaded = c.insertToDB(collectible);
        postamble(collectible);
        return loaded;
    }
}
