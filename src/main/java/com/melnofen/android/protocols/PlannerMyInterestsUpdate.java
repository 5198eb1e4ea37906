/*
 * Names the planner_my_interests_update protocol; parameter() returns null, so the protocol
 * defines no parameter keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerMyInterestsUpdate implements Protocol
{
    @Override
    public final String name()
    {
        return "planner_my_interests_update";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
