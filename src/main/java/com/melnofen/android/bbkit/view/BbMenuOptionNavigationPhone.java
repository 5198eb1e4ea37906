/*
 * Provides the navigation menu option: a one-shot animation set as the image background, which
 * startOpenAnimation can restart and which reports to one optional listener when it ends. The base
 * constructors call init(Context) first, and each constructor here then calls init(), so mImage
 * already exists when the background is set.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DefaultBbAnimationDrawable;

public class BbMenuOptionNavigationPhone extends BbMenuOption {

    public BbMenuOptionNavigationPhone(Context context) {
        super(context);
        init();
    }

    public BbMenuOptionNavigationPhone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BbMenuOptionNavigationPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Creates the one-shot drawable on first use and sets it as the image background.
     */
    public void init() {

        // Guarded so that repeated init() calls keep the same drawable and its listener.
        if (mCurrentDrawable == null) {
            final Context context = getContext();
            DefaultBbAnimationDrawable animationDrawable = new DefaultBbAnimationDrawable();
            context.getResources();

            animationDrawable.setOneShot(true);
            mCurrentDrawable = animationDrawable;
            animationDrawable.setAnimationFinishListener(this);
        }

        mImage.setBackground(mCurrentDrawable);
    }

    @Override
    public void onAnimationFinished() {
        super.onAnimationFinished();
        // Forwarded only after the base class has stopped the animation and rewound it to frame 0.
        if (animationFinishedListener != null) {
            animationFinishedListener.onAnimationFinished();
        }
    }

    public void setAnimationFinishedListener(BbMenuOptionNavigationPhoneAnimationListener listener) {
        animationFinishedListener = listener;
    }

    /**
     * Restarts the open animation, finishing a running one first.
     */
    public void startOpenAnimation() {
        // A run in progress is stopped and rewound first, which also notifies the listener, so
        // each start plays from frame 0.
        if (mCurrentDrawable.animating()) {
            onAnimationFinished();
        }
        mCurrentDrawable.start();
    }

    public interface BbMenuOptionNavigationPhoneAnimationListener{
        void onAnimationFinished();
    }

    public BbMenuOptionNavigationPhoneAnimationListener animationFinishedListener;
}
