/*
 * Names the feedback protocol; parameter() always returns null, since no keys exist.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class Feedback implements Protocol
{
    @Override
    public String name()
    {
        return "feedback";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }
}
