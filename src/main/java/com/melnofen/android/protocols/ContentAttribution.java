/*
 * Names the content_attribution protocol; parameter() returns the Params object built with this
 * instance, whose only key is attribution_name.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class ContentAttribution implements Protocol<ContentAttribution.Params>
{
    public Params params = new Params();

    @Override
    public final Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "content_attribution";
    }

    public final class Params implements Parameter
    {
        public final String ATTRIBUTION_NAME = "attribution_name";
    }
}
