/*
 * Holds the animation drawable that a host view paints, a flag for whether an animation is
 * running, and an optional start/end listener. initDrawable reads the view's styled attributes,
 * creates the drawable class named there by reflection, then gives it duration, interval,
 * background color and the view before calling initialize(). setCustomDrawable swaps in another
 * drawable class at run time and copies those settings from the current one. BbCustomAnimationView
 * sets the flag at animation start and end, and merges the two state arrays into its drawable
 * state while the flag is set.
 */
package com.melnofen.android.bbkit.view.BbCustomAnimation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class BbCustomAnimationHelper
{
    /**
     * Single-attribute state sets that the host view merges into its drawable state, so state-list
     * resources can react to fade-in or fade-out animating.
     */
    public static final int[] STATE_FADE_IN_ANIMATION = {R.attr.state_fade_in_animating};
    public static final int[] STATE_FADE_OUT_ANIMATION = {R.attr.state_fade_out_animating};
    /**
     * Fallbacks used when the XML attribute is absent; since they are non-final statics,
     * reassigning one changes the default for every helper initialized afterwards.
     */
    public static int DEFAULT_ANIMATION_DURATION = 1000;
    public static int DEFAULT_ANIMATION_INTERVAL = 20;

    /**
     * Stays null until initDrawable or setCustomDrawable creates a drawable; subclasses read it
     * directly.
     */
    protected BbCustomAnimationDrawableBase mDrawable;
    protected boolean mIsInAnimation = false;

    public interface IBbCustomAnimatedViewListener
    {
        void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType);
        void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType);
    }

    /**
     * May be null; every caller in the view checks before notifying.
     */
    public IBbCustomAnimatedViewListener animatedViewListener;

    public IBbCustomAnimatedViewListener getAnimatedViewListener()
    {
        return animatedViewListener;
    }

    public BbCustomAnimationDrawableBase getDrawable()
    {
        return mDrawable;
    }

    public void initDrawable(Context context, AttributeSet attrs, View view)
    {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BbCustomAnimationView);

        // Class.forName needs the fully qualified class name here; an empty or missing attribute
        // skips creation and only recycles the array.
        String drawableClassName = a.getString(R.styleable.BbCustomAnimationView_animation_drawable_class_name);
        if(!TextUtils.isEmpty(drawableClassName))
        {
            try
            {
                // newInstance needs an accessible no-argument constructor on the named class.
                setDrawable((BbCustomAnimationDrawableBase) Class.forName(drawableClassName).newInstance());
            }catch (ClassNotFoundException ex)
            {
                // An unknown class returns and keeps any drawable already set.
                Logr.error("BbCustomAnimationHelper", "Exception caught", ex);
                // This branch returns early, so it must recycle here; the recycle at the end is
                // skipped.
                a.recycle();
                return;
            }catch (InstantiationException ex)
            {
                // Creation failures only log and fall through, so a drawable set earlier on this
                // helper is reconfigured with these attributes instead.
                Logr.error("BbCustomAnimationHelper", "Exception caught", ex);
            }
            catch (IllegalAccessException ex)
            {
                Logr.error("BbCustomAnimationHelper", "Exception caught", ex);
            }

            if (getDrawable() != null)
            {
                // The default color comes from the library's color resource when the attribute is
                // unset.
                int color = a.getColor(R.styleable.BbCustomAnimationView_animation_background_color, context.getResources().getColor(R.color.bb_custom_animation_background));
                int duration = a.getInteger(R.styleable.BbCustomAnimationView_animation_duration, DEFAULT_ANIMATION_DURATION);
                int interval= a.getInteger(R.styleable.BbCustomAnimationView_animation_interval, DEFAULT_ANIMATION_INTERVAL);
                getDrawable().setDuration(duration);
                getDrawable().setInterval(interval);
                getDrawable().setBackgroundColor(color);
                getDrawable().setView(view);
                // initialize() runs last, after duration, interval, color and view are all set.
                getDrawable().initialize();
            }
        }

        // TypedArray must be recycled exactly once on every path.
        a.recycle();
    }

    public boolean isInAnimation()
    {
        return mIsInAnimation;
    }

    public void setAnimatedViewListener(IBbCustomAnimatedViewListener animatedViewListener)
    {
        this.animatedViewListener = animatedViewListener;
    }

    /**
     * Does nothing for an empty name or for the class already in use; for example, with a drawable
     * of class X set, passing X returns at once. Unlike initDrawable, this path never calls
     * initialize() on the new drawable.
     */
    public void setCustomDrawable(String drawableClassName, View view)
    {
        // The empty-string fallback never matches, because empty names return on the next check.
        String previousDrawableClassName = getDrawable() == null ? "" : getDrawable().getClass().getName();

        if(TextUtils.isEmpty(drawableClassName) || drawableClassName.equals(previousDrawableClassName))
        {
            return;
        }

        BbCustomAnimationDrawableBase drawableBase = null;

        try
        {
            drawableBase = (BbCustomAnimationDrawableBase) Class.forName(drawableClassName).newInstance();
        }catch (ClassNotFoundException ex)
        {
            // An unknown class returns without logging and keeps the current drawable.
            return;
        }catch (InstantiationException ex)
        {
            // After a creation failure drawableBase stays null, so nothing below changes.
            Logr.error("BbCustomAnimationHelper", "Exception caught", ex);
        }
        catch (IllegalAccessException ex)
        {
            Logr.error("BbCustomAnimationHelper", "Exception caught", ex);
        }

        if(drawableBase != null)
        {
            if(getDrawable() == null)
            {
                // With no earlier drawable only the view is set; duration, interval and color keep
                // the new drawable's own values, not the DEFAULT_ constants.
                drawableBase.setView(view);
            }
            else
            {
                // Copies timing, color and view from the old drawable, so the view argument is
                // ignored when a drawable already exists.
                drawableBase.setDuration(getDrawable().getDuration());
                drawableBase.setInterval(getDrawable().getInterval());
                drawableBase.setBackgroundColor(getDrawable().getBackgroundColor());
                drawableBase.setView(getDrawable().getView());
            }

            setDrawable(drawableBase);
        }
    }

    public void setDrawable(BbCustomAnimationDrawableBase drawable)
    {
        this.mDrawable = drawable;
    }

    public void setInAnimation(boolean inAnimation)
    {
        this.mIsInAnimation = inAnimation;
    }
}
