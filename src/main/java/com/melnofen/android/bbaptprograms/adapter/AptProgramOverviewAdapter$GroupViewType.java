/*
 * Picks which of two layouts a group row is drawn with.
 */
package com.melnofen.android.bbaptprograms.adapter;

public enum AptProgramOverviewAdapter$GroupViewType
{
    COMPLETENESS_STATEMENT,
    NORMAL_ITEM
}
