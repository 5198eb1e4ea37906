/*
 * Names the planner_favorite_list protocol; parameter() returns null, so there are no parameter
 * keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerFavoriteList implements Protocol
{
    @Override
    public final String name()
    {
        return "planner_favorite_list";
    }

    @Override
    public final Parameter parameter()
    {
        return null;
    }
}
