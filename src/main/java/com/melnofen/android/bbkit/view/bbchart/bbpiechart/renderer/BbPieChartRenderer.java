/*
 * Draws each pie slice as a filled wedge from the chart's center. Starting at the chart's rotation
 * angle, it walks the entries in order, fills each nonzero, unhighlighted value with its index's
 * color, and advances by that slice's precomputed draw angle.
 */
package com.melnofen.android.BbKit.view.bbchart.bbpiechart.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BbPieChartRenderer extends PieChartRenderer {
    public BbPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawDataSet(Canvas c, PieDataSet dataSet) {

        if (!dataSet.isVisible())
            return;

        mRenderPaint.setAntiAlias(true);

        float angle = mChart.getRotationAngle();

        float[] drawAngles = mChart.getDrawAngles();

        List<com.github.mikephil.charting.data.Entry> entries = dataSet.getYVals();

        for (int j = 0; j < entries.size(); j++) {

            float sliceAngle = drawAngles[j];
            float sliceSpace = dataSet.getSliceSpace();

            Entry entry = entries.get(j);

            // draw only if the value is not zero and the entry is not highlighted
            if ((Math.abs(entry.getVal()) > 0.000001) && !mChart.needsHighlight(entry.getXIndex(), mChart.getData().getIndexOfDataSet(dataSet))) {

                mRenderPaint.setColor(dataSet.getColor(j));

                RectF circleBox = mChart.getCircleBox();
                // The wedge starts half a slice space past the current angle, and its sweep loses
                // that half before phaseY scales it; with sliceAngle 90, sliceSpace 4 and phaseY 1
                // it spans 2 to 90, and the next slice starts at 92.
                mBitmapCanvas.drawArc(circleBox, (angle + sliceSpace / 2f),
                        (sliceAngle - sliceSpace / 2f) * mAnimator.getPhaseY(), true, mRenderPaint);
            }

            // The angle advances even for skipped slices, so later slices keep their place.
            angle += sliceAngle * mAnimator.getPhaseX();
        }
    }
}
