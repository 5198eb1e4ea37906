/*
 * Shows an image whose drawable is recoloured by a color filter. The colour comes from a
 * ColorStateList and is picked for the view's current drawable state, and the view adds its own
 * warning state to that state set. The XML constructors read the tint list and the starting
 * warning flag from styled attributes. Each time the drawable state changes the colour is picked
 * again, so calling setWarning refreshes the state and the tint follows.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnofen.mobile.android.bbkit.R;

/**
 * Tintable image view through {@code bbkitTint}.
 */
public class BbKitTintImageView extends AppCompatImageView
{
    /**
     * One-element state set that is merged into the drawable state while warning is true, so an
     * entry in the tint list keyed on that state can match.
     */
    public static final int[] WARNING_STATE_SET =
    {
            R.attr.bbkitStateWarning
    };

    /**
     * Stays null when no tint attribute is given or the single-argument constructor is used;
     * drawableStateChanged then applies no filter.
     */
    public ColorStateList colorStateList;
    public boolean warning;

    public BbKitTintImageView(Context context)
    {
        super(context);
    }

    public BbKitTintImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BbKitTintImageView, 0, 0);
        colorStateList = arr.getColorStateList(R.styleable.BbKitTintImageView_bbkitTint);
        warning = arr.getBoolean(R.styleable.BbKitTintImageView_bbkitStateWarning, false);
        // The TypedArray goes back to the pool here and must not be read afterwards.
        arr.recycle();
    }

    public BbKitTintImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BbKitTintImageView, defStyleAttr, 0);
        colorStateList = arr.getColorStateList(R.styleable.BbKitTintImageView_bbkitTint);
        warning = arr.getBoolean(R.styleable.BbKitTintImageView_bbkitStateWarning, false);
        arr.recycle();
    }

    @Override
    public void drawableStateChanged()
    {
        super.drawableStateChanged();

        if (colorStateList != null)
        {
            // Runs after super so the state is already updated; if no entry in the list matches,
            // the colour is 0, which is fully transparent.
            setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
        }
    }

    public boolean getWarning()
    {
        return warning;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // Asks for one extra slot so there is room for the warning state; mergeDrawableStates
        // writes into the first zero slot of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (warning)
        {
            View.mergeDrawableStates(drawableState, WARNING_STATE_SET);
        }

        return drawableState;
    }

    public void setColorFilter(ColorStateList colorStateList)
    {
        this.colorStateList = colorStateList;
        // The list must be non-null because it is read at once to pick the colour for the current
        // state.
        setColorFilter(colorStateList.getColorForState(getDrawableState(), Color.TRANSPARENT));
    }

    public void setWarning(final boolean warning)
    {
        this.warning = warning;
        // refreshDrawableState rebuilds the state through onCreateDrawableState and then calls
        // drawableStateChanged, which applies the tint again.
        refreshDrawableState();
        invalidate();
    }
}
