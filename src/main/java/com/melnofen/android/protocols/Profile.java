/*
 * Names the profile protocol; parameter() always returns null, since no keys exist.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class Profile implements Protocol
{
    @Override
    public String name()
    {
        return "profile";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }
}
