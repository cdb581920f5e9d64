/*
 * Stand-in for the host framework's parser callback registration: a category (the settings name
 * of a command, or a published data name) and the callback its batches go to.
 */
package com.tektools.agent.parser;

public class Callback
{
    private GenericParserCallback m_GenericParserCallback;
    private String                m_CategoryName;

    public Callback(GenericParserCallback gpc, String categoryName)
    {
        m_GenericParserCallback = gpc;
        m_CategoryName = categoryName;
    }

    public String getName()
    {
        return m_CategoryName;
    }

    /**
     * The category itself; subclasses may decorate getName().
     */
    public String getCategoryName()
    {
        return m_CategoryName;
    }

    public String getFullName()
    {
        return m_GenericParserCallback.getClass().getSimpleName() + "." + getName();
    }

    public int getType()
    {
        return 0;
    }

    public GenericParserCallback getGenericParserCallback()
    {
        return m_GenericParserCallback;
    }
}
