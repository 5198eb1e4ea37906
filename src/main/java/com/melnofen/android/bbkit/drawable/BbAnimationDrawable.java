/*
 * Frame animation that records whether it is playing and calls optional listeners when it starts
 * and when its final frame is shown. start notifies the started listener, then sets the running
 * flag. selectDrawable clears the flag and notifies the finished listener once the last frame is
 * selected. stop clears the flag without notifying.
 */
package com.melnofen.android.bbkit.drawable;

import android.graphics.drawable.AnimationDrawable;

public abstract class BbAnimationDrawable extends AnimationDrawable {

    public boolean running;
    public AnimationDrawableStartedListener startedListener;
    public AnimationDrawableFinishedListener finishedListener;

    public boolean animating() {
        return running;
    }


    @Override
    public boolean selectDrawable(int idx) {
        boolean doesIt = super.selectDrawable(idx);

        // Because the flag is cleared here, completion is reported at most once per call to start,
        // even if the frames loop.
        if (running && idx == getNumberOfFrames() - 1) {
            running = false;

            if (null != finishedListener) {
                finishedListener.onAnimationFinished();
            }
        }

        return doesIt;
    }


    public void setAnimationFinishListener(AnimationDrawableFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    public void setAnimationStartedListener(AnimationDrawableStartedListener startedListener) {
        this.startedListener = startedListener;
    }

    @Override
    public void start() {
        // The listener runs before the flag is set and before frames begin.
        if (startedListener != null) {
            startedListener.onAnimationStarted();
        }

        running = true;
        super.start();
    }

    @Override
    public void stop() {
        running = false;
        super.stop();
    }

    public interface AnimationDrawableFinishedListener {
        void onAnimationFinished();
    }

    public interface AnimationDrawableStartedListener {
        void onAnimationStarted();
    }

    public interface AnimationDrawableFailedListener {
        void onAnimationFailed();
    }
}
