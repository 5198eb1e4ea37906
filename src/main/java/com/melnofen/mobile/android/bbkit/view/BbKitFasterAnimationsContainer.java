package com.melnofen.mobile.android.bbkit.view;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.AttachStateListener;
import unnamed.FrameLoadTask;
import unnamed.FrameLoader;

/**
 * A faster class for handling key-frame animations
 */
public class BbKitFasterAnimationsContainer {
    public static final boolean DEBUG = false;

    // animation list
    protected BlockingQueue<Drawable> mDrawables;
    protected List<Integer> mAnimationFrameIds;

    public int frameIndex = 0;
    public int colorTintForAnimation = 0;

    public ImageView imageView;
    public FrameLoader animator;
    public Handler handler;
    public boolean drawing = false;
    public boolean running = false;

    public boolean suppressStopCallback = false;
    public int frameCount;

    public BbKitFasterAnimationsContainer(ImageView iv) {
        init(iv);
    }

    // Interface that is called when an animation is stopped
    public interface OnAnimationStoppedListener {
        public void onAnimationStopped();
    }

    // Interface that is called when an animation frame is changed
    // @see setOnAnimationFrameChangedListener()
    public interface OnAnimationFrameChangedListener {
        public void onAnimationFrameChanged(int frameNumber);
    }
    public OnAnimationStoppedListener stoppedListener;
    public OnAnimationFrameChangedListener frameChangedListener;

    /**
     * Clear the current frame
     * Clear the visibility of the current frame, but keep the ImageView visible
     */
    public void clearCurrentFrame() {
        if (imageView != null && imageView.getDrawable() != null) imageView.getDrawable().setAlpha(0);
    }

    /**
     * Get the color tint for the frame animation
     * @return the color to tint the animation
     */
    public int getColorTintForAnimation() {
        return colorTintForAnimation;
    }

    /**
     * Return the blocking queue of current frames that will be drawn
     * @return the current blocking queue of drawables
     */
    public BlockingQueue<Drawable> getDrawablesToBeDrawn() {
        return mDrawables;
    }

    /**
     * Get the list of the current animation frames
     * @return the current list of animation frames
     */
    public List<Integer> getFrameIds() {
        return mAnimationFrameIds;
    }

    public int getPrecachedDrawablesCount() {
        return mDrawables == null ? 0 : mDrawables.size();
    }

    public void init(ImageView iv) {
        // The result is discarded. A null iv throws NullPointerException here.
        iv.getContext();
        this.imageView = iv;

        this.imageView.addOnAttachStateChangeListener(new AttachStateListener(0, this));

        mAnimationFrameIds = new ArrayList<>();
        // Capacity 3 limits how many decoded drawables can be queued at once.
        mDrawables = new LinkedBlockingQueue<Drawable>(3);
    }

    /**
     * Returns whether the animation is currently drawing
     * @return true if the animation is currently drawing, false otherwise
     */
    public boolean isDrawing() {
        return drawing;
    }

    /**
     * Removes all frames
     */
    public synchronized void removeAllFrames() {
        mAnimationFrameIds.clear();
        mDrawables.clear();
    }

    /**
     * Remove the frame at the specified index
     * @param index the index of the frame to remove
     */
    public synchronized void removeFrame(int index) throws IndexOutOfBoundsException {
        // Uses the int overload of List.remove, so it removes by position, not by value. An
        // out-of-range index throws.
        mAnimationFrameIds.remove(index);
    }

    /**
     * Set a color tint for the animation
     * All the frames of the animation will be tinted with the color provided
     * @param color the color you want to tint the animation with
     */
    public void setColorTintForAnimation(int color) {
        colorTintForAnimation = color;
    }

    /**
     * Set frames to draw,
     * @param layoutIds ids of the frames
     * @param frameCount the frame count
     */
    public synchronized void setFrames(int[] layoutIds, int frameCount) {
        // Replaces the whole frame list and also drops any drawables already queued.
        removeAllFrames();

        for (int build : layoutIds) {
            mAnimationFrameIds.add(build);
            // With an empty layoutIds the loop never runs, so frameCount keeps its previous value.
            this.frameCount = frameCount;
        }
    }

    /**
     * Set the listener to be notified when an animation frame is changed
     * @param listener - the listener to be called when a frame is changed
     */
    public void setOnAnimationFrameChangedListener(OnAnimationFrameChangedListener listener) {
        this.frameChangedListener = listener;
    }

    /**
     * Set the listener to be notified when the animation is stopped
     * @param listener - the listener to be called when the animation is stopped
     */
    public void setOnAnimationStoppedListener(OnAnimationStoppedListener listener) {
        this.stoppedListener = listener;
    }

    /**
     * Start the animation
     */
    public synchronized void start() {
        startDelayed(0);
    }

    /**
     * Start the animation after a set delay
     * @param delayMillis - amount of milliseconds to wait until the animation should start
     */
    public synchronized void startDelayed(int delayMillis) {
        running = true;
        // Cancels a loader that is still running before a new one starts filling the same queue.
        if (animator != null && animator.running.get()) {
            animator.cancel();
        }
        frameIndex = 0;
        // When frames are already being drawn, the existing draw loop continues. Only the stale
        // drawables and frameIndex are reset. Otherwise a new main-thread handler starts
        // FrameAnimationTask after delayMillis.
        if (isDrawing()) {
            mDrawables.clear();
        } else {
            // animator not running, start new handler
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new FrameAnimationTask(this, handler), delayMillis);
        }
        FrameLoader loader = new FrameLoader(imageView, mAnimationFrameIds, mDrawables);
        animator = loader;
        // start loading frames in the background
        loader.running.set(true);
        loader.loadTask = loader.executor.submit(new FrameLoadTask(1, loader));
    }

    /**
     * Stop the animation
     * */
    public synchronized void stop() {
        // Clears every pending handler callback and the frame ids. Starting again after stop
        // therefore needs setFrames first.
        running = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        drawing = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        mAnimationFrameIds.clear();
        mDrawables.clear();
    }

    /**
     * Locks the same monitor as the synchronized methods. A forced stop resets the flags without
     * notifying. suppressStopCallback also silences the listener.
     */
    public static void finishAnimation(BbKitFasterAnimationsContainer container, boolean forcedStop) {
        synchronized (container) {
            container.drawing = false;
            container.running = false;
            if (forcedStop) {
                return;
            }
            if (container.stoppedListener != null && !container.suppressStopCallback) {
                container.stoppedListener.onAnimationStopped();
            }
        }
    }

}
