/*
 * Marks whether a group row is animating open or closed.
 */
package com.melnofen.android.bbaptprograms.adapter;

public enum AptProgramOverviewAdapter$AnimationType
{
    EXPAND,
    COLLAPSE
}
