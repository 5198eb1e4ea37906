/*
 * Ends a tablet dismiss. When the transition finishes it sets the sub view to GONE, so later
 * isShown checks return false, and then it tells the fragment's action listener, if one is set,
 * that the sub fragment was dismissed.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TabletTransitionDismissListener extends TransitionListenerAdapter {
    public final BbKitParallelTabletFragment fragment;

    public TabletTransitionDismissListener(BbKitParallelTabletFragment bbKitParallelTabletFragment) {
        this.fragment = bbKitParallelTabletFragment;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        // The sub view is hidden only here, so it stays visible while the main view animates back.
        this.fragment.mViewSub.setVisibility(View.GONE);
        BbKitParallelFragment.OnFragmentActionListener fragmentActionListener = this.fragment.mActionListener;
        if (fragmentActionListener != null) {
            fragmentActionListener.onSubFragmentDismissed();
        }
    }
}
