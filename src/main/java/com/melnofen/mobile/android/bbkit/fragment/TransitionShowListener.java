/*
 * Tells a BbKitParallelFragment's action listener, if set, that the sub fragment is shown once the
 * transition ends. SubFragmentTransitionRunnable attaches it in showSubPanel, the path for type
 * values other than show and dismiss.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionShowListener extends TransitionListenerAdapter {
    public final BbKitParallelFragment fragment;

    public TransitionShowListener(BbKitParallelFragment bbKitParallelFragment) {
        this.fragment = bbKitParallelFragment;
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
