// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out a y axis' label values and draws its line, horizontal grid lines and labels. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans);
        mYAxis = yAxis;
    }

    /**
     * Label values between yMin and yMax: with forced labels exactly the label count, evenly
     * spread; otherwise the multiples of a round step (1, 2, 5 times a power of ten).
     */
    public void computeAxis(float yMin, float yMax) {
        int labelCount = mYAxis.getLabelCount();
        double range = Math.abs(yMax - yMin);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mYAxis.mEntries = new float[0];
            mYAxis.mEntryCount = 0;
            return;
        }
        double interval;
        if (mYAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            mYAxis.mEntryCount = labelCount;
            mYAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mYAxis.mEntries[i] = (float) (yMin + i * interval);
            }
        } else {
            double raw = range / labelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double normalized = raw / magnitude;
            // Steps are rounded only to 1, 2, 5 or 10 times a power of ten. For example, a range
            // of 30 over 10 labels gives a raw step of 3, which becomes 5. The library rounds the
            // raw step to one significant digit and lifts it to 10 only above 5, so it would keep
            // 3.
            double step = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
            interval = step * magnitude;
            double first = Math.ceil(yMin / interval) * interval;
            double last = Math.floor(yMax / interval) * interval;
            int count = 0;
            for (double v = first; v <= last + interval / 2; v += interval) {
                count++;
            }
            mYAxis.mEntryCount = count;
            mYAxis.mEntries = new float[count];
            double v = first;
            for (int i = 0; i < count; i++, v += interval) {
                mYAxis.mEntries[i] = v == 0.0 ? 0f : (float) v;
            }
        }
        mYAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private void applyTextStyle() {
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyTextStyle();
        float x;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            x = mViewPortHandler.contentLeft() - mYAxis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            x = mViewPortHandler.contentRight() + mYAxis.getXOffset();
        }
        float halfHeight = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        float[] position = new float[]{0f, 0f};
        for (int i = 0; i < mYAxis.mEntries.length; i++) {
            position[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(position);
            c.drawText(mYAxis.getFormattedLabel(i), x, position[1] + halfHeight, mAxisLabelPaint);
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] position = new float[]{0f, 0f};
        for (int i = 0; i < mYAxis.mEntries.length; i++) {
            position[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(position);
            c.drawLine(mViewPortHandler.contentLeft(), position[1], mViewPortHandler.contentRight(), position[1], mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderLimitLines(Canvas c) {
        float[] position = new float[]{0f, 0f};
        // Each limit line is a bare value drawn with the axis line paint as last set. The
        // library's limit lines carry their own colour, width and label, and are drawn with a
        // separate paint.
        for (Float value : mYAxis.getLimitLines()) {
            position[1] = value;
            mTrans.pointValuesToPixel(position);
            c.drawLine(mViewPortHandler.contentLeft(), position[1], mViewPortHandler.contentRight(), position[1], mAxisLinePaint);
        }
    }
}
