/*
 * A radio button that draws its own button drawable, taken from the radioDrawable attribute,
 * placed inside the view by the view's gravity and painted over the standard radio button drawing.
 * The overrides keep that drawable wired to the view: its callback, drawable state, hotspot,
 * visibility and invalidation checks all follow the view.
 */
package com.melnofen.android.collaborate.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.melnofen.android.collaborate.R;

/**
 * The radio button that can handle the drawable states.
 */
public class BbRadioButton extends RadioButton {

    /**
     * The drawable this view positions and draws itself; null means nothing extra is drawn.
     */
    private Drawable buttonDrawable;

    public BbRadioButton(Context context) {
        this(context, null);
    }

    public BbRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    /**
     * Always clickable; styled attributes resolve against the radio button style by default, and a
     * missing radioDrawable attribute leaves no drawable set.
     */
    public BbRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CollabRadioButton, defStyleAttr, 0);
        setButtonDrawable(typedArray.getDrawable(R.styleable.CollabRadioButton_radioDrawable));
        typedArray.recycle();
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        // Setting the same drawable again does nothing. The old drawable loses its callback and
        // pending scheduled frames so it no longer invalidates this view.
        if (buttonDrawable != drawable) {
            if (buttonDrawable != null) {
                buttonDrawable.setCallback(null);
                unscheduleDrawable(buttonDrawable);
            }

            buttonDrawable = drawable;

            // The new drawable gets this view as its callback, the current drawable state and
            // visibility matching the view, and the view's minimum height becomes the drawable's
            // intrinsic height.
            if (drawable != null) {
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                drawable.setVisible(getVisibility() == VISIBLE, false);
                setMinHeight(drawable.getIntrinsicHeight());
            }
        }
    }

    @Override
    public Drawable getButtonDrawable() {
        return buttonDrawable;
    }

    /**
     * Bounds are computed at each draw from the intrinsic size and gravity: a 48 px tall view with
     * a 24 px drawable and CENTER_VERTICAL gives top 12, bottom 36. Only BOTTOM, CENTER_VERTICAL,
     * RIGHT and CENTER_HORIZONTAL move it; other gravities leave it at the top-left corner.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int top = 0;
        Drawable buttonDrawable = this.buttonDrawable;
        if (buttonDrawable != null) {
            final int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int drawableHeight = buttonDrawable.getIntrinsicHeight();
            final int drawableWidth = buttonDrawable.getIntrinsicWidth();
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    top = getHeight() - drawableHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    top = (getHeight() - drawableHeight) / 2;
                    break;
            }
            int bottom = top + drawableHeight;

            int left = 0;
            int horizontalGravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (horizontalGravity) {
                case Gravity.RIGHT:
                    left = getWidth() - drawableWidth;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    left = (getWidth() - drawableWidth) / 2;
                    break;
            }
            int right = left + drawableWidth;

            buttonDrawable.setBounds(left, top, right, bottom);
        }

        // The drawable is drawn after super.onDraw, so it paints over what the superclass draws.
        super.onDraw(canvas);

        if (buttonDrawable != null) {
            buttonDrawable.draw(canvas);
        }
    }

    /**
     * Pushes the view's new drawable state to the drawable and redraws so a check or press change
     * shows.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        Drawable buttonDrawable = this.buttonDrawable;
        if (buttonDrawable != null) {
            int[] state = getDrawableState();
            buttonDrawable.setState(state);
            invalidate();
        }
    }

    /**
     * Forwards the touch point so hotspot-aware drawables such as ripples start at the finger;
     * only on Lollipop and later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (buttonDrawable != null) {
            buttonDrawable.setHotspot(x, y);
        }
    }

    /**
     * Lets the drawable's own invalidation requests through, which the view would otherwise ignore
     * for a drawable it does not know.
     */
    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == buttonDrawable;
    }

    /**
     * Also skips any state transition animation in the drawable.
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (buttonDrawable != null) {
            buttonDrawable.jumpToCurrentState();
        }
    }

}
