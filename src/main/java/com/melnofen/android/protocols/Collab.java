/*
 * Names the collab protocol; parameter() returns the one Params object holding its four key
 * strings.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class Collab implements Protocol
{

    public Params params = new Params();

    @Override
    public String name()
    {
        return "collab";
    }

    @Override
    public Parameter parameter()
    {
        return params;
    }

    public final class Params implements Parameter
    {
        public final String HOST = "host";
        public final String TYPE = "type";
        public final String TOKEN = "token";
        /**
         * This key value is camelCase, unlike the three single-word lowercase keys above it.
         */
        public final String INVITE_TOKEN = "inviteToken";
    }
}
