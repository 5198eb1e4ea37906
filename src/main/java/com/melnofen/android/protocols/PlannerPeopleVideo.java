/*
 * Names the planner_people_video protocol; parameter() returns its single Params object, whose
 * keys are title, url and total_length.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerPeopleVideo implements Protocol<PlannerPeopleVideo.Params>
{
    public final Params params = new Params();

    @Override
    public final Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "planner_people_video";
    }

    public final class Params implements Parameter
    {
        public final String TITLE = "title";
        public final String URL = "url";
        public final String TOTAL_LENGTH = "total_length";
    }
}
