/*
 * Stand-in for the host framework's collectible: the device an archive was collected from.
 */
package com.tektools.utils;

public class Collectible
{
    private int    m_DeviceId;
    private String m_OsType;

    public Collectible(int deviceId, String osType)
    {
        m_DeviceId = deviceId;
        m_OsType = osType;
    }

    public int getDeviceId()
    {
        return m_DeviceId;
    }

    public String getOsType()
    {
        return m_OsType;
    }
}
