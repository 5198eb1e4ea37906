/*
 * Names the help protocol; parameter() returns its Params object, whose one key is type.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class Help implements Protocol<Help.Params>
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
        return "help";
    }

    public final class Params implements Parameter
    {
        /**
         * Not final, so its value can be reassigned through any Params reference.
         */
        public String TYPE = "type";
    }
}
