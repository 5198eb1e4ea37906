// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

/** A round chart: drawn in a square around the content's centre, from a rotation angle. */
public abstract class PieRadarChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected float mRotationAngle;
    protected boolean mRotateEnabled;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRotationAngle = 270f;
        mRotateEnabled = true;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        computeLegend();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        mDeltaX = Math.max(0, mData.getXValCount() - 1);
    }

    /** Leaves room for the legend when it sits beside or below the chart. */
    @Override
    public void calculateOffsets() {
        float left = 0f, top = 0f, right = 0f, bottom = 0f;
        if (mLegend != null && mLegend.isEnabled()) {
            Legend.LegendPosition position = mLegend.getPosition();
            if (position == Legend.LegendPosition.RIGHT_OF_CHART || position == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {
                right += Math.min(mLegend.mNeededWidth, mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent()) + mLegend.getXOffset() * 2f;
            } else if (position == Legend.LegendPosition.LEFT_OF_CHART || position == Legend.LegendPosition.LEFT_OF_CHART_CENTER) {
                left += Math.min(mLegend.mNeededWidth, mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent()) + mLegend.getXOffset() * 2f;
            } else {
                bottom += Math.min(mLegend.mNeededHeight + mLegend.mTextHeightMax, mViewPortHandler.getChartHeight() * mLegend.getMaxSizePercent());
            }
        }
        // Only the legend room and the extra offsets decide each side here, with a floor of 10 dp.
        // MPAndroidChart's radar chart also widens that floor to the x-axis label width when those
        // labels are drawn, and this stub does not.
        float min = Utils.convertDpToPixel(10f);
        mViewPortHandler.restrainViewPort(Math.max(min, left + getExtraLeftOffset()), Math.max(min, top + getExtraTopOffset()),
                Math.max(min, right + getExtraRightOffset()), Math.max(min, bottom + getExtraBottomOffset()));
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** Diameter of the round chart: the smaller side of the content area. */
    public float getDiameter() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight());
    }

    public abstract float getRadius();
}
