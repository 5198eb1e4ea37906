// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Lines over x indices, with an x axis of labels and a y axis on each side (each with its own value
 * range and transformer).
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected XAxis mXAxis;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDrawGridBackground;
    protected Paint mGridBackgroundPaint;
    protected boolean mDragEnabled;
    protected boolean mScaleEnabled;
    protected boolean mPinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Everything is set here rather than in field initialisers, which would run only after the
    // base constructor has called init().
    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mXAxis = new XAxis();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mDrawGridBackground = true;
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mDragEnabled = true;
        mScaleEnabled = true;
        mPinchZoom = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mRenderer.initBuffers();
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxisRenderer.computeAxis(mData.getXVals());
        computeLegend();
        calculateOffsets();
    }

    /**
     * The x range runs from mXChartMin (kept as set) to the last x index; each y axis takes its
     * data's range, or its fixed minimum/maximum, plus some room above and below.
     */
    @Override
    protected void calcMinMax() {
        mData.calcMinMax();
        mXChartMax = Math.max(0, mData.getXValCount() - 1);
        mDeltaX = Math.abs(mXChartMax - mXChartMin);
        calcAxisRange(mAxisLeft, mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT),
                mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        calcAxisRange(mAxisRight, mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT),
                mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
    }

    /** An axis without data of its own takes the other axis' data range. */
    private void calcAxisRange(YAxis axis, float dataMin, float dataMax, float otherMin, float otherMax) {
        if (Float.isNaN(dataMin)) {
            dataMin = Float.isNaN(otherMin) ? 0f : otherMin;
            dataMax = Float.isNaN(otherMax) ? 0f : otherMax;
        }
        boolean customMin = !Float.isNaN(axis.getAxisMinValue());
        boolean customMax = !Float.isNaN(axis.getAxisMaxValue());
        float min = customMin ? axis.getAxisMinValue() : dataMin;
        float max = customMax ? axis.getAxisMaxValue() : dataMax;
        if (axis.isStartAtZeroEnabled()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            if (!axis.isStartAtZeroEnabled()) {
                min -= 1f;
            }
            range = Math.abs(max - min);
        }
        if (!customMax) {
            max += range / 100f * axis.getSpaceTop();
        }
        if (!customMin && !(axis.isStartAtZeroEnabled() && min == 0f)) {
            min -= range / 100f * axis.getSpaceBottom();
        }
        axis.mAxisMinimum = min;
        axis.mAxisMaximum = max;
        axis.mAxisRange = Math.abs(max - min);
    }

    /** Every n-th x label is shown so that the shown ones fit side by side in the content width. */
    public void calcModulus() {
        if (mXAxis == null || !mXAxis.isEnabled() || mData == null) {
            return;
        }
        float width = mViewPortHandler.contentWidth();
        int count = mData.getXValCount();
        // The modulus here comes from the content width alone, as this stub has no zoom;
        // MPAndroidChart divides by the content width times the current x scale, so zooming in
        // there shows more labels.
        mXAxis.mAxisLabelModulus = width <= 0f ? 1 : Math.max(1, (int) Math.ceil(count * mXAxis.mLabelWidth / width));
    }

    /** Room for the legend, the y labels on each side and the x labels above/below the content. */
    @Override
    public void calculateOffsets() {
        float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;
        if (mLegend != null && mLegend.isEnabled()) {
            Legend.LegendPosition position = mLegend.getPosition();
            if (position == Legend.LegendPosition.RIGHT_OF_CHART || position == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {
                offsetRight += Math.min(mLegend.mNeededWidth, mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent()) + mLegend.getXOffset() * 2f;
            } else if (position == Legend.LegendPosition.LEFT_OF_CHART || position == Legend.LegendPosition.LEFT_OF_CHART_CENTER) {
                offsetLeft += Math.min(mLegend.mNeededWidth, mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent()) + mLegend.getXOffset() * 2f;
            } else {
                offsetBottom += Math.min(mLegend.mNeededHeight + mLegend.mTextHeightMax, mViewPortHandler.getChartHeight() * mLegend.getMaxSizePercent());
            }
        }
        if (mAxisLeft.needsOffset()) {
            offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        }
        if (mAxisRight.needsOffset()) {
            offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float labelHeight = mXAxis.mLabelHeight * 2f;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offsetBottom += labelHeight;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetTop += labelHeight;
            } else {
                offsetBottom += labelHeight;
                offsetTop += labelHeight;
            }
        }
        float min = Utils.convertDpToPixel(10f);
        mViewPortHandler.restrainViewPort(Math.max(min, offsetLeft + getExtraLeftOffset()), Math.max(min, offsetTop + getExtraTopOffset()),
                Math.max(min, offsetRight + getExtraRightOffset()), Math.max(min, offsetBottom + getExtraBottomOffset()));
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    protected void prepareOffsetMatrix() {
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasDrawableData()) {
            return;
        }
        // Ranges and matrices are refreshed for the current size before anything is drawn.
        calcModulus();
        prepareValuePxMatrix();
        int lowest = Math.max(0, (int) Math.ceil(mXChartMin));
        int highest = Math.min(mData.getXValCount() - 1, (int) Math.floor(mXChartMax));
        mXAxisRenderer.calcXBounds(lowest, highest);
        mRenderer.calcXBounds(lowest, highest);
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        if (mAxisLeft.isEnabled()) {
            mAxisRendererLeft.renderGridLines(canvas);
        }
        if (mAxisRight.isEnabled()) {
            mAxisRendererRight.renderGridLines(canvas);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        int clip = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(clip);
        // No highlight pass runs here, unlike MPAndroidChart, which draws the values given to
        // highlightValues after the data.
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Drag, scale and pinch-zoom are only stored, as this stub has no touch handling; in
     * MPAndroidChart these settings turn those gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }
}
