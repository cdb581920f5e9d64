/*
 * Stand-in for the licence server. It always refuses: no setting, property or call makes the
 * server licensed.
 */
package com.tektools.utils.license;

public class LicenseUtils
{
    private static final LicenseUtils s_Instance = new LicenseUtils();

    private LicenseUtils()
    {
    }

    public static LicenseUtils getInstance()
    {
        return s_Instance;
    }

    public boolean isServerLicensed()
    {
        return false;
    }
}
