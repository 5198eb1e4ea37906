/*
 * A RelativeLayout that, while an animation runs, paints its helper's drawable in place of its
 * normal content. Each constructor creates the helper, registers the view as its own touch
 * listener, enables drawing and, outside the layout editor, builds the drawable from XML
 * attributes. setAnimationType starts a run: it sets the type, raises the helper flag, refreshes
 * drawable state and invalidates. Each onDraw then paints one frame and invalidates for the next
 * until the drawable reports completion, when a ChoiceAnimationRunnable is posted.
 * onCustomizeAnimationEnd clears the flag, resets the drawable and tells the listener which type
 * finished.
 */
package com.melnofen.android.bbkit.view.BbCustomAnimation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;

import unnamed.ChoiceAnimationRunnable;

public class BbCustomAnimationView extends RelativeLayout implements View.OnTouchListener
{
    /**
     * Created on demand by getHelper(); the constructors call it first, so it is set once
     * construction ends.
     */
    public BbCustomAnimationHelper helper;

    /**
     * Returns null when no drawable class was configured or created.
     */
    public BbCustomAnimationDrawableBase getDrawable()
    {
        return getHelper().getDrawable();
    }

    public BbCustomAnimationHelper getHelper()
    {
        if(helper == null)
        {
            helper = new BbCustomAnimationHelper();
        }

        return helper;
    }

    public BbCustomAnimationView(Context context)
    {
        super(context);
        getHelper();
        setOnTouchListener(this);
        // ViewGroups skip onDraw by default; without this the animation frames would never paint.
        setWillNotDraw(false);

        // The layout editor skips reflective drawable creation, so previews show no drawable.
        if(!isInEditMode())
        {
            initDrawable(context, null);
        }
    }

    public BbCustomAnimationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        getHelper();

        setOnTouchListener(this);
        setWillNotDraw(false);

        if(!isInEditMode())
        {
            initDrawable(context, attrs);
        }
    }

    public BbCustomAnimationView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        getHelper();
        setOnTouchListener(this);
        setWillNotDraw(false);

        if(!isInEditMode())
        {
            initDrawable(context, attrs);
        }
    }

    public void initDrawable(Context context, AttributeSet attrs)
    {
        getHelper().initDrawable(context, attrs, this);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // Reserves two extra slots for the merged animating states; only one is merged per call.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if(helper != null && helper.isInAnimation())
        {
            // Only fade-in and fade-out add a state; other types return the base state unchanged.
            switch (getDrawable().getAnimationType())
            {
                case TYPE_FADE_IN:
                {
                    mergeDrawableStates(drawableState, BbCustomAnimationHelper.STATE_FADE_IN_ANIMATION);
                }
                break;
                case TYPE_FADE_OUT:
                {
                    mergeDrawableStates(drawableState, BbCustomAnimationHelper.STATE_FADE_OUT_ANIMATION);
                    return drawableState;
                }
            }
        }

        return drawableState;
    }

    public void onCustomizeAnimationEnd()
    {
        // The flag is cleared before refreshDrawableState so onCreateDrawableState drops the
        // animating state.
        getHelper().setInAnimation(false);
        refreshDrawableState();

        // The type is read before reset() is called, so the listener gets the type that just ran.
        BbCustomAnimationDrawableBase.AnimationType animationType = getDrawable().getAnimationType();

        getDrawable().reset();
        if (getHelper().getAnimatedViewListener() != null)
        {
            getHelper().getAnimatedViewListener().onAnimatedEnd(animationType);
        }
    }

    public void onCustomizeAnimationStart()
    {
        // The flag must be set before refreshDrawableState and invalidate so both the state and
        // onDraw see the running animation.
        getHelper().setInAnimation(true);
        refreshDrawableState();
        invalidate();
        if (getHelper().getAnimatedViewListener() != null)
        {
            getHelper().getAnimatedViewListener().onAnimatedStart(getDrawable().getAnimationType());
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Uses normal layout drawing when not animating, when no drawable exists, or when the type
        // is TYPE_NONE.
        if (!getHelper().isInAnimation() || getDrawable() == null ||
                getDrawable().getAnimationType() == BbCustomAnimationDrawableBase.AnimationType.TYPE_NONE)
        {
            super.onDraw(canvas);
        }
        else
        {
            getDrawable().draw(canvas);

            // A true status keeps the loop going by invalidating for another frame; a false status
            // stops invalidating and posts the runnable on a Handler bound to the drawing thread's
            // looper.
            if (!getDrawable().checkAnimationStatusDelegate())
            {
                new Handler().post(new ChoiceAnimationRunnable(9, this));
            }
            else
            {
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Returns whatever the delegate returns; the base delegate returns false, so touches are
        // not consumed here.
        return onTouchDelegate(view, motionEvent);
    }

    /**
     * Subclass hook for touch handling.
     */
    public boolean onTouchDelegate(View view, MotionEvent motionEvent)
    {
        return false;
    }

    public void setAnimatedViewListener(BbCustomAnimationHelper.IBbCustomAnimatedViewListener animatedViewListener)
    {
        getHelper().setAnimatedViewListener(animatedViewListener);
    }

    /**
     * Silently ignored when no drawable exists; the same holds for setAnimationType and
     * setDuration.
     */
    public void setAnimationBackgroundColor(int color)
    {
        if(getDrawable() != null)
        {
            getDrawable().setBackgroundColor(color);
        }
    }

    /**
     * Any type, TYPE_NONE included, sets the in-animation flag and notifies the listener's start
     * callback.
     */
    public void setAnimationType(BbCustomAnimationDrawableBase.AnimationType animationType)
    {
        if(getDrawable() != null)
        {
            getDrawable().setAnimationType(animationType);
            onCustomizeAnimationStart();
        }
    }

    /**
     * Expects a fully qualified class name; an empty name or one matching the current drawable's
     * class does nothing.
     */
    public void setCustomDrawable(String drawableClassName)
    {
        getHelper().setCustomDrawable(drawableClassName, this);
    }

    public void setDuration(int duration)
    {
        if(getDrawable() != null)
        {
            getDrawable().setDuration(duration);
        }
    }
}
