/*
 * Toggles an overview description between collapsed and expanded on each "view more" click. It
 * forwards each change to the shared view and tracks the state in a flag that starts collapsed.
 */
package com.melnofen.android.plannerdiscovery.view.presenter;

import android.support.annotation.VisibleForTesting;

import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewOverviewShared;

public class DiscoverItemViewProgramOverviewPresenter {

    @VisibleForTesting
    boolean collapsed = true;

    private DiscoverItemViewOverviewShared overviewShared;

    public DiscoverItemViewProgramOverviewPresenter(DiscoverItemViewOverviewShared overviewShared) {
        this.overviewShared = overviewShared;
    }

    public void onViewMoreClicked() {
        // The first click expands, because the flag starts true; every later click alternates.
        if (collapsed) {
            overviewShared.expandDescription();
            collapsed = false;
        } else {
            overviewShared.shrinkDescription();
            collapsed = true;
        }
    }
}
