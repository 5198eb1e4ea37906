// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.CircleBuffer;
import com.github.mikephil.charting.buffer.LineBuffer;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.LineDataProvider;
import com.github.mikephil.charting.utils.DefaultValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws each line data set as a path through its points (one colour per segment when it has
 * several), an optional fill below it, circles on the points and the values above them. The x
 * phase reveals the line from the left, the y phase grows the values from zero.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected LineBuffer[] mLineBuffers = new LineBuffer[0];
    protected CircleBuffer[] mCircleBuffers = new CircleBuffer[0];

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
        LineData data = mChart.getLineData();
        int count = data == null ? 0 : data.getDataSetCount();
        mLineBuffers = new LineBuffer[count];
        mCircleBuffers = new CircleBuffer[count];
        for (int i = 0; i < count; i++) {
            int entries = data.getDataSetByIndex(i).getEntryCount();
            mLineBuffers[i] = new LineBuffer(Math.max(4, entries * 4));
            mCircleBuffers[i] = new CircleBuffer(entries * 2);
        }
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null || !prepareBitmap()) {
            return;
        }
        if (mLineBuffers.length != data.getDataSetCount()) {
            initBuffers();
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0f, 0f, null);
    }

    protected void drawDataSet(Canvas c, LineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        // The line is always drawn as straight segments here because the data set's cubic setting
        // is never read. The library draws a cubic curve through the points when that setting is
        // on.
        drawLinear(c, dataSet, dataSet.getYVals());
        mRenderPaint.setPathEffect(null);
    }

    /** First and last+1 position of the entries between mMinX and mMaxX. */
    private int[] visibleRange(LineDataSet dataSet, List<Entry> entries) {
        int minx = Math.max(dataSet.getEntryPosition(dataSet.getEntryForXIndex(mMinX)), 0);
        int maxx = Math.min(dataSet.getEntryPosition(dataSet.getEntryForXIndex(mMaxX)) + 1, entries.size());
        return new int[]{minx, maxx};
    }

    protected void drawLinear(Canvas c, LineDataSet dataSet, List<Entry> entries) {
        int dataSetIndex = mChart.getLineData().getIndexOfDataSet(dataSet);
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        Canvas canvas = dataSet.isDashedLineEnabled() ? mBitmapCanvas : c;
        int[] range = visibleRange(dataSet, entries);
        int minx = range[0], maxx = range[1];
        LineBuffer buffer = mLineBuffers[dataSetIndex];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.limitFrom(minx);
        buffer.limitTo(maxx);
        buffer.feed(entries);
        trans.pointValuesToPixel(buffer.buffer);
        int segments = (int) Math.ceil((maxx - minx - 1) * mAnimator.getPhaseX());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        if (dataSet.getColors().size() > 1) {
            for (int s = 0; s < segments; s++) {
                int j = s * 4;
                mRenderPaint.setColor(dataSet.getColor(s + minx));
                canvas.drawLine(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
            }
        } else if (segments > 0) {
            mRenderPaint.setColor(dataSet.getColor());
            Path path = new Path();
            path.moveTo(buffer.buffer[0], buffer.buffer[1]);
            for (int s = 0; s < segments; s++) {
                path.lineTo(buffer.buffer[s * 4 + 2], buffer.buffer[s * 4 + 3]);
            }
            canvas.drawPath(path, mRenderPaint);
        }
        if (dataSet.isDrawFilledEnabled() && entries.size() > 0) {
            drawLinearFill(c, dataSet, entries, minx, maxx, trans);
        }
    }

    /** Fills the area between the line and the bottom of the content. */
    protected void drawLinearFill(Canvas c, LineDataSet dataSet, List<Entry> entries, int minx, int maxx, Transformer trans) {
        int count = (int) Math.ceil((maxx - minx) * mAnimator.getPhaseX());
        if (count <= 0) {
            return;
        }
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry entry = entries.get(minx + i);
            points[i * 2] = entry.getXIndex();
            points[i * 2 + 1] = entry.getVal() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(points);
        float bottom = mViewPortHandler.contentBottom();
        Path filled = new Path();
        filled.moveTo(points[0], bottom);
        for (int i = 0; i < count; i++) {
            filled.lineTo(points[i * 2], points[i * 2 + 1]);
        }
        filled.lineTo(points[(count - 1) * 2], bottom);
        filled.close();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(dataSet.getFillColor());
        mRenderPaint.setAlpha(dataSet.getFillAlpha());
        c.drawPath(filled, mRenderPaint);
        mRenderPaint.setAlpha(255);
    }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        if (mCircleBuffers.length != data.getDataSetCount()) {
            initBuffers();
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        List<LineDataSet> dataSets = data.getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            LineDataSet dataSet = dataSets.get(i);
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            List<Entry> entries = dataSet.getYVals();
            int[] range = visibleRange(dataSet, entries);
            CircleBuffer buffer = mCircleBuffers[i];
            buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
            buffer.limitFrom(range[0]);
            buffer.limitTo(range[1]);
            buffer.feed(entries);
            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(buffer.buffer);
            int count = (int) Math.ceil((range[1] - range[0]) * mAnimator.getPhaseX());
            float radius = dataSet.getCircleSize();
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            for (int k = 0; k < count; k++) {
                float x = buffer.buffer[k * 2];
                float y = buffer.buffer[k * 2 + 1];
                if (!mViewPortHandler.isInBoundsX(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                mRenderPaint.setColor(dataSet.getCircleColor(range[0] + k));
                c.drawCircle(x, y, radius, mRenderPaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    c.drawCircle(x, y, radius / 2f, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        ValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : new DefaultValueFormatter(1);
        mValuePaint.setColor(data.getValueTextColor());
        // Values are drawn here at any zoom and for any number of entries. The library skips them
        // once the entry count exceeds the chart's maximum visible count times the current x
        // scale.
        for (LineDataSet dataSet : data.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            List<Entry> entries = dataSet.getYVals();
            int[] range = visibleRange(dataSet, entries);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            float[] point = new float[2];
            float lift = dataSet.isDrawCirclesEnabled() ? dataSet.getCircleSize() * 1.75f : dataSet.getCircleSize() / 2f;
            for (int i = range[0]; i < range[1]; i++) {
                Entry entry = entries.get(i);
                point[0] = entry.getXIndex();
                point[1] = entry.getVal() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(point);
                if (mViewPortHandler.isInBoundsX(point[0]) && mViewPortHandler.isInBoundsY(point[1])) {
                    c.drawText(formatter.getFormattedValue(entry.getVal()), point[0], point[1] - lift, mValuePaint);
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }
}
