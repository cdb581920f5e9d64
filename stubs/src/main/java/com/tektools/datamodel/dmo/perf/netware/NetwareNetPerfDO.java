/*
 * Stand-in for the host data model's NetWare network data object: it copies the values it is
 * populated from and is system level when its interface is "_Total" in any case.
 */
package com.tektools.datamodel.dmo.perf.netware;

import com.tektools.datamodel.DataModel;
import com.tektools.datamodel.TekObject;
import com.tektools.datamodel.dmo.perf.NetPerfDO;

public class NetwareNetPerfDO extends NetPerfDO
{
    public DataModel populateFrom(TekObject to)
    {
        copyProperties(this, to);
        setIsSystemLevel(Boolean.valueOf("_Total".equalsIgnoreCase(getCmn_net_interface_name())));
        return this;
    }

    public Float getNetware_net_available_ecbs()
    {
        return (Float)getValue("netware_net_available_ecbs");
    }
}
