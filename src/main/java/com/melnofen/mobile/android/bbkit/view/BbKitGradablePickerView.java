/*
 * Extends the grade pill so that, in rubric mode, a rubric icon is set as the start compound
 * drawable with padding. When the helper has no text, onDraw paints the rubric icon at the left
 * padding and the helper's tinted icon centered in the remaining width, instead of using the
 * parent's drawing. The rubric drawable and its padding are loaded lazily and cached. setGrade
 * reapplies the rubric flag after the parent updates the grade.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;

/**
 * BbKitGradablePickerView shows grade state and can show a rubric icon
 */

public class BbKitGradablePickerView extends BbKitGradePillView {

    /**
     * Cached on first use, with square bounds taken from the rubric icon size dimension.
     */
    public Drawable rubricDrawable;
    public boolean rubric;
    /**
     * Zero means not yet loaded, so a dimension that resolves to zero is looked up again on every
     * call.
     */
    public int rubricPadding = 0;

    public BbKitGradablePickerView(Context context) {
        this(context, null);
    }

    public BbKitGradablePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbKitGradablePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bounds are set here because setCompoundDrawables and the canvas draw both use the drawable's
     * existing bounds.
     */
    private Drawable getRubricDrawable() {
        if (rubricDrawable == null) {
            rubricDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_rubric_default);
            int intrinsicSize = getResources().getDimensionPixelOffset(R.dimen.bbkit_rubric_icon_size);
            rubricDrawable.setBounds(0, 0, intrinsicSize, intrinsicSize);
        }
        return rubricDrawable;
    }

    private int getRubricDrawablePadding() {
        if (rubricPadding == 0) {
            rubricPadding = getResources().getDimensionPixelOffset(R.dimen.bbkit_rubric_icon_padding);
        }
        return rubricPadding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Custom drawing applies only with rubric on and empty helper text; if the helper icon
        // cannot be loaded, it falls back to the parent's drawing.
        if (rubric && getHelper() != null && TextUtils.isEmpty(getHelper().getText())) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), getHelper().getBitmapResId());
            if (drawable == null) {
                super.onDraw(canvas);
                return;
            }
            DrawableCompat.setTint(drawable, getHelper().getBitmapDrawableTintColor());

            int drawableSize = getIconSize();
            int h = getHeight();
            int w = getWidth();
            int paddingLeft = getPaddingStart();
            Rect rubricBounds = getRubricDrawable().getBounds();

            canvas.save();
            // Integer division centers the rubric icon vertically, rounding down on odd
            // differences.
            canvas.translate(paddingLeft, (h - rubricBounds.height()) / 2);
            getRubricDrawable().draw(canvas);
            canvas.restore();

            // With w=200, drawableSize=40, rubric width 24 and paddingLeft 16, innerTransX =
            // (200-40-24-16)/2 = 60, so the icon starts at x = 16+24+60 = 100. That centers it in
            // the 160 pixels after the rubric, without regard to end padding.
            int innerTransX = (w - drawableSize - rubricBounds.width() - paddingLeft) / 2;
            canvas.translate(paddingLeft + rubricBounds.width() + innerTransX, (h - drawableSize) / 2);

            drawable.setBounds(0, 0, drawableSize, drawableSize);
            drawable.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setGrade(Grade grade) {
        super.setGrade(grade);
        // Sets the rubric drawable and padding again on each grade change, using the stored flag.
        setRubric(this.rubric);
    }

    @Override
    public void setGradeText(String description) {
        super.setGradeText(description);
    }

    /**
     * Sets whether the view displays a Rubric Icon
     *
     * @param isRubric Whether to set a Rubric icon
     */
    public void setRubric(boolean isRubric) {
        this.rubric = isRubric;
        setCompoundDrawablePadding(isRubric ? getRubricDrawablePadding() : 0);
        // Replaces all four compound drawables, so any top, end or bottom drawable is cleared.
        setCompoundDrawables(isRubric ? getRubricDrawable() : null, null, null, null);
    }
}
