/*
 * Holds a point's x and y, two further coordinate pairs named lCP and rCP, and an isTopBottom
 * flag, and interpolates between two such points for animation. calculatePoint returns copies of
 * the ends for out-of-range percentages and otherwise blends all six coordinates linearly into a
 * new object, so the inputs are never modified or returned. Fields are public and mutable, and
 * equals and hashCode cover all seven values.
 */
package com.melnofen.android.bbkit.view;

import androidx.annotation.NonNull;

/**
 * Class specifying animatable point coordinates.
 */
public class BbAnimatedPoint {

    public float x;
    public float y;
    /**
     * The lCP and rCP pairs are interpolated exactly like x and y.
     */
    public float lCPx;
    public float lCPy;
    public float rCPx;
    public float rCPy;
    public boolean isTopBottom;

    public BbAnimatedPoint(final float x, final float y,
        final float lCPx, final float lCPy,
        final float rCPx, final float rCPy, final boolean isTopBottom) {
        this.x = x;
        this.y = y;

        this.lCPx = lCPx;
        this.lCPy = lCPy;
        this.rCPx = rCPx;
        this.rCPy = rCPy;
        this.isTopBottom = isTopBottom;
    }

    public BbAnimatedPoint(final float x, final float y, final boolean isTopBottom) {
        this.x = x;
        this.y = y;

        this.lCPx = 0.f;
        this.lCPy = 0.f;
        this.rCPx = 0.f;
        this.rCPy = 0.f;
        this.isTopBottom = isTopBottom;
    }

    /**
     * Leaves isTopBottom at its default of false.
     */
    public BbAnimatedPoint(final float x, final float y) {
        this.x = x;
        this.y = y;

        this.lCPx = 0.f;
        this.lCPy = 0.f;
        this.rCPx = 0.f;
        this.rCPy = 0.f;
    }

    /**
     * Leaves every coordinate at 0 and isTopBottom false; calculatePoint creates one this way and
     * fills it in through the setters.
     */
    public BbAnimatedPoint() {
    }

    public BbAnimatedPoint(@NonNull final BbAnimatedPoint other) {
        // Copies field by field, so the new point shares no state with other.
        this(other.x, other.y, other.lCPx, other.lCPy, other.rCPx, other.rCPy, other.isTopBottom);
    }

    /**
     * Calculate current animatable point based on input start point and end point based on the percentage
     * @param startPoint the start point
     * @param endPoint the end point
     * @param percentage the current percent of completion to use to calculate the new point
     * @return the calculated point
     */
    @NonNull
    public static BbAnimatedPoint calculatePoint(@NonNull final BbAnimatedPoint startPoint,
        @NonNull final BbAnimatedPoint endPoint,
        final float percentage) {

        // Out-of-range percentages return copies of the ends: 1.5 gives a copy of endPoint and
        // -0.2 a copy of startPoint. A NaN percentage passes neither test and goes through the
        // blend below.
        if(percentage >= 1.f) {
            return new BbAnimatedPoint(endPoint);
        } else if(percentage <= 0.f) {
            return new BbAnimatedPoint(startPoint);
        }

        // isTopBottom is not interpolated: an intermediate point keeps it only when both ends
        // have it.
        BbAnimatedPoint newPoint = new BbAnimatedPoint();

        // the 6 differences:
        final float xDiff = endPoint.x - startPoint.x;
        final float yDiff = endPoint.y - startPoint.y;
        final float lCPxDiff = endPoint.lCPx - startPoint.lCPx;
        final float lCPyDiff = endPoint.lCPy - startPoint.lCPy;
        final float rCPxDiff = endPoint.rCPx - startPoint.rCPx;
        final float rCPyDiff = endPoint.rCPy - startPoint.rCPy;
        // Each coordinate is start + percentage * (end - start). With start.x 10, end.x 30 and
        // percentage 0.25, this gives 10 + 0.25 * 20 = 15.
        newPoint.setXY(percentage * xDiff + startPoint.x, percentage * yDiff + startPoint.y);
        newPoint.setCP(percentage * lCPxDiff + startPoint.lCPx, percentage * lCPyDiff + startPoint.lCPy,
            percentage * rCPxDiff + startPoint.rCPx, percentage * rCPyDiff + startPoint.rCPy);
        newPoint.setIsTopBottom(startPoint.isTopBottom && endPoint.isTopBottom);

        return newPoint;
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;

        final BbAnimatedPoint that = (BbAnimatedPoint) o;

        // Unlike ==, Float.compare treats NaN as equal to NaN and treats 0.0f as different from
        // -0.0f.
        if(Float.compare(that.x, x) != 0)
            return false;
        if(Float.compare(that.y, y) != 0)
            return false;
        if(Float.compare(that.lCPx, lCPx) != 0)
            return false;
        if(Float.compare(that.rCPx, rCPx) != 0)
            return false;
        if(Float.compare(that.lCPy, lCPy) != 0)
            return false;
        if(Float.compare(that.rCPy, rCPy) != 0)
            return false;
        return isTopBottom == that.isTopBottom;
    }

    @Override
    public int hashCode() {
        // Zero coordinates contribute 0, and this holds for both +0.0f and -0.0f because != treats
        // them alike. Other coordinates contribute their bit pattern, folded in with the
        // multiplier 31 in the same order equals checks them.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        result = 31 * result + (lCPx != +0.0f ? Float.floatToIntBits(lCPx) : 0);
        result = 31 * result + (rCPx != +0.0f ? Float.floatToIntBits(rCPx) : 0);
        result = 31 * result + (lCPy != +0.0f ? Float.floatToIntBits(lCPy) : 0);
        result = 31 * result + (rCPy != +0.0f ? Float.floatToIntBits(rCPy) : 0);
        result = 31 * result + (isTopBottom ? 1 : 0);
        return result;
    }

    /**
     * These setters overwrite values in place and run no checks.
     */
    public void setCP(final float lCPx, final float lCPy,
        final float rCPx, final float rCPy) {
        this.lCPx = lCPx;
        this.lCPy = lCPy;

        this.rCPx = rCPx;
        this.rCPy = rCPy;
    }

    public void setIsTopBottom(final boolean isTopBottom) {
        this.isTopBottom = isTopBottom;
    }

    public void setXY(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

}
