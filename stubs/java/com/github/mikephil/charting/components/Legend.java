// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The legend: a coloured square and a label per data set, placed around the chart. */
public class Legend extends ComponentBase {
    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER
    }

    protected LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    protected float mMaxSizePercent = 0.95f;
    protected final List<String> mLabels = new ArrayList<>();
    protected final List<Integer> mColors = new ArrayList<>();
    protected float mFormSize = Utils.convertDpToPixel(8f);
    protected float mFormToTextSpace = Utils.convertDpToPixel(5f);
    protected float mEntrySpace = Utils.convertDpToPixel(6f);
    public float mNeededWidth;
    public float mNeededHeight;
    public float mTextHeightMax;
    public float mTextWidthMax;

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    /** Largest share of the chart's width or height the legend may take. */
    public float getMaxSizePercent() {
        return mMaxSizePercent;
    }

    public void setComputedEntries(List<String> labels, List<Integer> colors) {
        mLabels.clear();
        mLabels.addAll(labels);
        mColors.clear();
        mColors.addAll(colors);
    }

    public List<String> getLabels() {
        return mLabels;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public float getEntrySpace() {
        return mEntrySpace;
    }

    /** Measures the room the entries need: one row below the chart, one column beside it. */
    public void calculateDimensions(Paint labelPaint) {
        labelPaint.setTextSize(mTextSize);
        float rowWidth = 0f;
        mTextWidthMax = 0f;
        mTextHeightMax = 0f;
        for (String label : mLabels) {
            String text = label == null ? "" : label;
            float width = Utils.calcTextWidth(labelPaint, text);
            mTextWidthMax = Math.max(mTextWidthMax, width);
            mTextHeightMax = Math.max(mTextHeightMax, Utils.calcTextHeight(labelPaint, "Ag"));
            // Every label, including a null one and the last, adds the form size, the form-to-text
            // space, its text width and the entry space. MPAndroidChart's full-width measure adds
            // only the form size and stack space for a null label, and no entry space after the
            // last label.
            rowWidth += mFormSize + mFormToTextSpace + width + mEntrySpace;
        }
        boolean beside = mPosition == LegendPosition.RIGHT_OF_CHART || mPosition == LegendPosition.RIGHT_OF_CHART_CENTER
                || mPosition == LegendPosition.LEFT_OF_CHART || mPosition == LegendPosition.LEFT_OF_CHART_CENTER;
        if (beside) {
            mNeededWidth = mFormSize + mFormToTextSpace + mTextWidthMax;
            mNeededHeight = mLabels.size() * (mTextHeightMax + mYOffset);
        } else {
            mNeededWidth = rowWidth;
            mNeededHeight = mLabels.isEmpty() ? 0f : mTextHeightMax;
        }
    }
}
