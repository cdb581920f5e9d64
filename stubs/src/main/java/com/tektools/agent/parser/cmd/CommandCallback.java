/*
 * Stand-in for the host framework's callback of a command parser (type 1).
 */
package com.tektools.agent.parser.cmd;

import com.tektools.agent.parser.Callback;
import com.tektools.agent.parser.GenericParserCallback;

public class CommandCallback extends Callback
{
    public CommandCallback(GenericParserCallback gpc, String categoryName)
    {
        super(gpc, categoryName);
    }

    public int getType()
    {
        return 1;
    }
}
