/*
 * Draws an animation drawable held by a helper on a surface, and paces the render thread between
 * frames. After each frame, onFrameFinishUpdate asks the drawable whether its animation is still
 * running. When it has finished, the drawable is reset and an end notice is posted. The thread
 * then waits on the render engine mutex: without a timeout when idle, or for 1 ms while animating.
 * setAnimationType starts an animation under that mutex and wakes the waiting thread with
 * notifyAll. Drawable state refreshes and listener callbacks run through a Handler bound to the
 * thread that built the view.
 */
package com.melnofen.android.BbKit.view.BbCustomAnimation.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.BbKit.view.BbCustomAnimation.BbCustomAnimationHelperBump;
import com.melnofen.android.BbKit.view.BbSurfaceView;

public class BbCustomAnimationSurfaceView extends BbSurfaceView {
    protected BbCustomAnimationHelper mBbCustomAnimationHelper;
    protected Handler mHandler;

    public BbCustomAnimationSurfaceView(Context context) {
        super(context);
        initAnimation(context, null);
    }

    public BbCustomAnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation(context, attrs);
    }

    public BbCustomAnimationSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimation(context, attrs);
    }

    /**
     * In edit mode no helper or drawable is created, but the Handler is created in every case.
     * getHelper must run before initDrawable, because initDrawable dereferences the helper field
     * directly.
     */
    public final void initAnimation(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            getHelper();
            initDrawable(context, attrs);
        }
        mHandler = new Handler();
    }

    public BbCustomAnimationDrawableBase getDrawable() {
        return mBbCustomAnimationHelper.getDrawable();
    }

    /**
     * Lazily creates a bump helper. This runs from the constructor through initAnimation, so a
     * subclass override is dispatched before that subclass's own constructor body runs.
     */
    public BbCustomAnimationHelper getHelper() {
        if (mBbCustomAnimationHelper == null) {
            mBbCustomAnimationHelper = new BbCustomAnimationHelperBump(this);
        }
        return mBbCustomAnimationHelper;
    }

    public void initDrawable(Context context, AttributeSet attrs) {
        mBbCustomAnimationHelper.initDrawable(context, attrs, this);
    }

    /**
     * The animation type is read before reset() so the listener gets the type that just ran,
     * whatever reset does to it. Posting moves the refresh and the callback onto the Handler's
     * looper thread rather than the calling thread.
     */
    public void onCustomizeAnimationEnd() {
        mBbCustomAnimationHelper.setInAnimation(false);
        final BbCustomAnimationDrawableBase.AnimationType animationType = getDrawable().getAnimationType();
        getDrawable().reset();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshDrawableState();
                if (mBbCustomAnimationHelper.getAnimatedViewListener() != null) {
                    mBbCustomAnimationHelper.getAnimatedViewListener().onAnimatedEnd(animationType);
                }
            }
        });
    }

    public void onCustomizeAnimationStart() {
        mBbCustomAnimationHelper.setInAnimation(true);
        final BbCustomAnimationDrawableBase.AnimationType animationType = getDrawable().getAnimationType();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshDrawableState();
                if (mBbCustomAnimationHelper.getAnimatedViewListener() != null) {
                    mBbCustomAnimationHelper.getAnimatedViewListener().onAnimatedStart(animationType);
                }
            }
        });
    }

    @Override
    public void onFrameFinishUpdate() {
        // A false status means the animation has finished, so the end path runs before the thread
        // decides how long to wait.
        if (!getDrawable().checkAnimationStatusDelegate()) {
            onCustomizeAnimationEnd();
        }
        synchronized (mRenderEngine.getMutex()) {
            // wait() releases the mutex. When idle, the thread sleeps until setAnimationType calls
            // notifyAll. While animating, the 1 ms timeout paces frames and briefly frees the
            // lock.
            if (!mBbCustomAnimationHelper.isInAnimation()) {
                try {
                    mRenderEngine.getMutex().wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    mRenderEngine.getMutex().wait(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFrameSizeChanged(int width, int height) {
    }

    @Override
    public void onFrameUpdate(Canvas canvas) {
        getDrawable().draw(canvas);
    }

    public void setAnimatedViewListener(BbCustomAnimationHelper.IBbCustomAnimatedViewListener listener) {
        mBbCustomAnimationHelper.setAnimatedViewListener(listener);
    }

    public void setAnimationType(BbCustomAnimationDrawableBase.AnimationType animationType) {
        // Holding the mutex keeps the type change from interleaving with the render thread's
        // status check and wait. notifyAll sits outside the null check, so a waiting thread is
        // woken even when there is no drawable.
        synchronized (mRenderEngine.getMutex()) {
            if (getDrawable() != null) {
                getDrawable().setAnimationType(animationType);
                onCustomizeAnimationStart();
            }
            mRenderEngine.getMutex().notifyAll();
        }
    }

    public void setCustomDrawable(String animationClass) {
        mBbCustomAnimationHelper.setCustomDrawable(animationClass, this);
    }

    /**
     * A duration set before any drawable exists is dropped, not stored.
     */
    public void setDuration(int duration) {
        if (getDrawable() != null) {
            getDrawable().setDuration(duration);
        }
    }
}
