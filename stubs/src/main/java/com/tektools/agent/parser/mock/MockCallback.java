/*
 * Stand-in for the host framework's callback of published data (type 2); its category is the
 * published data name.
 */
package com.tektools.agent.parser.mock;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;

public class MockCallback extends Callback
{
    public MockCallback(GenericParserCallback gpc, String dataName)
    {
        super(gpc, dataName);
    }

    public String getDataName()
    {
        return getCategoryName();
    }

    public int getType()
    {
        return 2;
    }
}
