/*
 * Names the planner_my_interests_ftue protocol; parameter() returns null, since it defines no
 * keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class PlannerMyInterestsFtue implements Protocol
{
    @Override
    public String name()
    {
        return "planner_my_interests_ftue";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }
}
