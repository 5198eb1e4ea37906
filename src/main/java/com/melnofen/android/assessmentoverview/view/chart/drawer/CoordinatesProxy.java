/*
 * Converts chart data values to canvas pixels by linear scaling from an origin corner.
 * setDirection derives the plot box from width, height and the left and bottom margins, and
 * recompute then sets per-axis scales from the box span and the maximum data values, so changes to
 * size, direction or maximums must be followed by recompute, which most of those setters call
 * themselves. getX and getY apply scale and pixel offsets; left-to-right puts the origin at bottom
 * left, right-to-left at bottom right, and y always grows upward.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Maps chart data values to canvas coordinates.
 */
public class CoordinatesProxy {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    /**
     * Only these two values are handled; Direction lists no values, so any other int compiles but
     * throws in setDirection.
     */
    public static final int DIRECTION_LEFT_TO_RIGHT = 1;
    public static final int DIRECTION_RIGHT_TO_LEFT = 2;

    public int originX;
    public int originY;

    public int originOffsetX;
    public int originOffsetY;

    public float maxValueX;
    public float maxValueY;
    public float scaleX;
    public float scaleY;

    public final int marginLeft;
    public final int marginBottom;

    public int direction;
    public int width;
    public int height;

    public int endX;
    public int endY;

    public CoordinatesProxy() {
        this(DIRECTION_LEFT_TO_RIGHT);
    }

    public CoordinatesProxy(@Direction int direction) {
        this(0, 0, 0, 0, direction);
    }

    /**
     * Leaves width and height at 0, so setSize must follow before mapped values are meaningful.
     */
    public CoordinatesProxy(int marginLeft, int marginBottom, int originOffsetX, int originOffsetY, int direction) {
        this(0, 0, marginLeft, marginBottom, originOffsetX, originOffsetY, direction);
    }

    public CoordinatesProxy(int width, int height, int marginLeft, int marginBottom, int originOffsetX, int originOffsetY, @Direction int direction) {
        this.direction = direction;
        this.width = width;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginBottom = marginBottom;
        this.originOffsetX = originOffsetX;
        this.originOffsetY = originOffsetY;
        this.recompute();
    }

    public final void recompute() {
        setDirection(direction);
        updateScales();
    }

    public final void updateScales() {
        // Example: width 500, marginLeft 50 and maxValueX 10 give a 400 px span and scaleX 40. The
        // maximums start at 0, so scales are infinite or NaN until the density setters supply
        // nonzero values.
        this.scaleX = Math.abs(originX - endX) / maxValueX;
        this.scaleY = Math.abs(originY - endY) / maxValueY;
    }

    public int getOriginOffsetX() {
        return originOffsetX;
    }

    public void setOriginOffsetX(int originOffsetX) {
        this.originOffsetX = originOffsetX;
    }

    public void setOriginOffsetY(int originOffsetY) {
        this.originOffsetY = originOffsetY;
    }

    public int getOriginOffsetY() {
        return originOffsetY;
    }

    /**
     * Get X coordinate by argument.
     *
     * @param canvasLeft x value in chartData
     * @return x coordinate.
     */
    public float getX(float canvasLeft) {

        switch (direction) {
            case DIRECTION_LEFT_TO_RIGHT:
                // Left-to-right, with originX 50 and scaleX 40, data x 2 maps to 130 minus
                // originOffsetX; right-to-left, with originX 450, it maps to 370 plus the offset.
                return originX + scaleX * canvasLeft - originOffsetX;

            case DIRECTION_RIGHT_TO_LEFT:
                return originX - scaleX * canvasLeft + originOffsetX;

            default:
                throw new IllegalArgumentException("Unknown mode, mode = " + direction);
        }
    }

    /**
     * Get Y coordinate by argument.
     *
     * @return y coordinate.
     */
    public float getY(float canvasTop) {

        switch (direction) {
            case DIRECTION_LEFT_TO_RIGHT:
                // Both directions map y the same way, with canvas y shrinking as data grows:
                // height 300, marginBottom 20 and maxValueY 100 give originY 280 and scaleY 2.8,
                // so y 50 maps to 140 minus originOffsetY.
                return originY - scaleY * canvasTop - originOffsetY;

            case DIRECTION_RIGHT_TO_LEFT:
                return originY - scaleY * canvasTop - originOffsetY;

            default:
                throw new IllegalArgumentException("Unknown mode, mode = " + direction);
        }
    }

    public void setAxisOffset(int originOffsetX, int originOffsetY) {
        this.originOffsetX = originOffsetX;
        this.originOffsetY = originOffsetY;
        // Only re-derives origin and end; scales need no update because offsets do not enter them.
        setDirection(direction);
    }

    public void setAxisOffsetX(int originOffsetX) {
        this.originOffsetX = originOffsetX;
        recompute();
    }

    public void setAxisOffsetY(int originOffsetY) {
        this.originOffsetY = originOffsetY;
        recompute();
    }

    public void setDensityByMaxValue(float maxX, float maxY) {
        // Exact float equality skips recompute when both maximums are unchanged.
        if (this.maxValueX == maxX && this.maxValueY == maxY) {
            return;
        }

        this.maxValueX = maxX;
        this.maxValueY = maxY;
        recompute();
    }

    public void setDensityXByMaxValue(float maxX) {
        if (this.maxValueX == maxX) {
            return;
        }

        this.maxValueX = maxX;
        recompute();
    }

    public void setDensityYByMaxValue(float maxY) {
        if (this.maxValueY == maxY) {
            return;
        }

        this.maxValueY = maxY;
        recompute();
    }

    public void setDirection(@Direction int direction) {
        switch (direction) {
            case DIRECTION_LEFT_TO_RIGHT:
                this.originX = marginLeft;
                this.originY = height - marginBottom;
                // The left margin is reused on the right, so the box is horizontally symmetric;
                // endY 0 puts the top of the plot at the canvas top.
                this.endX = width - marginLeft;
                this.endY = 0;
                break;

            case DIRECTION_RIGHT_TO_LEFT:
                this.originX = width - marginLeft;
                this.originY = height - marginBottom;
                this.endX = marginLeft;
                this.endY = 0;
                break;
            default:
                throw new IllegalArgumentException("Unknown direction, direction = " + direction);
        }
        this.direction = direction;
    }

    /**
     * setDirection, and so every recompute, overwrites values set here with ones derived from size
     * and margins.
     */
    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public void setHeight(int height) {
        this.height = height;
        recompute();
    }

    public void setLeftToRight() {
        setDirection(DIRECTION_LEFT_TO_RIGHT);
    }

    /**
     * Offsets take effect on the next getX or getY without recompute, since those methods read
     * them directly.
     */
    public void setOriginOffset(int originOffsetX, int originOffsetY) {
        this.originOffsetX = originOffsetX;
        this.originOffsetY = originOffsetY;
    }

    /**
     * set offset from left bound of layout(canvas)
     */
    public void setOriginOffsetXByValue(float offsetXValue) {
        // Shrinks the x range by the value and turns that value into a pixel offset so it lands on
        // the origin: maxValueX 10, span 400 and offset 2 give maxValueX 8, scaleX 50,
        // originOffsetX 100, and getX(2) returns originX. Each call subtracts again from the
        // current maximum.
        this.maxValueX = this.maxValueX - offsetXValue;
        updateScales();
        this.originOffsetX = (int) (this.scaleX * offsetXValue);
    }

    public void setOriginOffsetYByValue(float offsetYValue) {
        this.maxValueY = this.maxValueY - offsetYValue;
        updateScales();
        this.originOffsetY = (int) (this.scaleY * offsetYValue);
    }

    public void setRightToLeft() {
        setDirection(DIRECTION_RIGHT_TO_LEFT);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        recompute();
    }

    public void setWidth(int width) {
        this.width = width;
        recompute();
    }

    public int getDirection() {
        return direction;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }
}
