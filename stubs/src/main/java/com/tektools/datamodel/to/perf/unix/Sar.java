/*
 * Stand-in for the host data model's sar transfer object: a plain TekObject.
 */
package com.tektools.datamodel.to.perf.unix;

import com.tektools.datamodel.TekObject;

public class Sar extends TekObject
{
}
