/*
 * Names the settings protocol; parameter() returns null because it defines no parameter keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class Settings implements Protocol
{
    @Override
    public final String name()
    {
        return "settings";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
