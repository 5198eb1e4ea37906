/*
 * Pie chart that installs BbPieChartRenderer at init. After the base class computes offsets, it
 * zeroes the view port offsets and recomputes the circle box as a square of the chart's diameter,
 * centered on the center offsets. The renderer draws its wedges inside this box.
 */
package com.melnofen.android.plannerdiscovery.view.bbpiechart.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.melnofen.android.plannerdiscovery.view.bbpiechart.renderer.BbPieChartRenderer;
import com.github.mikephil.charting.charts.PieChart;

public class BbPieChart extends PieChart {
    public BbPieChart(Context context) {
        super(context);
    }

    public BbPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init() so it replaces the base renderer and slices are drawn by
        // BbPieChartRenderer.drawDataSet.
        mRenderer = new BbPieChartRenderer(this, mAnimator, mViewPortHandler);
    }


    @Override
    public void calculateOffsets() {
        super.calculateOffsets();
        updateCircleBox();
    }

    /**
     * Method that calculates the rectangle for the circleBox that defines the area in which the
     * circle is drawn.
     */
    private void updateCircleBox() {
        // Zero offsets on all four sides let the content area span the whole view.
        mViewPortHandler.restrainViewPort(0f, 0f, 0f, 0f);
        if (!mDataNotSet) {
        	/* calculate the circle box */
            float diameter = getDiameter();
            float radius = diameter / 2f;
            PointF c = getCenterOffsets();
            // For example, diameter 200 centered at (150, 120) gives the box left 50, top 20,
            // right 250, bottom 220.
            getCircleBox().set(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
        }
    }
}
