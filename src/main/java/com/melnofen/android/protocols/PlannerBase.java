/*
 * Names the planner_base protocol; parameter() returns null because it carries no keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerBase implements Protocol
{
    @Override
    public final String name()
    {
        return "planner_base";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
