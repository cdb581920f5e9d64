/*
 * Stand-in for the host framework's valid/invalid pattern filter.
 */
package com.tektools.utils;

import java.util.regex.Pattern;

public class ValidInvalidPattern
{
    /**
     * Null for a null or blank setting, else the compiled pattern.
     */
    public static Pattern createPattern(String pattern)
    {
        if (pattern == null || pattern.trim().length() == 0)
        {
            return null;
        }
        return Pattern.compile(pattern);
    }

    /**
     * A value is valid when it fully matches the valid pattern (if any) and does not fully match
     * the invalid pattern (if any). A null value gives nullIsValid.
     */
    public static boolean isValid(Pattern validPattern, Pattern invalidPattern, String value, boolean nullIsValid)
    {
        if (value == null)
        {
            return nullIsValid;
        }
        return (validPattern == null || validPattern.matcher(value).matches())
            && (invalidPattern == null || !invalidPattern.matcher(value).matches());
    }
}
