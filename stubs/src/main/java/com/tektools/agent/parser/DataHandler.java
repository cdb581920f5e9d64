/*
 * Stand-in for the host framework's data handler base: attached to a callback's parser, it sees
 * each batch before the callback does.
 */
package com.tektools.agent.parser;

public abstract class DataHandler
{
    protected Parser   m_Parser;
    protected Callback m_Callback;

    public DataHandler(GenericParserModule gpm, ParserMgr parserMgr, Callback cb, String name) throws ParserNotFoundException
    {
        m_Parser = parserMgr.getParser(cb);
        if (m_Parser == null)
        {
            throw new ParserNotFoundException(name + " found no parser for callback-->" + cb.getFullName());
        }
        m_Callback = cb;
        m_Parser.addDataHandler(this);
    }

    public abstract void handleParsedData();
}
