/*
 * Callback given the group row view when that group's expand or collapse animation starts and when
 * it ends.
 */
package com.melnofen.android.bbaptprograms.adapter;

import android.view.View;

public interface AptProgramOverviewAdapter$OnGroupExpandCollapseListener
{
    void onGroupExpandOrCollapseStarted(View groupTitle, AptProgramOverviewAdapter$AnimationType type);

    void onGroupExpandOrCollapseEnd(View groupTitle, AptProgramOverviewAdapter$AnimationType type);
}
