/*
 * Names the logout protocol; parameter() returns its single Params object, whose only key is
 * terminate.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class Logout implements Protocol<Logout.Params>
{
    public final Params params = new Params();

    @Override
    public final Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "logout";
    }

    public final class Params implements Parameter
    {
        public final String TERMINATE = "terminate";
    }
}
