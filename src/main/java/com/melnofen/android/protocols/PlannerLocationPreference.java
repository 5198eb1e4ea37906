/*
 * Names the planner_location_preference protocol; parameter() returns null, so the protocol
 * defines no parameter keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerLocationPreference implements Protocol
{
    @Override
    public final String name()
    {
        return "planner_location_preference";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
