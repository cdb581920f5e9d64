/*
 * Stand-in for the host framework's database constants: an empty interface that the module's own
 * constant interfaces extend.
 */
package com.tektools.constants;

public interface DbConstants
{
}
