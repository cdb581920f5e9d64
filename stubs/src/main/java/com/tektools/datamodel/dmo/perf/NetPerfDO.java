/*
 * Stand-in for the host data model's network performance data object: typed access to the
 * common (cmn_), Linux (lnx_) and Windows (win_) values.
 */
package com.tektools.datamodel.dmo.perf;

import com.tektools.datamodel.DataModel;

public abstract class NetPerfDO extends DataModel
{
    public String getCmn_net_interface_name()
    {
        return (String)getValue("cmn_net_interface_name");
    }

    public void setCmn_net_interface_name(String value)
    {
        setValue("cmn_net_interface_name", value);
    }

    public Float getCmn_net_packets_in_per_sec()
    {
        return (Float)getValue("cmn_net_packets_in_per_sec");
    }

    public Float getCmn_net_packets_in_errors_per_sec()
    {
        return (Float)getValue("cmn_net_packets_in_errors_per_sec");
    }

    public Float getCmn_net_packets_out_per_sec()
    {
        return (Float)getValue("cmn_net_packets_out_per_sec");
    }

    public Float getCmn_net_packets_out_errors_per_sec()
    {
        return (Float)getValue("cmn_net_packets_out_errors_per_sec");
    }

    public Float getCmn_net_packets_collisions_per_sec()
    {
        return (Float)getValue("cmn_net_packets_collisions_per_sec");
    }

    public Float getCmn_net_bytes_in_per_sec()
    {
        return (Float)getValue("cmn_net_bytes_in_per_sec");
    }

    public Float getCmn_net_bytes_out_per_sec()
    {
        return (Float)getValue("cmn_net_bytes_out_per_sec");
    }

    public Float getLnx_net_compressed_packets_in_per_sec()
    {
        return (Float)getValue("lnx_net_compressed_packets_in_per_sec");
    }

    public Float getLnx_net_packets_in_dropped_per_sec()
    {
        return (Float)getValue("lnx_net_packets_in_dropped_per_sec");
    }

    public Float getLnx_net_compressed_packets_out_per_sec()
    {
        return (Float)getValue("lnx_net_compressed_packets_out_per_sec");
    }

    public Float getLnx_net_carrier_out_errors_per_sec()
    {
        return (Float)getValue("lnx_net_carrier_out_errors_per_sec");
    }

    public Float getLnx_net_frame_alignment_in_errors_per_sec()
    {
        return (Float)getValue("lnx_net_frame_alignment_in_errors_per_sec");
    }

    public Float getLnx_net_fifo_overrun_in_errors_per_sec()
    {
        return (Float)getValue("lnx_net_fifo_overrun_in_errors_per_sec");
    }

    public Float getLnx_net_packets_out_dropped_per_sec()
    {
        return (Float)getValue("lnx_net_packets_out_dropped_per_sec");
    }

    public Float getWin_net_packets_received_unicast_per_sec()
    {
        return (Float)getValue("win_net_packets_received_unicast_per_sec");
    }

    public Float getWin_net_packets_received_discarded()
    {
        return (Float)getValue("win_net_packets_received_discarded");
    }

    public Float getWin_net_packets_out_unicast_per_sec()
    {
        return (Float)getValue("win_net_packets_out_unicast_per_sec");
    }

    public Float getWin_net_packets_outbound_errors()
    {
        return (Float)getValue("win_net_packets_outbound_errors");
    }

    public Float getWin_net_packets_out_non_unicast_per_sec()
    {
        return (Float)getValue("win_net_packets_out_non_unicast_per_sec");
    }

    public Float getWin_net_packets_outbound_discarded()
    {
        return (Float)getValue("win_net_packets_outbound_discarded");
    }

    public Float getWin_net_packets_received_errors()
    {
        return (Float)getValue("win_net_packets_received_errors");
    }

    public Float getWin_net_packets_received_unknown()
    {
        return (Float)getValue("win_net_packets_received_unknown");
    }

    public Float getWin_net_packets_received_non_unicast_per_sec()
    {
        return (Float)getValue("win_net_packets_received_non_unicast_per_sec");
    }
}
