/*
 * Names the hyphenated debug-settings protocol; parameter() returns null, as it defines no
 * parameter keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class DebugSettings implements Protocol
{
    @Override
    public final String name()
    {
        return "debug-settings";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
