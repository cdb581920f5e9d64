/*
 * Stand-in for the host framework's parser callback: what a parser hands each batch of records to.
 */
package com.tektools.agent.parser;

public interface GenericParserCallback
{
    void handleParsedData(Callback cb, String[] recordNames, boolean isParserFinished);
}
