// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.utils;

/**
 * Maps chart values to pixels: x from the chart's x minimum over its x range onto the content
 * width, y from the axis minimum over its range onto the content height, upwards.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mYMin;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mOffsetX;
    private float mOffsetY;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Scales for the given value ranges over the current content size. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mYMin = yChartMin;
        mScaleX = deltaX == 0f ? 0f : mViewPortHandler.contentWidth() / deltaX;
        mScaleY = deltaY == 0f ? 0f : mViewPortHandler.contentHeight() / deltaY;
    }

    /** Takes the content rectangle's left and bottom edges as the origin. */
    public void prepareMatrixOffset() {
        mOffsetX = mViewPortHandler.contentLeft();
        mOffsetY = mViewPortHandler.contentBottom();
    }

    /** Converts x, y pairs of values in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mOffsetX + (pts[i] - mXMin) * mScaleX;
            pts[i + 1] = mOffsetY - (pts[i + 1] - mYMin) * mScaleY;
        }
    }
}
