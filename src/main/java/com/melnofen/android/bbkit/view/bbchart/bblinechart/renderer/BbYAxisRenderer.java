/*
 * Y-axis renderer that keeps the library's grid lines and adds one line across the top of the
 * content area, from the left offset to the content's right edge.
 */
package com.melnofen.android.BbKit.view.bbchart.bblinechart.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BbYAxisRenderer extends YAxisRenderer {
    public BbYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    // Adds a grid line along the top edge of the content area.
    @Override
    public void renderGridLines(Canvas c) {
        super.renderGridLines(c);
        // This runs after the parent pass, so it uses the paint the parent left behind and draws
        // even when no grid lines were drawn. Lowering the line by half the stroke width keeps the
        // whole stroke just inside the top edge.
        c.drawLine(this.mViewPortHandler.offsetLeft(), this.mViewPortHandler.contentTop() + (this.mGridPaint.getStrokeWidth() / 2.0f), this.mViewPortHandler.contentRight(), this.mViewPortHandler.contentTop() + (this.mGridPaint.getStrokeWidth() / 2.0f), this.mGridPaint);
    }
}
