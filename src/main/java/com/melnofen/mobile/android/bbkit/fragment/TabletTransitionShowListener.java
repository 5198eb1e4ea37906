/*
 * Ends a tablet show by telling the fragment's action listener, if set, that the sub fragment is
 * shown once the transition finishes. The sub view was already made visible before the transition
 * started, so no view is changed here.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TabletTransitionShowListener extends TransitionListenerAdapter {
    public final BbKitParallelTabletFragment fragment;

    public TabletTransitionShowListener(BbKitParallelTabletFragment bbKitParallelTabletFragment) {
        this.fragment = bbKitParallelTabletFragment;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        BbKitParallelFragment.OnFragmentActionListener fragmentActionListener = this.fragment.mActionListener;
        if (fragmentActionListener != null) {
            fragmentActionListener.onSubFragmentShown();
        }
    }
}
