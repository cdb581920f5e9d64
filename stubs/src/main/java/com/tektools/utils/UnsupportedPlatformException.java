/*
 * Stand-in for the host framework's exception for an operating system that a module does not
 * support. Its message names the running os.name.
 */
package com.tektools.utils;

public class UnsupportedPlatformException extends Exception
{
    private static final long serialVersionUID = 1L;

    public UnsupportedPlatformException()
    {
        super("unsupported platform: " + System.getProperty("os.name"));
    }
}
