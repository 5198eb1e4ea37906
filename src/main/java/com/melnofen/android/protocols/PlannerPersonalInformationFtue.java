/*
 * Names the planner_personal_information_ftue protocol; parameter() returns null, so the protocol
 * has no parameter keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerPersonalInformationFtue implements Protocol
{
    @Override
    public final String name()
    {
        return "planner_personal_information_ftue";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
