// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.DefaultValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the slices into the chart's bitmap, then the translucent ring and the hole (cut out when
 * the hole is transparent), puts the bitmap on the canvas and writes the centre text.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mCenterTextPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || !prepareBitmap()) {
            return;
        }
        for (PieDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** Each slice from the rotation angle on, as wide as its draw angle less the slice space. */
    protected void drawDataSet(Canvas c, PieDataSet dataSet) {
        float angle = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        List<Entry> entries = dataSet.getYVals();
        RectF circleBox = mChart.getCircleBox();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < entries.size() && j < drawAngles.length; j++) {
            float sliceAngle = drawAngles[j];
            float sliceSpace = dataSet.getSliceSpace();
            // Every non-zero slice is drawn here at its normal size, whether or not it is
            // highlighted. The library leaves highlighted slices out of this pass and draws them
            // enlarged in a separate highlight pass.
            if (Math.abs(entries.get(j).getVal()) > 0f) {
                mRenderPaint.setColor(dataSet.getColor(j));
                mBitmapCanvas.drawArc(circleBox, angle + sliceSpace / 2f,
                        (sliceAngle - sliceSpace) * mAnimator.getPhaseY(), true, mRenderPaint);
            }
            angle += sliceAngle * mAnimator.getPhaseX();
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        PointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float labelRadius = mChart.isDrawHoleEnabled() ? (radius + radius * mChart.getHoleRadius() / 100f) / 2f : radius * 0.7f;
        float[] drawAngles = mChart.getDrawAngles();
        ValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : new DefaultValueFormatter(1);
        mValuePaint.setColor(data.getValueTextColor());
        float sum = data.getYValueSum();
        int position = 0;
        for (PieDataSet set : data.getDataSets()) {
            boolean values = set.isDrawValuesEnabled();
            boolean labels = mChart.isDrawSliceTextEnabled();
            float angle = mChart.getRotationAngle();
            List<Entry> entries = set.getYVals();
            for (int j = 0; j < entries.size() && position < drawAngles.length; j++, position++) {
                float middle = angle + drawAngles[position] / 2f;
                angle += drawAngles[position] * mAnimator.getPhaseX();
                if (!set.isVisible() || (!values && !labels)) {
                    continue;
                }
                float x = (float) (labelRadius * Math.cos(Math.toRadians(middle)) + center.x);
                float y = (float) (labelRadius * Math.sin(Math.toRadians(middle)) + center.y);
                Entry entry = entries.get(j);
                // Here the value is always shown as a percentage of the total. For example, 25 out
                // of a sum of 200 shows as 12.5. The library converts to a percentage only when
                // percent values are switched on for the chart, and otherwise shows the raw value.
                float value = sum == 0f ? 0f : entry.getVal() / sum * 100f;
                if (values) {
                    c.drawText(formatter.getFormattedValue(value), x, y, mValuePaint);
                }
                if (labels && entry.getXIndex() < data.getXValCount()) {
                    c.drawText(data.getXVals().get(entry.getXIndex()), x, y + mValuePaint.getTextSize(), mValuePaint);
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        if (mBitmapCanvas == null || mDrawBitmap == null) {
            return;
        }
        drawHole();
        c.drawBitmap(mDrawBitmap, 0f, 0f, null);
        drawCenterText(c);
    }

    protected void drawHole() {
        if (!mChart.isDrawHoleEnabled()) {
            return;
        }
        PointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        mTransparentCirclePaint.setColor(mChart.getTransparentCircleColor());
        mTransparentCirclePaint.setAlpha(100);
        mBitmapCanvas.drawCircle(center.x, center.y, radius / 100f * mChart.getTransparentCircleRadius(), mTransparentCirclePaint);
        if (mChart.isHoleTransparent()) {
            mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            mHolePaint.setXfermode(null);
        }
        mBitmapCanvas.drawCircle(center.x, center.y, radius / 100f * mChart.getHoleRadius(), mHolePaint);
    }

    protected void drawCenterText(Canvas c) {
        String text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.isEmpty()) {
            return;
        }
        PointF center = mChart.getCenterCircleBox();
        String[] lines = text.split("\n");
        float lineHeight = Utils.calcTextHeight(mCenterTextPaint, lines[0]);
        float spacing = lineHeight * 0.2f;
        float total = lines.length * lineHeight + (lines.length - 1) * spacing;
        float y = center.y - total / 2f + lineHeight;
        for (String line : lines) {
            c.drawText(line, center.x, y, mCenterTextPaint);
            y += lineHeight + spacing;
        }
    }
}
