package com.melnofen.mobile.android.bbkit.drawable;

import android.graphics.drawable.AnimationDrawable;

/**
 * A animation drawable.
 *
 * @see AnimationDrawable
 */
@Deprecated
abstract public class BbAnimationDrawable extends AnimationDrawable {

    /**
     * Short duration time which can be used for animation.
     */
    public static final int ANIMATION_DURATION_SHORT = 300;

    /**
     * Long duration time which can be used for animation.
     */
    public static final int ANIMATION_DURATION_LONG = 500;


    /**
     * Interface definition for a callback to be invoked when animation has been finished.
     */
    public interface AnimationDrawableFinishedListener {
        void onAnimationFinished();
    }

    /**
     * Interface definition for a callback to be invoked when animation starts.
     */
    public interface AnimationDrawableStartedListener {
        void onAnimationStarted();
    }

    /**
     * Interface definition for a callback to be invoked when animation fails to complete.
     */
    public interface AnimationDrawableFailedListener {
        void onAnimationFailed();
    }

    /**
     * OnAnimationFinishedListener who is registered with the animation.
     */
    public AnimationDrawableFinishedListener animationFinishedListener;

    /**
     * OnAnimationStartedListener who is registered with the animation.
     */
    public AnimationDrawableStartedListener animationStartedListener;

    /**
     * Tag to indicate if the animation is running.
     */
    public boolean running = false;


    /**
     * Callback to watch the drawables used.
     * Trigger the animationFinishedListener when the last resource is displayed.
     *
     * @param idx the resources to be displayed.
     * @return result of the overrided method.
     */
    @Override
    public boolean selectDrawable(int idx) {
        // Super runs first, so the frame is selected before the listener is told.
        boolean result = super.selectDrawable(idx);
        // Fires only while running and on the last frame, for example index 2 of 3 frames.
        // Clearing running first makes the listener fire once per start(). A looping animation
        // therefore reports only its first pass, and after stop() nothing fires. With no frames
        // the index never matches.
        if(running && idx == this.getNumberOfFrames()-1){
            running = false;
            if(animationFinishedListener != null){
                animationFinishedListener.onAnimationFinished();
            }
        }
        return result;
    }

    /**
     * Set the listener to watch animation.
     *
     * @param listener the on animation finished listener
     */
    public void setAnimationFinishListener(AnimationDrawableFinishedListener listener) {
        animationFinishedListener = listener;
    }

    /**
     * Set the listener to watch animation.
     *
     * @param listener the on animation started listener
     */
    public void setAnimationStartedListener(AnimationDrawableStartedListener listener) {
        animationStartedListener = listener;
    }

    /**
     * Start the animation.
     */
    @Override
    public void start() {
        // The started listener runs on every call, even if already running, and before running is
        // set and super.start() runs.
        if (animationStartedListener != null) {
            animationStartedListener.onAnimationStarted();
        }
        running = true;
        super.start();
    }

    /**
     * Return true if the drawable is currently animating.
     *
     * @return true if animation is running.
     */
    public boolean animating(){
        return running;
    }

    /**
     * Stop the animation
     */
    @Override
    public void stop() {
        // Clearing running keeps any later selectDrawable from reporting completion.
        running = false;
        super.stop();
    }
}
