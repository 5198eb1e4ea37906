// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws chart data: it keeps the data, the view port (content area inside the
 * offsets), the legend and the animator, and leaves the drawing of the data to its renderer.
 * Subclasses set their parts up in init(), which the constructors call.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected boolean mDataNotSet = true;
    protected boolean mLogEnabled = false;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected float mXChartMin = 0f;
    protected float mXChartMax = 0f;
    protected float mDeltaX = 1f;
    protected boolean mHighlightEnabled = true;
    protected boolean mTouchEnabled = true;
    protected Highlight[] mIndicesToHighlight;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(Utils.convertDpToPixel(9f));
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
    }

    /** Takes new data and works out ranges, offsets and renderer buffers for it. */
    public void setData(T data) {
        if (data == null) {
            return;
        }
        mDataNotSet = false;
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public abstract void notifyDataSetChanged();

    protected abstract void calcMinMax();

    protected abstract void calculateOffsets();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        if (mData != null) {
            notifyDataSetChanged();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataNotSet || mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }

    /** Whether there is data to draw; onDraw of the subclasses draws only then. */
    protected boolean hasDrawableData() {
        return !mDataNotSet && mData != null && mViewPortHandler.hasChartDimens();
    }

    protected void drawDescription(Canvas c) {
        if (mDescription != null && !mDescription.isEmpty()) {
            c.drawText(mDescription, getWidth() - mViewPortHandler.offsetRight() - 10f,
                    getHeight() - mViewPortHandler.offsetBottom() - 10f, mDescPaint);
        }
    }

    /** Fills the legend with one entry per data set: its label and its first colour. */
    protected void computeLegend() {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (mData != null) {
            // A pie data set also gets a single legend entry here, unlike MPAndroidChart, which
            // lists each slice with its x label and colour.
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
        mLegend.setComputedEntries(labels, colors);
        mLegend.calculateDimensions(mLegendLabelPaint);
    }

    /** Draws the legend entries in a row below the content, or in a column beside it. */
    protected void drawLegend(Canvas c) {
        if (mLegend == null || !mLegend.isEnabled()) {
            return;
        }
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        float form = mLegend.getFormSize();
        float textHeight = mLegend.mTextHeightMax;
        List<String> labels = mLegend.getLabels();
        List<Integer> colors = mLegend.getColors();
        Legend.LegendPosition position = mLegend.getPosition();
        boolean right = position == Legend.LegendPosition.RIGHT_OF_CHART || position == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
        boolean left = position == Legend.LegendPosition.LEFT_OF_CHART || position == Legend.LegendPosition.LEFT_OF_CHART_CENTER;
        float x;
        float y;
        if (right || left) {
            x = right ? getWidth() - mLegend.mNeededWidth - mLegend.getXOffset() : mLegend.getXOffset();
            y = position == Legend.LegendPosition.RIGHT_OF_CHART_CENTER || position == Legend.LegendPosition.LEFT_OF_CHART_CENTER
                    ? getHeight() / 2f - mLegend.mNeededHeight / 2f : mLegend.getYOffset();
        } else {
            if (position == Legend.LegendPosition.BELOW_CHART_RIGHT) {
                x = getWidth() - mLegend.mNeededWidth - mLegend.getXOffset();
            } else if (position == Legend.LegendPosition.BELOW_CHART_CENTER) {
                x = getWidth() / 2f - mLegend.mNeededWidth / 2f;
            } else {
                x = mLegend.getXOffset();
            }
            y = getHeight() - mLegend.mNeededHeight - mLegend.getYOffset();
        }
        float startX = x;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            mLegendFormPaint.setColor(colors.get(i));
            c.drawRect(x, y + (textHeight - form) / 2f, x + form, y + (textHeight + form) / 2f, mLegendFormPaint);
            c.drawText(label, x + form + mLegend.getFormToTextSpace(), y + textHeight, mLegendLabelPaint);
            if (right || left) {
                x = startX;
                y += textHeight + mLegend.getYOffset();
            } else {
                x += form + mLegend.getFormToTextSpace() + Utils.calcTextWidth(mLegendLabelPaint, label) + mLegend.getEntrySpace();
            }
        }
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    /**
     * In this stub the flag is only stored and no touch handling reads it, unlike MPAndroidChart,
     * where tapping the chart highlights a value only while it is set.
     */
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /**
     * This stub handles no touch events, so the flag changes nothing on screen, unlike
     * MPAndroidChart, where false turns off every gesture on the chart.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Highlights the given values; null or empty clears every highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Whether the value at this x index of this data set is highlighted. */
    public boolean needsHighlight(int xIndex, int dataSetIndex) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight high : mIndicesToHighlight) {
            if (high != null && high.getXIndex() == xIndex && high.getDataSetIndex() == dataSetIndex) {
                return true;
            }
        }
        return false;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /** Centre of the content area. */
    public PointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        mAnimator.animateXY(durationMillisX, durationMillisY,
                Easing.getEasingFunctionFromOption(easingX), Easing.getEasingFunctionFromOption(easingY));
    }
}
