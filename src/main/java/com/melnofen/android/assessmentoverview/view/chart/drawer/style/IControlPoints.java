package com.melnofen.android.assessmentoverview.view.chart.drawer.style;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;

import java.util.List;

/**
 * Computes the two control points of the curve segment from point index to index + 1, into ctr1
 * and ctr2.
 */
public interface IControlPoints {
    void mathControlPoint(List<Point> points, int index, Point ctr1, Point ctr2, boolean isCover);
}
