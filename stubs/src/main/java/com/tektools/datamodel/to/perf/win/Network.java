/*
 * Stand-in for the host data model's Windows network transfer object: a plain TekObject.
 */
package com.tektools.datamodel.to.perf.win;

import com.tektools.datamodel.TekObject;

public class Network extends TekObject
{
}
