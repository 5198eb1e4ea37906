package com.melnofen.mobile.android.bbkit.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A simple class for view custom drawing and animation based on the view
 * object. This class is handy if you have to do some customized drawing and
 * animation.
 * <p>
 * If your animated drawing needs dynamic data, subclass this class and
 * implement the delegate functions.
 */
@Deprecated
public abstract class BbCustomAnimationDrawableBase extends Drawable {

    /**
     * The object member that can trigger onDraw() function of the view.
     */
    protected View mView;

    /**
     * The animation type if you want to have a self-animation.
     */
    public enum AnimationType
    {
        TYPE_NONE,      // No animation at all.
        TYPE_FADE_IN,   // Fade in as the time pass by.
        TYPE_FADE_OUT,  // Fade out as the time pass by.
    }
    protected AnimationType mAnimationType;

    /**
     * The animation frame interval.
     */
    protected int mInterval;

    /**
     * The animation duration.
     */
    protected int mDuration;

    /**
     * The timestamp of the last draw time of the view.
     */
    protected long mLastDrawTimestamp;

    /**
     * The background color of the entire view.
     */
    protected int mBackgroundColor;

    /*
     * The width and height of the parent view.
     */
    protected int mWidth, mHeight;
    /**
     * Constructor. It will initialize the necessary information.
     * Do NOT add initialize() or setAnimationType() in the construct function,
     * because it is a virtual function and will be overrided by its child
     * class, which will introduce unwanted behaviors.
     */
    public BbCustomAnimationDrawableBase(){
        // Defaults are one frame every 20 ms for 1000 ms, about 50 frames. The timestamp stays 0
        // until the first draw().
        mInterval = 20;
        mDuration = 1000;
        mLastDrawTimestamp = 0;
        mAnimationType = AnimationType.TYPE_NONE;
    }

    /**
     * Constructor. It will initialize the necessary information.
     * Do NOT add initialize() or setAnimationType() in the construct function,
     * because it is a virtual function and will be overrided by its child
     * class, which will introduce unwanted behaviors.
     *
     * @param view the parent view.
     */
    public BbCustomAnimationDrawableBase(View view) {
        mInterval = 20;
        mDuration = 1000;
        mLastDrawTimestamp = 0;
        mAnimationType = AnimationType.TYPE_NONE;
        // mView may also be set later through setView. Either way it must be set before
        // setAnimationType.
        mView = view;
    }

    /**
     * Get the animation type.
     *
     * @return the animation type.
     */
    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    /**
     * Get the background color of the view.
     *
     * @return the background color.
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Get the animation interval.
     *
     * @return the animation interval.
     */
    public int getInterval() {
        return mInterval;
    }

    /**
     * Get the animation duration.
     *
     * @return the animation duration.
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * Color filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * The opacity is not known.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Disallow modifying the alpha value.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Get the parent view.
     *
     * @return the parent view.
     */
    public View getView() {
        return mView;
    }

    /**
     * Set the animation interval.
     *
     * @param interval the animation interval. The unit is in milliseconds.
     */
    public void setInterval(int interval) {
        mInterval = interval;
    }

    /**
     * Set the animation duration.
     *
     * @param duration the animation duration. The unit is in milliseconds.
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Set the background color.
     *
     * @param color the background color.
     */
    public void setBackgroundColor(int color) { mBackgroundColor = color; }

    /**
     * Set the self-animation type. By default, it is none of animation.
     *
     * @param type the animation type.
     */
    public void setAnimationType(AnimationType type) {
        // Needs a non-null mView. The measured size is 0 until the view has been measured, so
        // calling this before layout records zero width and height. mWidth and mHeight are updated
        // only here.
        mWidth = mView.getMeasuredWidth();
        mHeight = mView.getMeasuredHeight();
        // Width, height and type are set before the delegate runs, so the subclass sees the new
        // values.
        mAnimationType = type;

        // Call the setAnimationType delegate function at the end of this function.
        // This delegate function is implemented by the child class for its own
        // method and is part of the processing of this function.
        setAnimationTypeDelegate(type);
    }

    /**
     * Set the parent view for a certain animation drawable.
     * It is needed when the parent view is not passed to the constructor,
     * and should be called before {@link #setAnimationType(AnimationType)}.
     *
     * @param view the parent view.
     */
    public void setView(View view) {
        mView = view;
    }

    /**
     * Initialize the animation related information. Note that the function
     * contains only the common initializations of all animation drawables.
     * The initialization of customized animation drawables is done in
     * {@link #initDelegate()}.
     */
    public void initialize() {
        // Only the subclass hook runs. The base class holds no shared state to set up here.
        initDelegate();
    }

    /**
     * Reset the animation related information. Note that the function
     * contains only the common "reset" of all animation drawables.
     * The "reset" of customized animation drawables is done in {@link #resetDelegate()}.
     */
    public void reset() {
        // The type is reset before resetDelegate, so the subclass sees TYPE_NONE.
        mAnimationType = AnimationType.TYPE_NONE;
        resetDelegate();
    }

    /**
     * The function is called when the parent view is being drawn.
     */
    @Override
    public void draw(Canvas canvas) {
        // The timestamp is taken before drawDelegate, so the delegate reads the time of the
        // current draw.
        mLastDrawTimestamp = System.currentTimeMillis();
        drawDelegate(canvas);
    }

    /**
     * This delegate function implement the specific part of the initialization
     * of this class. All the customized initializations should be done in
     * this function.
     */
    public abstract void initDelegate();

    /**
     * This delegate function implement the specific part of the reset of this
     * class. All the customized resets should be done in this function.
     */
    public abstract void resetDelegate();

    /**
     * The delegate function will be called when an animation type of a view has
     * been set.
     *
     * @param type the animation type.
     */
    public abstract void setAnimationTypeDelegate(AnimationType type);

    /**
     * The delegate function contains the customized part of the drawing operations of the
     * animation drawable.
     *
     * @param canvas the drawing canvas.
     */
    public abstract void drawDelegate(Canvas canvas);

    /**
     * Check the state of the parent view for a self-animating drawable.
     *
     * @return true if the parent view is not in animation easing, false otherwise.
     */
    public abstract boolean checkAnimationStatusDelegate();
}
