/*
 * Names the login protocol; parameter() returns the Params object created with it, holding the
 * splash_animation and from keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class Login implements Protocol<Login.Params>
{
    public final Params params = new Params();

    @Override
    public Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "login";
    }

    public final class Params implements Parameter
    {
        public final String SPLASH_ANIMATION = "splash_animation";
        public final String FROM = "from";
    }
}
