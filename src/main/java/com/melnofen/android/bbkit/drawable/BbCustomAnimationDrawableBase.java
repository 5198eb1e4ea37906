/*
 * Abstract Drawable that holds the shared timing, measured size and host view for step-based
 * animations, and forwards each lifecycle call to a subclass delegate. setAnimationType copies the
 * view's measured size into mWidth and mHeight before calling the delegate, so the view must
 * already be set and measured. draw stamps mLastDrawTimestamp and hands the canvas to
 * drawDelegate, while subclasses implement checkAnimationStatusDelegate as one step per call.
 */
package com.melnofen.android.bbkit.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class BbCustomAnimationDrawableBase extends Drawable {
    public enum AnimationType {
        TYPE_NONE,
        TYPE_FADE_IN,
        TYPE_FADE_OUT
    }

    protected View mView;
    /**
     * Step length and total length in milliseconds; subclasses derive their per-step progress from
     * this pair.
     */
    protected int mInterval = 20;
    protected int mDuration = 1000;
    protected int mWidth;
    protected int mHeight;
    protected long mLastDrawTimestamp = 0;
    protected AnimationType mAnimationType = AnimationType.TYPE_NONE;
    protected int mBackgroundColor;

    public BbCustomAnimationDrawableBase() {
    }

    public BbCustomAnimationDrawableBase(View view) {
        this.mView = view;
    }

    public void initialize() {
        initDelegate();
    }

    /**
     * The type is cleared before the delegate runs, so a subclass sees TYPE_NONE while resetting.
     */
    public void reset() {
        mAnimationType = AnimationType.TYPE_NONE;
        resetDelegate();
    }

    /**
     * Advances one step; both subclasses return true while their animation is still running.
     */
    public abstract boolean checkAnimationStatusDelegate();

    @Override
    public void draw(Canvas canvas) {
        mLastDrawTimestamp = System.currentTimeMillis();
        drawDelegate(canvas);
    }

    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getInterval() {
        return mInterval;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        this.mView = view;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    /**
     * The size is captured only here, so a later resize goes unseen until this is called again.
     */
    public void setAnimationType(AnimationType type) {
        mWidth = mView.getMeasuredWidth();
        mHeight = mView.getMeasuredHeight();

        mAnimationType = type;
        setAnimationTypeDelegate(type);
    }

    public void setDuration(int ms) {
        mDuration = ms;
    }

    public void setInterval(int ms) {
        mInterval = ms;
    }

    /**
     * Alpha and colour filters are ignored.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public abstract void drawDelegate(Canvas canvas);

    public abstract void initDelegate();

    public abstract void resetDelegate();

    public abstract void setAnimationTypeDelegate(AnimationType type);
}
