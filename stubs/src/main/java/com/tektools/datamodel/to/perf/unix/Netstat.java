/*
 * Stand-in for the host data model's netstat transfer object: typed access to its values; the key
 * is the interface name.
 */
package com.tektools.datamodel.to.perf.unix;

import com.tektools.datamodel.TekObject;

public class Netstat extends TekObject
{
    public String getKey()
    {
        return getCmn_net_interface_name();
    }

    public String getCmn_net_interface_name()
    {
        return (String)getValue("cmn_net_interface_name");
    }

    public void setCmn_net_interface_name(String value)
    {
        setValue("cmn_net_interface_name", value);
    }

    public void setCmn_net_packets_in_per_sec(Float value)
    {
        setValue("cmn_net_packets_in_per_sec", value);
    }

    public void setCmn_net_packets_in_errors_per_sec(Float value)
    {
        setValue("cmn_net_packets_in_errors_per_sec", value);
    }

    public void setCmn_net_packets_out_per_sec(Float value)
    {
        setValue("cmn_net_packets_out_per_sec", value);
    }

    public void setCmn_net_packets_out_errors_per_sec(Float value)
    {
        setValue("cmn_net_packets_out_errors_per_sec", value);
    }

    public void setCmn_net_packets_collisions_per_sec(Float value)
    {
        setValue("cmn_net_packets_collisions_per_sec", value);
    }

    public Float getCmn_net_packets_in_total_per_sec()
    {
        return (Float)getValue("cmn_net_packets_in_total_per_sec");
    }

    public Float getCmn_net_packets_in_errors_total_per_sec()
    {
        return (Float)getValue("cmn_net_packets_in_errors_total_per_sec");
    }

    public Float getCmn_net_packets_out_total_per_sec()
    {
        return (Float)getValue("cmn_net_packets_out_total_per_sec");
    }

    public Float getCmn_net_packets_out_errors_total_per_sec()
    {
        return (Float)getValue("cmn_net_packets_out_errors_total_per_sec");
    }

    public Float getCmn_net_packets_collisions_total_per_sec()
    {
        return (Float)getValue("cmn_net_packets_collisions_total_per_sec");
    }
}
