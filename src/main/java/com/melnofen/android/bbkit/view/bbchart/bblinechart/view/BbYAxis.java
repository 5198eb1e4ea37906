/*
 * A Y axis that holds the auto-adjust bounds BbLineChart reads before rounding its range. It
 * measures the width it needs as its widest formatted label plus the X offset, using the axis text
 * size and typeface.
 */
package com.melnofen.android.BbKit.view.bbchart.bblinechart.view;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

public class BbYAxis extends YAxis {

    /**
     * NaN means unset. While either bound of an enabled axis is NaN, BbLineChart skips rounding.
     */
    public float maxValueToAutoAdjust = Float.NaN;
    public float minValueToAutoAdjust = Float.NaN;

    public BbYAxis(AxisDependency position) {
        super(position);
    }

    public BbYAxis() {
        super();
    }

    @Override
    public float getRequiredWidthSpace(Paint p) {

        // The text size stays set on the paint. The typeface is restored only if the paint had one
        // before.
        p.setTextSize(mTextSize);

        Typeface originalTypeface = p.getTypeface();
        Typeface newTypeface = mTypeface;
        if (null != newTypeface) {
            p.setTypeface(newTypeface);
        }

        float maxRequiredWidth = getMaxLabelWidth(p);

        if (null != originalTypeface) {
            p.setTypeface(originalTypeface);
        }

        return maxRequiredWidth;
    }

    /**
     * Checks every computed entry. With no entries the width is 0.
     */
    public final float getMaxLabelWidth(Paint p) {

        float maxWidth = 0;

        for (int i = 0; i < mEntries.length; i++) {

            final String text = getFormattedLabel(i);

            float width = Utils.calcTextWidth(p, text) + getXOffset();

            if (width > maxWidth)
                maxWidth = width;
        }

        return maxWidth;
    }

    public float getMaxValueToAutoAdjust() {
        return maxValueToAutoAdjust;
    }

    public void setMaxValueToAutoAdjust(float maxValueToAutoAdjust) {
        this.maxValueToAutoAdjust = maxValueToAutoAdjust;
    }

    public float getMinValueToAutoAdjust() {
        return minValueToAutoAdjust;
    }

    public void setMinValueToAutoAdjust(float minValueToAutoAdjust) {
        this.minValueToAutoAdjust = minValueToAutoAdjust;
    }
}
