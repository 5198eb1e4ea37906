/*
 * Holds the drawable and state behind a custom-animation view: it builds the drawable by
 * reflection from a class name, keeps the in-animation flag read by the view's drawing and
 * drawable-state code, and stores the listener told about animation start and end. initDrawable
 * reads the class name plus duration, interval and background colour from XML. setCustomDrawable
 * swaps in a drawable of another class at run time, carrying settings over from the current one.
 * The view owns one helper and passes itself in, so the drawable can be bound to that view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.drawable.BbCustomAnimationDrawableBase;

@Deprecated
public class BbCustomAnimationHelper {
    /**
     * listener of animation event
     */
    public static interface IBbCustomAnimatedViewListener {
        public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType);

        public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType);
    }

    /**
     * One-attribute state sets merged into the view's drawable state while a fade in or fade out
     * runs, so state-list resources can react to it.
     */
    public static final int[] STATE_FADE_IN_ANIMATION = {R.attr.state_fade_in_animating};
    public static final int[] STATE_FADE_OUT_ANIMATION = {R.attr.state_fade_out_animating};

    private final static String TAG = "BbCustomAnimationHelper";
    /**
     * Public and non-final, so changing these affects every drawable initialised later whose XML
     * leaves duration or interval out.
     */
    public static int DEFAULT_ANIMATION_DURATION = 1000;
    public static int DEFAULT_ANIMATION_INTERVAL = 20;
    protected BbCustomAnimationDrawableBase mDrawable;
    public IBbCustomAnimatedViewListener animatedViewListener;

    /**
     * Set by the view when an animation starts and cleared when it ends.
     */
    protected boolean mIsInAnimation = false;

    public IBbCustomAnimatedViewListener getAnimatedViewListener() {
        return animatedViewListener;
    }

    public BbCustomAnimationDrawableBase getDrawable() {
        return mDrawable;
    }

    /**
     * dymatically instantiate corresponding Drawable class for customized animation, use default value for attribute missing
     */
    public void initDrawable(Context context, AttributeSet attrs, View view) {
        // Reads with the context theme and no default style, so only attrs and the theme supply
        // values.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.BbCustomAnimationView);

        String typeName = array
                .getString(R.styleable.BbCustomAnimationView_animation_drawable_class_name);

        // With no class name no drawable is created, and any earlier drawable stays as it is.
        if (!TextUtils.isEmpty(typeName)) {
            try {
                // The named class must be loadable, have an accessible no-argument constructor and
                // extend BbCustomAnimationDrawableBase; any other type makes the cast throw
                // ClassCastException out of this method.
                final Class<?> drawableClass = Class.forName(typeName);
                BbCustomAnimationDrawableBase drawable = (BbCustomAnimationDrawableBase) drawableClass
                        .newInstance();

                setDrawable(drawable);
            } catch (ClassNotFoundException e) {
                // An unknown class ends the method early, so the array is recycled here because
                // the recycle at the end is skipped.
                Logr.error(TAG, "Exception caught", e);
                array.recycle();
                return;
            } catch (InstantiationException e) {
                // Instantiation failures fall through; a drawable set earlier, if any, is still
                // configured below from these attributes.
                Logr.error(TAG, "Exception caught", e);
            } catch (IllegalAccessException e) {
                Logr.error(TAG, "Exception caught", e);
            }

            // Settings are applied before initialize so the drawable starts with its final values;
            // with no attributes it gets a duration of 1000 and an interval of 20 from the
            // defaults.
            if (getDrawable() != null) {
                final int backgroundColor = array.getColor(
                        R.styleable.BbCustomAnimationView_animation_background_color, context
                                .getResources().getColor(R.color.bbkit_custom_animation_background));
                final int duration = array
                        .getInteger(R.styleable.BbCustomAnimationView_animation_duration, DEFAULT_ANIMATION_DURATION);
                final int interval = array
                        .getInteger(R.styleable.BbCustomAnimationView_animation_interval, DEFAULT_ANIMATION_INTERVAL);

                getDrawable().setDuration(duration);
                getDrawable().setInterval(interval);
                getDrawable().setBackgroundColor(backgroundColor);
                getDrawable().setView(view);
                getDrawable().initialize();
            }
        }

        array.recycle();
    }

    // used to determine if the animation is in progress - for onDraw invoked
    public boolean isInAnimation() {
        return mIsInAnimation;
    }

    public void setAnimatedViewListener(
            IBbCustomAnimatedViewListener paramIBbCustomAnimatedViewListener) {
        animatedViewListener = paramIBbCustomAnimatedViewListener;
    }

    public void setCustomDrawable(String typeName, View view) {
        // An empty name stands for no current drawable, so any non-empty typeName differs from it.
        String curDrawableType = "";
        if (getDrawable() != null) {
            curDrawableType = getDrawable().getClass().getName();
        }

        // Nothing happens for an empty name or the class already in use, so repeated calls with
        // the same name keep the current drawable and its state.
        if (!TextUtils.isEmpty(typeName)
                && !typeName.equals(curDrawableType)) {
            try {
                final Class<?> drawableClass = Class.forName(typeName);
                BbCustomAnimationDrawableBase drawable = (BbCustomAnimationDrawableBase) drawableClass
                        .newInstance();

                if (drawable != null) {
                    // A first drawable is only bound to the view and keeps its own defaults; a
                    // replacement inherits duration, interval, background colour and view from the
                    // drawable it replaces.
                    if (getDrawable() == null) {
                        drawable.setView(view);
                    } else {
                        drawable.setDuration(getDrawable().getDuration());
                        drawable.setInterval(getDrawable().getInterval());
                        drawable.setBackgroundColor(getDrawable()
                                .getBackgroundColor());
                        drawable.setView(getDrawable().getView());
                    }

                    setDrawable(drawable);
                }
            } catch (ClassNotFoundException e) {
                // Unlike initDrawable, an unknown class here is dropped without logging.
                return;
            } catch (InstantiationException e) {
                Logr.error(TAG, "Exception caught", e);
            } catch (IllegalAccessException e) {
                Logr.error(TAG, "Exception caught", e);
            }
        }
    }

    public void setDrawable(BbCustomAnimationDrawableBase paramBbCustomAnimationDrawableBase) {
        mDrawable = paramBbCustomAnimationDrawableBase;
    }

    // used to determine if the animation is in progress - for onDraw invoked
    public void setInAnimation(boolean paramBoolean) {
        mIsInAnimation = paramBoolean;
    }
}
