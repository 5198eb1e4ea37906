/*
 * Image view tinted from a ColorStateList that follows its drawable state, with an extra warning
 * state switched on from XML or setWarning. Constructors with attributes read the tint and the
 * initial warning flag. onCreateDrawableState adds the warning state to the view's state.
 * drawableStateChanged then resolves the tint color again against the new state.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melnofen.android.bbkit.R;

/**
 * ImageView that supports a state-aware custom tint and a warning drawable state.
 */
public class BbTintImageView extends AppCompatImageView {

    /**
     * Null means no custom tint; set from XML or through setColorFilter(ColorStateList).
     */
    public ColorStateList customTint;

    public boolean warning;

    /**
     * Merged into the drawable state while warning is true, so a tint list can give that state its
     * own color.
     */
    public static final int[] STATE_WARNING_STATE_SET = {R.attr.state_warning};

    /**
     * No attributes are read here, so customTint stays null and warning stays false until set.
     */
    public BbTintImageView(@NonNull Context context) {
        super(context);
    }

    public BbTintImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbTintImageView, defStyleAttr, 0);
        customTint = a.getColorStateList(R.styleable.BbTintImageView_custom_tint);
        warning = a.getBoolean(R.styleable.BbTintImageView_state_warning, false);
        a.recycle();
        // Applied at once against the current drawable state; a state the list does not cover
        // resolves to transparent.
        if (customTint != null) setColorFilter(customTint);
    }

    public BbTintImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbTintImageView, 0, 0);
        customTint = a.getColorStateList(R.styleable.BbTintImageView_custom_tint);
        warning = a.getBoolean(R.styleable.BbTintImageView_state_warning, false);
        a.recycle();
        if (customTint != null) setColorFilter(customTint);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // A stateless list is skipped because its single color was already applied when the list
        // was set.
        if (customTint != null && customTint.isStateful()) {
            setColorFilter(customTint.getColorForState(
                    getDrawableState(), Color.TRANSPARENT));
        }
    }

    public boolean getWarning() {
        return this.warning;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the warning state fits when merged into the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (warning) {
            mergeDrawableStates(drawableState, STATE_WARNING_STATE_SET);
        }

        return drawableState;
    }

    /**
     * Storing the list in customTint lets later state changes resolve it again; the color for the
     * current state, or transparent when none matches, is applied now.
     */
    public void setColorFilter(@NonNull ColorStateList colorStateList) {
        customTint = colorStateList;
        setColorFilter(customTint.getColorForState(getDrawableState(), Color.TRANSPARENT));
    }

    public void setWarning(boolean warning) {

        this.warning = warning;
        // Rebuilding the drawable state runs onCreateDrawableState with the new flag and then
        // drawableStateChanged, which reapplies the tint.
        refreshDrawableState();
        invalidate();
    }
}
