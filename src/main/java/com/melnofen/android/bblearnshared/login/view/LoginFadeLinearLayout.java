/*
 * Sets a linear layout's Y translation to a stored fraction of its own height, and waits for the
 * first pre-draw pass when the view has no height yet.
 */
package com.melnofen.android.bblearnshared.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * LinearLayout whose Y translation is set as a fraction of its height
 *
 */
public class LoginFadeLinearLayout extends LinearLayout {

    /**
     * Stored so that a deferred pre-draw pass applies the latest value rather than the one passed
     * when the listener was added.
     */
    private float yTranslateFraction = 0;

    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public LoginFadeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoginFadeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginFadeLinearLayout(Context context) {
        super(context);
    }

    public float getYTranslateFraction() {
        return this.yTranslateFraction;
    }

    public void setYTranslateFraction(float fraction) {
        this.yTranslateFraction = fraction;
        // A height of 0 means the view has not been laid out yet, so the translation is put off to
        // the next pre-draw. The null check keeps at most one listener registered.
        if (this.getHeight() == 0) {
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first and then reapplies the stored fraction. If the
                        // height is still 0, the setter registers a new listener for the following
                        // frame.
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        preDrawListener = null;
                        setYTranslateFraction(yTranslateFraction);
                        return true;
                    }
                };
                this.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            // For example, a height of 400 px and a fraction of 0.5 give a translation of 200 px,
            // and a negative fraction moves the view up.
            setTranslationY(getHeight() * fraction);
        }
    }
}
