/*
 * Stand-in for the host framework's network constants: an empty interface that the module's own
 * constant interfaces extend.
 */
package com.tektools.constants.perf.net;

public interface NetConstants
{
}
