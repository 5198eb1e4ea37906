/*
 * RadioButton that draws its own button drawable, taken from a styleable attribute, instead of the
 * superclass's. The drawable is placed inside the view by the view's gravity and painted over the
 * normal content. The overrides keep its state, hotspot, visibility callbacks and invalidation
 * tied to this view.
 */
package com.melnofen.android.BbKit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.melnofen.android.BbKit.R;

/**
 * RadioButton that draws the drawable from the custom "buttonDrawable" attribute itself,
 * positioned by the view's gravity, and keeps its minimum height at the drawable's
 * intrinsic height.
 */
public class BbRadioButton extends RadioButton {

    /**
     * Held here rather than in the superclass; getButtonDrawable returns this field.
     */
    public Drawable buttonDrawable;

    public BbRadioButton(Context context) {
        this(context, null);
    }

    public BbRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public BbRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setClickable(true);

        // Reads the drawable using the default style passed in, which is
        // android.R.attr.radioButtonStyle for the shorter constructors.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbRadioButton, defStyle, 0);

        Drawable drawable = typedArray.getDrawable(R.styleable.BbRadioButton_buttonDrawable);

        setButtonDrawable(drawable);
        typedArray.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);

        if (buttonDrawable != null) {
            buttonDrawable.setHotspot(x, y);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        if (buttonDrawable != null) {
            int[] myDrawableState = getDrawableState();
            buttonDrawable.setState(myDrawableState);
            invalidate();
        }
    }

    @Override
    public Drawable getButtonDrawable() {
        return buttonDrawable;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (buttonDrawable != null) {
            buttonDrawable.jumpToCurrentState();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        final Drawable buttonDrawable = this.buttonDrawable;

        if (buttonDrawable != null) {
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int horizontalGravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            final int height = buttonDrawable.getIntrinsicHeight();
            final int width = buttonDrawable.getIntrinsicWidth();

            int top = 0;

            switch (verticalGravity) {
                case Gravity.CENTER_VERTICAL:
                    top = (getHeight() - height) / 2;
                break;
                case Gravity.BOTTOM:
                    top = getHeight() - height;
                break;
            }

            int left = 0;

            switch (horizontalGravity) {
                case Gravity.CENTER_HORIZONTAL:
                    left = (getWidth() - width) / 2;
                break;
                case Gravity.RIGHT:
                    left = getWidth() - width;
                break;
            }

            buttonDrawable.setBounds(left, top, left + width, top + height);
        }

        // The drawable is drawn after the superclass, so it appears above the view's own content.
        super.onDraw(canvas);

        if (buttonDrawable != null) {
            buttonDrawable.draw(canvas);
        }
    }

    /**
     * Replaces the drawn button drawable, keeps it in sync with the view's state and
     * visibility, and sets the minimum height to the drawable's intrinsic height.
     *
     * @param drawable : the custom checked radio state check box
     */
    @Override
    public void setButtonDrawable(Drawable drawable) {

        // Setting the same drawable again does nothing. The old one is detached, so it no longer
        // invalidates or schedules on this view.
        if (buttonDrawable != drawable) {

            if (buttonDrawable != null) {
                buttonDrawable.setCallback(null);
                unscheduleDrawable(buttonDrawable);
            }

            buttonDrawable = drawable;

            if (drawable != null) {
                // Because super.setButtonDrawable is never called, the drawable given here is not
                // passed to the superclass.
                drawable.setCallback(this);

                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                drawable.setVisible(getVisibility() == VISIBLE, false);
                // Keeps the view at least as tall as the drawable.
                setMinHeight(drawable.getIntrinsicHeight());
            }
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepts invalidations from the button drawable, so its changes and animations redraw
        // this view.
        return super.verifyDrawable(who) || (who == buttonDrawable);
    }
}
