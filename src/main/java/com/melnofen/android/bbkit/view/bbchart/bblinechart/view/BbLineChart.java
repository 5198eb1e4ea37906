/*
 * A display-only line chart built on the library LineChart. After the base setup, init swaps in
 * BbYAxis axes and custom renderers, then turns off touch, legend, highlight and the right axis.
 * Each calcMinMax first runs preCalcMinMax, which snaps the Y range of the enabled axes to round
 * steps from axisSteps; minMaxAdjusted keeps this to once per setData. notifyDataSetChanged gives
 * the Y axes a zero-decimal formatter and collects projection indices from BbLineDataSet entries
 * into the X axis renderer. calculateOffsets sizes the content area.
 */
package com.melnofen.android.BbKit.view.bbchart.bblinechart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.BbKit.view.bbchart.bblinechart.data.BbLineDataSet;
import com.melnofen.android.BbKit.view.bbchart.bblinechart.renderer.BbLineChartRenderer;
import com.melnofen.android.BbKit.view.bbchart.bblinechart.renderer.BbXAxisRenderer;
import com.melnofen.android.BbKit.view.bbchart.bblinechart.renderer.BbYAxisRenderer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.DefaultValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

@Instrumented
public class BbLineChart extends LineChart {

    /**
     * Candidate label steps in ascending order. preCalcMinMax takes the first one strictly greater
     * than range/(labelCount-2). If the range needs more than 10000 per step, none matches and the
     * range is left unrounded.
     */
    public final static int[] axisSteps = new int[]{1, 2, 5, 7, 10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 70,
            80, 90, 100, 150, 200, 250, 300, 350, 400, 450, 500, 550, 600, 650, 700, 750,
            800, 850, 900, 950, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500,
            6000, 6500, 7000, 7500, 8000, 8500, 9000, 9500, 10000};

    /**
     * Set once preCalcMinMax has written rounded bounds, so later recalculations keep them.
     * setData clears it so new data is rounded again.
     */
    public boolean minMaxAdjusted = false;

    /**
     * Zero-decimal formatter that notifyDataSetChanged assigns to Y axes still using the default
     * one.
     */
    public DefaultValueFormatter valueFormatter = new DefaultValueFormatter(0);

    @Override
    public void setData(LineData data) {
        // Cleared before the data is handed on, so the next calcMinMax rounds the axes for this
        // data.
        minMaxAdjusted = false;
        super.setData(data);
    }

    public BbLineChart(Context context) {
        super(context);
    }

    public BbLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void calcMinMax() {
        // Rounding runs first so the fixed axis min and max it writes are in place when the base
        // class computes the ranges.
        preCalcMinMax();
        super.calcMinMax();

        // Extends the X maximum and the span by the same half unit so the two stay consistent;
        // init starts the X minimum at -0.5.
        mXChartMax += 0.5f;
        mDeltaX += 0.5f;
    }

    @Override
    public void calcModulus() {
        super.calcModulus();
    }

    /**
     * Calculates the offsets of the chart to the border depending on the position of an eventual legend or depending on
     * the length of the y-axis and x-axis labels and their position
     */
    @Override
    public void calculateOffsets() {

        float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;

        // setup offsets for legend
        if (mLegend != null && mLegend.isEnabled()) {

            if (mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART
                    || mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {

                // A side legend takes its needed width, capped at its maximum share of the chart
                // width, plus its X offset on both sides.
                offsetRight += Math.min(mLegend.mNeededWidth,
                        mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent())
                        + mLegend.getXOffset() * 2f;

            } else if (mLegend.getPosition() == Legend.LegendPosition.LEFT_OF_CHART
                    || mLegend.getPosition() == Legend.LegendPosition.LEFT_OF_CHART_CENTER) {

                offsetLeft += Math.min(mLegend.mNeededWidth,
                        mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent())
                        + mLegend.getXOffset() * 2f;

            } else if (mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_LEFT
                    || mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_RIGHT
                    || mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_CENTER) {

                // A legend below the chart needs its height plus the tallest text line, capped at
                // its share of the chart height.
                float maxHeight = Math.min(
                        mLegend.mNeededHeight + mLegend.mTextHeightMax,
                        mViewPortHandler.getChartHeight() * mLegend.getMaxSizePercent());

                offsetBottom += maxHeight;
            }
        }

        // offsets for y-labels

        if (mAxisLeft.needsOffset()) {
            offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft
                    .getPaintAxisLabels());
        }
        if (mAxisRight.needsOffset()) {
            offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight
                    .getPaintAxisLabels());
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            // X labels reserve twice the label height on each side where they are drawn.
            float xlabelheight = mXAxis.mLabelHeight * 2f;

            // offsets for x-labels
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offsetBottom += xlabelheight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetTop += xlabelheight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetBottom += xlabelheight;
                offsetTop += xlabelheight;
            }
        }

        offsetTop += getExtraTopOffset();
        offsetRight += getExtraRightOffset();
        offsetBottom += getExtraBottomOffset();
        offsetLeft += getExtraLeftOffset();

        // Top and bottom keep at least 10dp even when nothing needs room there, while left and
        // right are only kept non-negative.
        float minOffset = Utils.convertDpToPixel(10f);

        mViewPortHandler.restrainViewPort(
                Math.max(0f, offsetLeft),
                Math.max(minOffset, offsetTop),
                Math.max(0f, offsetRight),
                Math.max(minOffset, offsetBottom));

        if (mLogEnabled){
            LogInstrumentation.i("MPAndroidChart", "offsetLeft: " + offsetLeft + ", offsetTop: " + offsetTop + ", offsetRight: " + offsetRight + ", offsetBottom: " + offsetBottom);
            LogInstrumentation.i("MPAndroidChart", "Content: " + mViewPortHandler.getContentRect().toString());
        }

        // The matrices are rebuilt after the viewport change so value-to-pixel mapping uses the
        // new content rectangle.
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    @Override
    public void init() {
        super.init();

        // Replaced after super.init because preCalcMinMax casts both axes to BbYAxis to read their
        // auto-adjust bounds.
        mAxisLeft = new BbYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new BbYAxis(YAxis.AxisDependency.RIGHT);

        // The renderers are recreated after the axes so they draw the new axis objects. The X
        // renderer uses the left axis transformer.
        mRenderer = new BbLineChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new BbXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new BbYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new BbYAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);

        mXChartMin = -0.5f;

        getAxisRight().setEnabled(false);
        getAxisLeft().setStartAtZero(false);
        // Six forced labels give five equal intervals; preCalcMinMax sizes these intervals.
        getAxisLeft().setLabelCount(6, true);

        setDrawGridBackground(false);
        setDescription("");
        setHighlightEnabled(false);

        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);

        // get rid of the legend
        getLegend().setEnabled(false);

        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setSpaceBetweenLabels(0);

        getXAxis().removeAllLimitLines();
        getAxisLeft().removeAllLimitLines();
        getAxisRight().removeAllLimitLines();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Axes with their own formatter keep it; the rest show whole numbers.
        if (mAxisLeft.needsDefaultFormatter()) {
            mAxisLeft.setValueFormatter(valueFormatter);
        }

        if (mAxisRight.needsDefaultFormatter()) {
            mAxisRight.setValueFormatter(valueFormatter);
        }

        if (mXAxisRenderer instanceof BbXAxisRenderer) {
            BbXAxisRenderer bbXAxisRenderer = (BbXAxisRenderer) mXAxisRenderer;
            // Reset on every data change so indices from earlier data do not carry over. With no
            // data it stays null.
            bbXAxisRenderer.setProjectionList(null);

            LineData lineData = getData();
            if (lineData == null) {
                return;
            }

            // The first BbLineDataSet's list is set on the renderer, and lists from later ones are
            // appended to it. Other data sets are skipped.
            List<LineDataSet> lineDataSetList = getData().getDataSets();
            for (LineDataSet lineDataSet : lineDataSetList) {
                BbLineDataSet bbLineDataSet = lineDataSet instanceof BbLineDataSet ? (BbLineDataSet) lineDataSet : null;
                if (bbLineDataSet == null) {
                    continue;
                }

                List<Integer> projectionIndexList = bbLineDataSet.getProjectionIndexList();
                if (bbXAxisRenderer.getProjectionList() == null) {
                    bbXAxisRenderer.setProjectionList(projectionIndexList);
                } else {
                    bbXAxisRenderer.getProjectionList().addAll(projectionIndexList);
                }
            }
        }
    }

    @Override
    public boolean valuesToHighlight() {
        // Always false, so no highlight is ever drawn, matching the disabled touch handling.
        return false;
    }

    /**
     * Rounds the shared Y range of the enabled axes so that labelCount labels fall on multiples of
     * one step from axisSteps. It then writes that range as fixed min and max on each enabled
     * axis. It does nothing once minMaxAdjusted is set, or when no Y axis is enabled.
     */
    public void preCalcMinMax() {
        if (!minMaxAdjusted
                && (mAxisLeft.isEnabled()
                || mAxisRight.isEnabled())) {
            BbYAxis leftYAxis = (BbYAxis) mAxisLeft;
            BbYAxis rightYAxis = (BbYAxis) mAxisRight;

            // Returning here leaves minMaxAdjusted false, so rounding is tried again on the next
            // calcMinMax once both bounds are set.
            if (leftYAxis.isEnabled() && (Float.isNaN(leftYAxis.getMaxValueToAutoAdjust())
                    || Float.isNaN(leftYAxis.getMinValueToAutoAdjust()))) {
                return;
            }

            if (rightYAxis.isEnabled() && (Float.isNaN(rightYAxis.getMaxValueToAutoAdjust())
                    || Float.isNaN(rightYAxis.getMinValueToAutoAdjust()))) {
                return;
            }

            // Takes the lower minimum and higher maximum of the enabled axes. A disabled axis
            // falls back to the other's value.
            float yMin = leftYAxis.isEnabled() ? leftYAxis.getMinValueToAutoAdjust() : Float.MAX_VALUE;
            yMin = Math.min(rightYAxis.isEnabled() ? rightYAxis.getMinValueToAutoAdjust() : yMin, yMin);
            float yMax = leftYAxis.isEnabled() ? leftYAxis.getMaxValueToAutoAdjust() : -Float.MAX_VALUE;
            yMax = Math.max(rightYAxis.isEnabled() ? rightYAxis.getMaxValueToAutoAdjust() : yMax, yMax);

            int labelCount = Math.min(mAxisLeft.getLabelCount(), mAxisRight.getLabelCount());
            int interval = labelCount - 1;

            float range = yMax - yMin;
            int tempInterval = 0;
            // Example: labelCount 6, yMin 13, yMax 87 gives range 74 and 74/4 = 18.5, so the step
            // is 20. With two labels or fewer no step is chosen.
            if (labelCount - 2 > 0) {
                for (int i = 0; i < axisSteps.length; i++) {
                    if (axisSteps[i] > range / (labelCount - 2)) {
                        tempInterval = axisSteps[i];
                        break;
                    }
                }
            }

            if (tempInterval > 0) {
                // Positive minima drop their fraction and are floored to a step multiple: 13
                // becomes 0. Otherwise the minimum moves a whole step past: -3 with step 15
                // becomes -15, and 0 becomes -step.
                if (yMin > 0) {
                    yMin = (int) (yMin - (int) yMin % tempInterval);
                } else {
                    int factor = (int) ((-yMin) / tempInterval + 1);
                    yMin = (-factor) * tempInterval;
                }

                // The snapped minimum is at most one step below yMin and the step exceeds
                // range/(labelCount-2), so this maximum is always above yMax. Example: 0 + 20*5 =
                // 100.
                yMax = yMin + tempInterval * interval;
            }

            if (mAxisLeft.isEnabled()) {
                mAxisLeft.setAxisMaxValue(yMax);
                mAxisLeft.setAxisMinValue(yMin);
            }

            if (mAxisRight.isEnabled()) {
                mAxisRight.setAxisMaxValue(yMax);
                mAxisRight.setAxisMinValue(yMin);
            }

            minMaxAdjusted = true;
        }
    }

    /**
     * Ignored unless the X renderer is a BbXAxisRenderer.
     */
    public void setDashColor(int dashColor) {
        if (mXAxisRenderer instanceof BbXAxisRenderer) {
            ((BbXAxisRenderer) mXAxisRenderer).setDashColor(dashColor);
        }
    }

    /**
     * Ignored unless the X renderer is a BbXAxisRenderer.
     */
    public void setDashGap(int dashWidth, int dashGap) {
        if (mXAxisRenderer instanceof BbXAxisRenderer) {
            ((BbXAxisRenderer) mXAxisRenderer).setDashGap(dashWidth, dashGap);
        }
    }

    /**
     * Casts without a check, so it relies on init having installed a BbXAxisRenderer.
     */
    public void setXAxisRenderBackgroundColor(int[] colors) {
        ((BbXAxisRenderer)mXAxisRenderer).setBackgroundColors(colors);
    }
}
