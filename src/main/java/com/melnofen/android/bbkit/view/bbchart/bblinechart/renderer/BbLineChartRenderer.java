package com.melnofen.android.BbKit.view.bbchart.bblinechart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.melnofen.android.BbKit.view.bbchart.bblinechart.data.BbLineDataSet;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.CircleBuffer;
import com.github.mikephil.charting.buffer.LineBuffer;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws like LineChartRenderer but honours BbLineDataSet flags. Sets of other types draw as in the
 * parent.
 */
public class BbLineChartRenderer extends LineChartRenderer {
    public BbLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawCircles(Canvas c) {
        this.mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = this.mAnimator.getPhaseY();
        List<LineDataSet> dataSets = this.mChart.getLineData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            LineDataSet dataSet = dataSets.get(i);
            if (dataSet.isVisible() && dataSet.isDrawCirclesEnabled()) {
                this.mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
                List<Entry> entries = dataSet.getYVals();
                // Clamped to 0 so the lookup never starts before the first x index.
                int fromXIndex = this.mMinX;
                if (fromXIndex < 0) {
                    fromXIndex = 0;
                }
                Entry entryFrom = dataSet.getEntryForXIndex(fromXIndex);
                Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX);
                // Keeps the buffer range inside entries. For example, 10 entries with the last
                // visible at position 9 give maxx 10.
                int minx = Math.max(dataSet.getEntryPosition(entryFrom), 0);
                int maxx = Math.min(dataSet.getEntryPosition(entryTo) + 1, entries.size());
                CircleBuffer circleBuffer = this.mCircleBuffers[i];
                // The x phase stays 1 here; the animator's x phase is applied through paint alpha
                // instead.
                circleBuffer.setPhases(1.0f, phaseY);
                circleBuffer.limitFrom(minx);
                circleBuffer.limitTo(maxx);
                circleBuffer.feed(entries);
                trans.pointValuesToPixel(circleBuffer.buffer);
                float circleRadius = dataSet.getCircleSize();
                float innerRadius = dataSet.getCircleSize() / 2.0f;
                for (int j = 0; j < ((int) Math.ceil(((float) minx) + (((float) (maxx - minx)) * 1.0f))) * 2; j += 2) {
                    // Disabled items of a BbLineDataSet get no circle.
                    if (!(dataSet instanceof BbLineDataSet) || ((BbLineDataSet) dataSet).isItemEnable(j / 2)) {
                        float cx = circleBuffer.buffer[j];
                        float cy = circleBuffer.buffer[j + 1];
                        // Points are walked left to right, so the first point past the right edge
                        // ends the loop.
                        if (!this.mViewPortHandler.isInBoundsRight(cx)) {
                            break;
                        }
                        if (this.mViewPortHandler.isInBoundsLeft(cx) && this.mViewPortHandler.isInBoundsY(cy)) {
                            int circleColor = dataSet.getCircleColor((j / 2) + minx);
                            this.mRenderPaint.setColor(circleColor);
                            this.mRenderPaint.setAlpha((int) (this.mAnimator.getPhaseX() * 255.0f));
                            c.drawCircle(cx, cy, circleRadius, this.mRenderPaint);
                            // The hole is skipped when it would have the circle's own colour.
                            if (dataSet.isDrawCircleHoleEnabled() && circleColor != this.mCirclePaintInner.getColor()) {
                                this.mCirclePaintInner.setAlpha((int) (this.mAnimator.getPhaseX() * 255.0f));
                                c.drawCircle(cx, cy, innerRadius, this.mCirclePaintInner);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawLinear(Canvas c, LineDataSet dataSet, List<Entry> entries) {
        Canvas canvas;
        if (!(dataSet instanceof BbLineDataSet) || ((BbLineDataSet) dataSet).isLinearEnabled()) {
            int dataSetIndex = this.mChart.getLineData().getIndexOfDataSet(dataSet);
            Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
            float phaseY = this.mAnimator.getPhaseY();
            this.mRenderPaint.setStyle(Paint.Style.STROKE);
            if (dataSet.isDashedLineEnabled()) {
                canvas = this.mBitmapCanvas;
            } else {
                canvas = c;
            }
            Entry entryFrom = dataSet.getEntryForXIndex(this.mMinX);
            Entry entryTo = dataSet.getEntryForXIndex(this.mMaxX);
            int minx = Math.max(dataSet.getEntryPosition(entryFrom), 0);
            int maxx = Math.min(dataSet.getEntryPosition(entryTo) + 1, entries.size());
            // Each buffer segment is 4 floats: x1, y1, x2, y2. Five entries give range 20, so the
            // loop visits segment starts 0, 4, 8 and 12.
            int range = (maxx - minx) * 4;
            LineBuffer bufferLine = this.mLineBuffers[dataSetIndex];
            bufferLine.setPhases(1.0f, phaseY);
            bufferLine.limitFrom(minx);
            bufferLine.limitTo(maxx);
            bufferLine.feed(entries);
            trans.pointValuesToPixel(bufferLine.buffer);
            int saveCount = canvas.save();
            // The clip width grows with the animator's x phase, revealing the line from the left.
            // restoreToCount undoes the clip.
            canvas.clipRect(0.0f, 0.0f, ((float) canvas.getWidth()) * this.mAnimator.getPhaseX(), (float) canvas.getHeight());
            boolean isFirst = true;
            Path leftPath = new Path();
            this.mRenderPaint.setColor(dataSet.getColor());
            for (int j = 0; j < range - 4 && this.mViewPortHandler.isInBoundsRight(bufferLine.buffer[j]); j += 4) {
                // A segment counts when its end x is past the left edge and either its start y
                // passes the top check or its end y passes the bottom check.
                if (this.mViewPortHandler.isInBoundsLeft(bufferLine.buffer[j + 2]) && ((this.mViewPortHandler.isInBoundsTop(bufferLine.buffer[j + 1]) || this.mViewPortHandler.isInBoundsBottom(bufferLine.buffer[j + 3])) && (this.mViewPortHandler.isInBoundsTop(bufferLine.buffer[j + 1]) || this.mViewPortHandler.isInBoundsBottom(bufferLine.buffer[j + 3])))) {
                    // Disabled items of a BbLineDataSet are skipped in the line path.
                    if (!(dataSet instanceof BbLineDataSet) || ((BbLineDataSet) dataSet).isItemEnable((j / 4) + minx)) {
                        this.mRenderPaint.setColor(dataSet.getColor((j / 4) + minx));
                        if (isFirst) {
                            leftPath.moveTo(bufferLine.buffer[j], bufferLine.buffer[j + 1]);
                        } else {
                            leftPath.lineTo(bufferLine.buffer[j], bufferLine.buffer[j + 1]);
                        }
                        // With several colours, each segment is stroked alone in its start item's
                        // colour, and the path restarts at the current point.
                        if (dataSet.getColors().size() > 1 && !isFirst) {
                            canvas.drawPath(leftPath, this.mRenderPaint);
                            leftPath.reset();
                            leftPath.moveTo(bufferLine.buffer[j], bufferLine.buffer[j + 1]);
                        }
                        isFirst = false;
                    }
                }
            }
            // The closing piece is stroked in the last colour.
            if (dataSet.getColors().size() > 1) {
                this.mRenderPaint.setColor(dataSet.getColor(dataSet.getColors().size() - 1));
            }
            // Adds the end point of the last segment, which the loop never visits as a segment
            // start. The segment starting at range-8 has x2, y2 at range-6 and range-5.
            if (range - 4 > 1) {
                leftPath.lineTo(bufferLine.buffer[range - 6], bufferLine.buffer[range - 5]);
            }
            canvas.drawPath(leftPath, this.mRenderPaint);
            canvas.restoreToCount(saveCount);
            // Clears any path effect on the shared paint so it does not carry into later draws.
            this.mRenderPaint.setPathEffect(null);
            // Fill goes onto c, not the bitmap canvas, and needs at least one entry.
            if (dataSet.isDrawFilledEnabled() && entries.size() > 0) {
                drawLinearFill(c, dataSet, entries, minx, maxx, trans);
            }
        }
    }
}
