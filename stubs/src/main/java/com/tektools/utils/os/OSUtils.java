/*
 * Stand-in for the host framework's operating system helper: short OS names from os.name.
 */
package com.tektools.utils.os;

public class OSUtils
{
    public static String getOSName()
    {
        String osName = System.getProperty("os.name", "");
        String lower = osName.toLowerCase();

        if (lower.equals("aix"))
        {
            return "aix";
        }
        if (lower.equals("hp-ux"))
        {
            return "hpux";
        }
        if (lower.equals("linux"))
        {
            return "linux";
        }
        if (lower.equals("sunos") || lower.equals("solaris"))
        {
            return "sun";
        }
        if (lower.equals("osf1") || lower.equals("digital unix") || lower.equals("tru64"))
        {
            return "tru64";
        }
        if (lower.startsWith("windows"))
        {
            return "win";
        }
        if (lower.equals("netware"))
        {
            return "netware";
        }
        return lower;
    }

    public static boolean isOSType(String osType)
    {
        return getOSName().equals(osType);
    }
}
