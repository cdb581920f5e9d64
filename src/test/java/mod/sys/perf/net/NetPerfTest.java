/*
 * Starting the module under an operating system name it does not support must throw
 * UnsupportedPlatformException.
 */
package mod.sys.perf.net;

import com.tektools.utils.UnsupportedPlatformException;

import org.junit.Test;

public class NetPerfTest extends NetPerfTestCase
{
    @Test(expected = UnsupportedPlatformException.class)
    public void unsupportedOsThrows() throws Exception
    {
        start("Plan 9");
    }
}
