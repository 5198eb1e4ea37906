/*
 * Material Chip with one fixed look: a close icon is shown, the text and close-icon tint are
 * white, the background is dark grey, and the close drawable is set. The shorter constructors
 * chain to the three-argument one with defStyleAttr 0.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbkit.R;
import com.google.android.material.chip.Chip;

/**
 * Primary use in course filters to persist single chip look
 */
public class  BbKitCourseFilterPersistChip extends Chip {
    public BbKitCourseFilterPersistChip(Context context) {
        this(context, null);
    }

    public BbKitCourseFilterPersistChip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These setters run after super, so they override any of the same values set by XML attributes
     * or a style.
     */
    public BbKitCourseFilterPersistChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCloseIconVisible(true);
        // With this off, the chip is not padded out to the minimum touch-target size.
        setEnsureMinTouchTargetSize(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.bbkit_white));
        setChipBackgroundColorResource(R.color.bbkit_dark_grey);
        setCloseIcon(ContextCompat.getDrawable(getContext(), R.drawable.course_filter_persist_close_chip_icon));
        setCloseIconTint(ContextCompat.getColorStateList(getContext(), R.color.bbkit_white));
    }
}
