/*
 * Replaces the library's x-axis drawing for the line chart. Labels are stepped by the axis label
 * modulus and skipped at projected indices. Grid drawing fills one colored band per x index, then
 * draws a dashed vertical line at the first projected index. The projection list and background
 * colors are set from outside and read on every draw, so changing them takes effect on the next
 * render.
 */
package com.melnofen.android.BbKit.view.bbchart.bblinechart.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BbXAxisRenderer extends XAxisRenderer {
    /**
     * Band fill colors, used in order and wrapping around; null or empty falls back to one fixed
     * color.
     */
    public int[] backgroundColors;
    public Path dashPath;
    public Paint dashPaint;
    /**
     * X indices treated as projected: they get no label (except the last index), do not advance
     * the band color, and the first one marks the dashed line.
     */
    public List<Integer> projectionList;

    public BbXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        initDashPaint();
    }

    /**
     * Gray one-pixel stroke with 20-pixel dashes and 20-pixel gaps; setDashColor and setDashGap
     * later overwrite parts of it.
     */
    public final void initDashPaint() {
        this.dashPaint = new Paint();
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setStrokeWidth(1.0f);
        this.dashPaint.setColor(-12303292);
        this.dashPath = new Path();
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{20.0f, 20.0f}, 0.0f));
    }

    /**
     * Walks from mMinX to mMaxX in steps of the label modulus, turns each index into a pixel x and
     * draws its label at the given y.
     */
    @Override
    public void drawLabels(Canvas c, float pos) {
        float[] position = new float[]{0.0f, 0.0f};
        int i = this.mMinX;
        while (i <= this.mMaxX) {
            // Projected indices get no label, except the last one.
            if (this.projectionList == null || !this.projectionList.contains(i) || i == this.mMaxX) {
                position[0] = (float) i;
                this.mTrans.pointValuesToPixel(position);
                // Labels whose pixel x falls outside the view port are skipped.
                if (this.mViewPortHandler.isInBoundsX(position[0])) {
                    String label = this.mXAxis.getValues().get(i);
                    if (!this.mXAxis.isAvoidFirstLastClippingEnabled()) {
                        c.drawText(label, position[0], pos, this.mAxisLabelPaint);
                    } else if (i == this.mXAxis.getValues().size() - 1 && this.mXAxis.getValues().size() > 1) {
                        float width = Utils.calcTextWidth(this.mAxisLabelPaint, label);
                        if (width > this.mViewPortHandler.offsetRight() * 2.0f && position[0] + width > this.mViewPortHandler.getChartWidth()) {
                            position[0] = position[0] - (width / 2.0f);
                        }
                        c.drawText(label, position[0], pos, this.mAxisLabelPaint);
                    } else if (i == 0) {
                        float offset = Utils.calcTextWidth(this.mAxisLabelPaint, label) / 2.0f;
                        position[0] = position[0] + offset;
                        c.drawText(label, position[0], pos, this.mAxisLabelPaint);
                    } else {
                        c.drawText(label, position[0], pos, this.mAxisLabelPaint);
                    }
                }
            }
            // The loop advances only if the modulus is positive.
            i += this.mXAxis.mAxisLabelModulus;
        }
    }

    public int[] getBackgroundColors() {
        return this.backgroundColors;
    }

    public List<Integer> getProjectionList() {
        return this.projectionList;
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (this.mXAxis.isDrawGridLinesEnabled() && this.mXAxis.isEnabled()) {
            float[] position = new float[]{0.0f, 0.0f};
            float[] endPosition = new float[]{0.0f, 0.0f};
            this.mGridPaint.setColor(this.mXAxis.getGridColor());
            this.mGridPaint.setStrokeWidth(this.mXAxis.getGridLineWidth());
            Path gridLinePath = new Path();
            int j = 0;
            // Fill a background band around each x index, cycling through the background colors.
            for (int i = this.mMinX; i <= this.mMaxX; i++) {
                position[0] = ((float) i) - 0.5f;
                endPosition[0] = ((float) i) + 0.5f;
                this.mTrans.pointValuesToPixel(position);
                this.mTrans.pointValuesToPixel(endPosition);
                if (this.backgroundColors == null || this.backgroundColors.length <= 0) {
                    this.mGridPaint.setColor(-1);
                } else {
                    this.mGridPaint.setColor(this.backgroundColors[j % this.backgroundColors.length]);
                }
                this.mGridPaint.setStyle(Paint.Style.FILL);
                // A band is drawn only when its left edge lies between the left offset and the
                // chart width.
                if (position[0] >= this.mViewPortHandler.offsetLeft() && position[0] <= this.mViewPortHandler.getChartWidth()) {
                    RectF dst = new RectF();
                    dst.set(position[0], this.mViewPortHandler.contentTop(), endPosition[0], this.mViewPortHandler.contentBottom());
                    c.drawRect(dst, this.mGridPaint);
                }
                // Projected indices keep the color counter, so the next index reuses their color:
                // with colors {A, B} and projection {2}, indices 0 to 4 get A, B, A, A, B.
                if (this.projectionList == null || !this.projectionList.contains(i)) {
                    j++;
                }
                gridLinePath.reset();
            }
            // Dashed vertical line at the first projected index.
            if (this.projectionList != null && this.projectionList.size() > 0) {
                // The line sits at the band's left edge, half a unit before the projected index.
                position[0] = ((float) this.projectionList.get(0).intValue()) - 0.5f;
                endPosition[0] = ((float) this.projectionList.get(0).intValue()) + 0.5f;
                this.mTrans.pointValuesToPixel(position);
                this.mTrans.pointValuesToPixel(endPosition);
                this.dashPath.reset();
                this.dashPath.moveTo(position[0], this.mViewPortHandler.contentTop());
                this.dashPath.lineTo(position[0], this.mViewPortHandler.contentBottom());
                c.drawPath(this.dashPath, this.dashPaint);
            }
        }
    }

    public void setBackgroundColors(int[] backgroundColors) {
        this.backgroundColors = backgroundColors;
    }

    public void setDashColor(int color) {
        this.dashPaint.setColor(color);
    }

    public void setDashGap(int intervals, int phase) {
        // The first argument is the dash length, the second the gap length, and the phase is minus
        // a quarter of the dash length, truncated: 20 and 10 give phase -5.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{(float) intervals, (float) phase}, (float) (-intervals / 4)));
    }

    public void setProjectionList(List<Integer> projectionList) {
        this.projectionList = projectionList;
    }
}
