/*
 * Base class for the module tests. It points the settings at per-test folders and a fresh
 * in-memory H2 database through system properties. Then start launches NetPerf, and tests feed it
 * scripts via command or messages via publish. They poll for archives, read them back with the
 * server's processor and query tables with column. setUpFolders must run before start, and
 * tearDown stops the module before clearing the properties.
 */
package mod.sys.perf.net;

import com.tektools.datamodel.Container;
import com.tektools.datamodel.DataModel;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import parse.sys.perf.net.NetPerfArchiveProcessor;

/**
 * Runs the module as the host does, with its input in a temporary folder: published messages,
 * shell scripts standing for the commands, and an in-memory database.
 */
public abstract class NetPerfTestCase
{
    private static final String OS_NAME = System.getProperty("os.name");
    /**
     * Every property a test may set. tearDown clears all of them so no value leaks into the next
     * test.
     */
    private static final String[] PROPERTIES = {"os.name", "publishDir", "archiveDir", "db.url", "invalidInterfacePattern",
        "ifconfig.command", "lanscan.command", "netstat.command", "netstat.pattern"};
    /**
     * Counter that gives each test its own database name.
     */
    private static int s_Databases;

    static
    {
        try
        {
            // The JDK picks its process launcher from os.name once; it must do so for this machine.
            Class.forName("java.lang.ProcessImpl");
        }
        catch (ClassNotFoundException e)
        {
            // Failing here stops the whole test class instead of letting process launches
            // misbehave later.
            throw new IllegalStateException(e);
        }
    }

    @Rule
    public TemporaryFolder m_Folder = new TemporaryFolder();
    protected File         m_PublishDir;
    protected File         m_ArchiveDir;
    /**
     * Kept so tearDown can stop the module even when the test body fails.
     */
    private NetPerf        m_NetPerf;

    @Before
    public void setUpFolders() throws Exception
    {
        m_PublishDir = m_Folder.newFolder();
        m_ArchiveDir = m_Folder.newFolder();
        System.setProperty("publishDir", m_PublishDir.getPath());
        System.setProperty("archiveDir", m_ArchiveDir.getPath());
        System.setProperty("invalidInterfacePattern", "lo.*");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, which column
        // needs because it opens a new connection on every call. INIT loads the schema on connect.
        System.setProperty("db.url", "jdbc:h2:mem:netperf" + (++s_Databases)
            + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=DAY,HOUR;INIT=RUNSCRIPT FROM 'classpath:net_perf.sql'");
    }

    @After
    public void tearDown()
    {
        if (m_NetPerf != null)
        {
            // Stopped before the properties are cleared, so the running module never sees them
            // vanish.
            m_NetPerf.stopGenericParserModule();
        }
        for (int x = 0; x < PROPERTIES.length; x++)
        {
            System.clearProperty(PROPERTIES[x]);
        }
        // Clearing removed os.name along with the rest, so the value captured at class load is put
        // back.
        System.setProperty("os.name", OS_NAME);
    }

    protected NetPerf start(String osName) throws Exception
    {
        System.setProperty("os.name", osName);
        NetPerf netPerf = new NetPerf();
        // Stored before starting, so a start that throws still leaves the module for tearDown to
        // stop.
        m_NetPerf = netPerf;
        netPerf.startGenericParserModule();
        return netPerf;
    }

    /**
     * Points a command category at a shell script with the given body.
     */
    protected void command(String category, String body) throws Exception
    {
        File script = new File(m_Folder.getRoot(), category + ".sh");
        Files.write(script.toPath(), ("#!/bin/sh\n" + body + "\n").getBytes());
        // ConfigFileSettings reads "<category>.command", so the module runs this script in place
        // of the real command.
        System.setProperty(category + ".command", "sh " + script.getPath());
    }

    /**
     * Publishes one message whole, then waits until the reader has taken it.
     */
    protected void publish(String fileName, String... lines) throws Exception
    {
        File tmp = m_Folder.newFile();
        Files.write(tmp.toPath(), String.join("\n", lines).getBytes());
        File message = new File(m_PublishDir, fileName);
        // Written elsewhere then moved in, so the reader never finds a partly written message.
        Files.move(tmp.toPath(), message.toPath());
        // The reader deletes a message once it takes it, so the file vanishing marks the hand-off.
        waitFor(() -> !message.exists());
    }

    protected List<File> archives(String prefix, int atLeast) throws Exception
    {
        // The list is read again after waiting, so it may hold more than atLeast files.
        waitFor(() -> listArchives(prefix).size() >= atLeast);
        return listArchives(prefix);
    }

    protected List<File> listArchives(String prefix)
    {
        List<File> files = new ArrayList<File>();
        File[] all = m_ArchiveDir.listFiles();
        // Sorted so archives come back in file name order. An empty prefix matches every .xml
        // archive.
        Arrays.sort(all);
        for (File f : all)
        {
            if (f.getName().startsWith(prefix) && f.getName().endsWith(".xml"))
            {
                files.add(f);
            }
        }
        return files;
    }

    /**
     * Each archive read back as the server reads it.
     */
    protected List<Container> read(List<File> archives) throws Exception
    {
        List<Container> containers = new ArrayList<Container>();
        for (File f : archives)
        {
            containers.add(new NetPerfArchiveProcessor().readArchive(f));
        }
        return containers;
    }

    protected static List<DataModel> dataObjects(List<Container> containers)
    {
        List<DataModel> all = new ArrayList<DataModel>();
        for (Container c : containers)
        {
            all.addAll(c.getDataObjects());
        }
        return all;
    }

    protected static DataModel find(List<DataModel> objects, String interfaceName)
    {
        for (DataModel dm : objects)
        {
            // Exact, case-sensitive match, so "_TOTAL" and "_Total" are different names. Returns
            // the first match, or null.
            if (interfaceName.equals(dm.getValue("cmn_net_interface_name")))
            {
                return dm;
            }
        }
        return null;
    }

    /**
     * The first column of each row, or no rows when the table does not exist.
     */
    protected static List<Object> column(String sql) throws SQLException
    {
        List<Object> values = new ArrayList<Object>();
        try (Connection conn = DriverManager.getConnection(System.getProperty("db.url"), "sa", "");
             ResultSet rs = conn.createStatement().executeQuery(sql))
        {
            while (rs.next())
            {
                values.add(rs.getObject(1));
            }
        }
        catch (SQLException e)
        {
            // Only these two error codes are swallowed, the ones taken here to mean a missing
            // table. Any other SQL failure still fails the test.
            if (e.getErrorCode() != 42104 && e.getErrorCode() != 42102)
            {
                throw e;
            }
        }
        return values;
    }

    protected static void waitFor(Condition condition) throws Exception
    {
        // Polls every 50 ms for up to 20 seconds. An exception thrown by the condition ends the
        // wait and propagates.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds())
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
        }
    }

    protected interface Condition
    {
        boolean holds() throws Exception;
    }
}
