/*
 * Names "organization_timeline" and has no parameter set; parameter() returns null.
 */
package com.melnofen.android.protocols;

import unnamed.ProtocolBase;

public final class OrganizationTimeLine implements ProtocolBase
{
    @Override
    public String name()
    {
        return "organization_timeline";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }

}
