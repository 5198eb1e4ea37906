/*
 * Names the planner_personal_information_setting protocol; parameter() returns null, so the
 * protocol has no parameter keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public class PlannerPersonalInformationSetting implements Protocol
{
    @Override
    public String name()
    {
        return "planner_personal_information_setting";
    }

    @Override
    public Parameter parameter()
    {
        return null;
    }
}
