/*
 * Stand-in for the host framework's exception for a callback that has no parser.
 */
package com.tektools.agent.parser;

public class ParserNotFoundException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ParserNotFoundException(String message)
    {
        super(message);
    }
}
