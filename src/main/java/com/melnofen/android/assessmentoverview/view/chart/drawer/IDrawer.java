package com.melnofen.android.assessmentoverview.view.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;

/**
 * Draws a chart's data onto a canvas.
 */
public interface IDrawer {
    void draw(ChartData chartData, Paint linePaint, Canvas canvas);
}
