import com.tektools.utils.Collectible;

import java.io.File;
import java.util.Arrays;

import mod.sys.perf.net.NetPerf;
import parse.sys.perf.net.NetPerfArchiveProcessor;

/**
 * Starts the module as the host does: NetPerfExample [seconds] [deviceId] [osType]. The module
 * runs for the given seconds, then each archive it wrote is handed to the server's archive
 * processor, and the file and whether it was loaded are printed.
 */
public class NetPerfExample
{
    public static void main(String[] args) throws Exception
    {
        int seconds = args.length > 0 ? Integer.parseInt(args[0]) : 10;
        int deviceId = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        String osType = args.length > 2 ? args[2] : System.getProperty("os.name");

        NetPerf netPerf = new NetPerf();
        netPerf.startGenericParserModule();
        Thread.sleep(seconds * 1000L);
        netPerf.stopGenericParserModule();

        File[] archives = new File(netPerf.getSettings().getValue("archiveDir")).listFiles();
        if (archives == null)
        {
            archives = new File[0];
        }
        Arrays.sort(archives);
        for (int x = 0; x < archives.length; x++)
        {
            boolean loaded = new NetPerfArchiveProcessor().processArchive(archives[x], new Collectible(deviceId, osType));
            System.out.println(archives[x] + (loaded ? " loaded" : " not loaded"));
        }
    }
}
