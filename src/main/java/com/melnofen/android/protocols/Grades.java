/*
 * Names "grades" and takes no parameters, returning null from parameter().
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class Grades implements ProtocolBase
{
    @Override
    public String name()
    {
        return "grades";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }
}
