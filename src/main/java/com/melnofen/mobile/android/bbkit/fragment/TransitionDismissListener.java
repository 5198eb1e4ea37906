/*
 * Hides the sub view of a BbKitParallelFragment when a transition ends, then reports the dismissal
 * to the fragment's action listener if one is set. It matches the tablet listener but accepts the
 * base fragment type.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionDismissListener extends TransitionListenerAdapter {
    public final BbKitParallelFragment fragment;

    public TransitionDismissListener(BbKitParallelFragment bbKitParallelFragment) {
        this.fragment = bbKitParallelFragment;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        this.fragment.mViewSub.setVisibility(View.GONE);
        BbKitParallelFragment.OnFragmentActionListener fragmentActionListener = this.fragment.mActionListener;
        if (fragmentActionListener != null) {
            fragmentActionListener.onSubFragmentDismissed();
        }
    }
}
