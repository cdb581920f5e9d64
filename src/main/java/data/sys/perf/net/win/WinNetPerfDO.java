/*
 * Fills a Windows network sample by copying a Network object's properties onto itself, then marks
 * it as system level when its interface name is "_Total" in any letter case.
 */
package data.sys.perf.net.win;

import com.tektools.datamodel.TekObject;
import com.tektools.datamodel.to.perf.win.Network;

import data.sys.perf.net.OSNetPerfDO;

import org.apache.log4j.Logger;

public class WinNetPerfDO extends OSNetPerfDO
{
    private static final long serialVersionUID = -1750384017492667874L;

    private Logger m_Logger;

    public WinNetPerfDO()
    {
        m_Logger = Logger.getLogger(WinNetPerfDO.class.getName());
    }

    /**
     * Returns this on success, and null when the object is not a Network or the copy throws; the
     * exception is logged, not rethrown.
     */
    public OSNetPerfDO handlePopulateFrom(TekObject tekObject)
    {
        OSNetPerfDO retVal = null;

        //if we are populating from a Network
        if (tekObject instanceof Network)
        {
            m_Logger.info("WinNetPerfDO received Network Data");
            try
            {
                Network network = (Network)tekObject;

                //copy all the field values from Network to self
                copyProperties(this, network);

                // With no interface name the flag is not set here, and WinNetContainer then treats
                // a null flag as per-interface data.
                if (getCmn_net_interface_name() != null)
                {
                    if (getCmn_net_interface_name().equalsIgnoreCase("_Total"))
                    {
                        //Persisting _TOTAL Interface
                        setIsSystemLevel(new Boolean(true));
                    }
                    else
                    {
                        //Persisting Unique Interface
                        setIsSystemLevel(new Boolean(false));
                    }
                }

                retVal = this;
            }
            catch (Exception e)
            {
                m_Logger.error("WinNetPerfDO caught exception", e);
            }
        }
        return retVal;
    }
}
