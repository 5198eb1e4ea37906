/*
 * Names the planner_program_list protocol; parameter() returns null, so there are no parameter
 * keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerProgramList implements Protocol
{
    @Override
    public final String name()
    {
        return "planner_program_list";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
