/*
 * Stand-in for the host framework's parser of published data: its batches are built from
 * published messages by the ParserMessageReader.
 */
package com.tektools.agent.parser.mock;

import com.tektools.agent.parser.Parser;

public class MockParser extends Parser
{
    public MockParser(MockCallback mc)
    {
        super(mc);
    }
}
