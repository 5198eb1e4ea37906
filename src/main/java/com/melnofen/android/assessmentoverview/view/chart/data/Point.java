package com.melnofen.android.assessmentoverview.view.chart.data;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

/**
 * Object describe one Point in Map with pixel.
 */
public class Point extends PointF {

    public Point()
    {
        super();
    }

    public Point(float x, float y) {
        super(x, y);
    }

    /**
     * Copy Construct new Point from existed one.
     */
    public Point(@NotNull Point point) {
        // Copies the coordinates, so later changes to either point do not affect the other.
        this(point.x, point.y);
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public float distance(Point dst) {
        float dx = this.x - dst.x;
        float dy = this.y - dst.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public float getX() {
        return super.x;
    }

    public float getY() {
        return super.y;
    }

    /**
     * @return The middle point between two points.
     */
    @NonNull
    public Point midPoint(@NonNull Point src) {
        // Averages each axis, e.g. (2,4) and (6,8) give (4,6).
        return new Point(this.midX(src), this.midY(src));
    }

    /**
     * @return the middle x_positon with source point
     */
    public float midX(@NonNull Point src) {
        return (this.x + src.x) / 2f;
    }

    /**
     * @return the middle y_positon with source point
     */
    public float midY(@NonNull Point src) {
        return (this.y + src.y) / 2f;
    }
}
