/*
 * Implements the progress animation listener with empty methods, so a subclass overrides only the
 * start or end callback it needs.
 */
package com.melnofen.android.BbKit.adapter;

import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;

public class BbAnimationProgressListenerSimpleAdapter implements BbProgressIndicatorView.AnimationProgressListener {
    @Override
    public void onAnimationEnded(ProgressAnimation progressAnimation) {
    }

    @Override
    public void onAnimationStarted(ProgressAnimation progressAnimation) {
    }
}
