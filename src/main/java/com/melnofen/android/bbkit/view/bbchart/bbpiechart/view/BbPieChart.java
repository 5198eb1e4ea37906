/*
 * A pie chart view that draws its slices with BbPieChartRenderer and otherwise behaves as the
 * library's PieChart.
 */
package com.melnofen.android.BbKit.view.bbchart.bbpiechart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.BbKit.view.bbchart.bbpiechart.renderer.BbPieChartRenderer;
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
    public void init() {
        super.init();
        // This runs after super.init(), so it overwrites any renderer the base init assigned and
        // uses the animator and viewport handler that init set up.
        mRenderer = new BbPieChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
