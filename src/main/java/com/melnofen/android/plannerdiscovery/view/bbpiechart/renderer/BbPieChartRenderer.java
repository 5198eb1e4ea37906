/*
 * Draws each pie slice as a filled wedge inside the chart's circle box, in the data set's color.
 * drawDataSet walks the entries in order using the chart's precomputed draw angles. It starts at
 * the chart's rotation angle and paints onto the renderer's bitmap canvas. Entries the chart
 * reports as needing a highlight are not painted here.
 */
package com.melnofen.android.plannerdiscovery.view.bbpiechart.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Extend PieChartRenderer to make the outer circle full of the data set color.
 */

public class BbPieChartRenderer extends PieChartRenderer {

    public BbPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, PieDataSet dataSet) {
        if (!dataSet.isVisible()) {
            return;
        }

        // Angles are in degrees; the running start angle begins at the chart rotation and moves
        // past each entry's draw angle in turn.
        float angle = mChart.getRotationAngle();
        List<Entry> entries = dataSet.getYVals();
        float[] drawAngles = mChart.getDrawAngles();

        mRenderPaint.setAntiAlias(true);

        for (int j = 0; j < entries.size(); j++) {

            float newangle = drawAngles[j];
            float sliceSpace = dataSet.getSliceSpace();
            Entry entry = entries.get(j);

            // Values with magnitude at or below 0.000001 produce no wedge, but the angle below
            // still advances for them.
            if (Math.abs(entry.getVal()) > 0.000001 && !mChart.needsHighlight(entry.getXIndex(),
                    mChart.getData().getIndexOfDataSet(dataSet))) {

                mRenderPaint.setColor(dataSet.getColor(j));

                // useCenter true fills the wedge to the center. Half the slice space is added to
                // the start and removed from the sweep, so a 90 degree slice with space 4 starts 2
                // degrees later and sweeps 88, times phase Y while animating.
                mBitmapCanvas.drawArc(mChart.getCircleBox(), angle + sliceSpace / 2f,
                        (newangle - sliceSpace / 2f) * mAnimator.getPhaseY(),
                        true, mRenderPaint);
            }

            // Advances for skipped entries too, so later slices keep their positions; scaled by
            // phase X while animating.
            angle += newangle * mAnimator.getPhaseX();
        }
    }
}
