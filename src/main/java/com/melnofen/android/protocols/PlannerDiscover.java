/*
 * Names the planner_discover protocol; parameter() returns its one Params object, holding three
 * facet keys for id, type and name plus needs_refresh_data.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerDiscover implements Protocol<PlannerDiscover.Params>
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
        return "planner_discover";
    }

    public final class Params implements Parameter
    {
        public final String FACET_ID = "facet_id";
        public final String FACET_TYPE = "facet_type";
        public final String FACET_NAME = "facet_name";
        public final String NEEDS_REFRESH_DATA = "needs_refresh_data";
    }
}
