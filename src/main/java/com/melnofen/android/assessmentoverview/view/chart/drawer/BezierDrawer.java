/*
 * Renders chart data as a filled curve: it builds a closed path from the axis origin through one
 * cubic segment per pair of adjacent points, clips the canvas to that path, and paints each shade
 * area's vertical band inside it, so bands show only beneath the curve. Data values reach canvas
 * pixels through the view's CoordinatesProxy, and control points come from the IControlPoints
 * style built by ControlPointsFactory. The path and the lazily built point paint are fields reused
 * across draws, and an optional overlay marks control points and endpoints.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.melnofen.android.assessmentoverview.view.chart.BbAssessmentChartView;
import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;
import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.android.assessmentoverview.view.chart.drawer.style.ControlPointsFactory;
import com.melnofen.android.assessmentoverview.view.chart.drawer.style.IControlPoints;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public class BezierDrawer implements IDrawer {

    public final Path path = new Path();
    public final BbAssessmentChartView chartView;
    /**
     * Total pixel gap between adjacent shade bands; each band is inset by half of it on both
     * sides.
     */
    public float gapWidth;
    public Paint pointPaint;

    public BezierDrawer(@NonNull BbAssessmentChartView chartView, float gapWidth) {
        this.chartView = chartView;
        this.gapWidth = gapWidth;
    }

    public final float toCanvasX(float x) {
        return chartView.getCoordinatesProxy().getX(x);
    }

    public final float toCanvasY(float y) {
        return chartView.getCoordinatesProxy().getY(y);
    }

    @Override
    public void draw(ChartData chartData, Paint linePaint, Canvas canvas) {
        LinkedList<Point> dataSource = chartData.getDataSource();
        if (null == dataSource || dataSource.size() < 1) {
            return;
        }

        IControlPoints line = ControlPointsFactory.createStyle();
        final Path linePath = this.path;
        final CoordinatesProxy proxy = chartView.getCoordinatesProxy();
        final int lastPosition = dataSource.size() - 1;

        linePath.reset();
        // The path starts at the canvas origin, not at the first data point, so the first segment
        // runs from the origin to point 1 and point 0 is never a path endpoint.
        linePath.moveTo(proxy.getOriginX(), proxy.getOriginY());

        /*
         * c0 and c1 are the two control points of each cubic segment.
         */
        Point c0, c1;
        c0 = new Point();
        c1 = new Point();
        int i = 0;
        // Segment i ends at point i+1, using c0 and c1 as read after the style call as its control
        // points; with a single point the loop does not run and the path collapses onto the
        // baseline, leaving nothing visible after clipping.
        for (; i < dataSource.size() - 1; i++) {
            line.mathControlPoint(dataSource, i, c0, c1, chartView.isRtl());
            linePath.cubicTo(toCanvasX(c0.x), toCanvasY(c0.y),
                    toCanvasX(c1.x), toCanvasY(c1.y),
                    toCanvasX(dataSource.get(i + 1).x), toCanvasY(dataSource.get(i + 1).y));
        }

        // Dropping straight down to originY under the last point and closing back to the origin
        // gives a region bounded by the curve and the x axis.
        linePath.lineTo(toCanvasX(dataSource.get(lastPosition).x), proxy.getOriginY());
        linePath.close();

        /*
         * Draw shade if necessary, clip by linePath.
         */
        final Iterator<Shade.Area> shadeIterator = chartView.getShade().iterator();
        Shade.Area area;
        Path shadePath = new Path();
        // save and restore bracket the clip, so later drawing, including the point overlay, is not
        // limited to the curve.
        canvas.save();
        canvas.clipPath(linePath);
        {
            Shade shade = chartView.getShade();

            // lastArea throws NoSuchElementException when the shade has no areas, so at least one
            // area must be added before draw.
            Shade.Area lastArea = shade.lastArea();
            while (shadeIterator.hasNext()) {
                area = shadeIterator.next();
                final boolean includeStart = true;
                // Starts are inclusive for every area but the end is inclusive only for the last,
                // so a point on a shared boundary counts for the later area.
                final boolean includeEnd = area == lastArea;
                double startX, endX;

                boolean shouldDraw = false;
                // A band is drawn only if some point of the view's own chart data, not the
                // chartData argument, lies in it with y above 0.
                Iterator<Point> iterator = chartView.getChartData().getDataSource().iterator();
                while (iterator.hasNext()) {
                    Point point = iterator.next();
                    if (area.contains(point.getX(), includeStart, includeEnd) && point.getY() > 0) {
                        shouldDraw = true;
                    }
                }

                if (!shouldDraw) {
                    continue;
                }

                /*
                 * Inset each shade area by half the gap on both sides.
                 */
                final double halfGap = gapWidth * 0.5f;
                // In right-to-left layout canvas x falls as data x grows, so the inset signs flip;
                // for example gapWidth 8 with area start at canvas 40 gives startX 44
                // left-to-right and 36 right-to-left.
                if (chartView.isRtl()) {
                    startX = toCanvasX(area.start) - halfGap;
                    endX = toCanvasX(area.end) + halfGap;

                } else {
                    startX = toCanvasX(area.start) + halfGap;
                    endX = proxy.getX(area.end) - halfGap;

                }

                shadePath.reset();
                shadePath.moveTo((float) startX, proxy.getOriginY());
                shadePath.lineTo((float) startX, proxy.getEndY());
                shadePath.lineTo((float) endX, proxy.getEndY());
                shadePath.lineTo((float) endX, proxy.getOriginY());
                shadePath.close();

                // Draw every shade area
                linePaint.setColor(area.color);
                // Each area's color is written into the caller's linePaint, so that paint keeps
                // the last area's color after draw returns.
                canvas.drawPath(shadePath, linePaint);
            }
        }

        canvas.restore();

        /*
         * Draw point if necessary.
         */
        if (isShowingPoint()) {
            // The overlay repeats the control-point step per segment and labels values in data
            // units, not pixels.
            i = 0;
            for (; i < dataSource.size() - 1; i++) {
                line.mathControlPoint(dataSource, i, c0, c1, chartView.isRtl());
                float scale = 1.0f;
                if (null == pointPaint) {
                    pointPaint = new Paint();
                    pointPaint.setAntiAlias(true);
                    pointPaint.setStrokeWidth(0);
                    pointPaint.setColor(Color.BLACK);
                    pointPaint.setTextSize(pointPaint.getTextSize() * scale);
                    pointPaint.setStrokeJoin(Paint.Join.ROUND);
                }

                float radius = 6f * scale;

                // Draw Control One.
                pointPaint.setColor(Color.BLUE);
                canvas.drawCircle(toCanvasX(c0.x), toCanvasY(c0.y), radius, pointPaint);
                canvas.drawText(String.format(Locale.getDefault(), "C0 %.0f,%.0f", c0.x, c0.y), toCanvasX(c0.x) - 30f, toCanvasY(c0.y) - 12f, pointPaint);

                // Draw Control Two.
                pointPaint.setColor(Color.BLACK);
                canvas.drawCircle(toCanvasX(c1.x), toCanvasY(c1.y), radius, pointPaint);
                canvas.drawText(String.format(Locale.getDefault(), "C1 %.0f,%.0f", c1.x, c1.y), toCanvasX(c1.x) - 30f, toCanvasY(c1.y) + 24f, pointPaint);

                // Draw Correspond Point.
                Point pt = dataSource.get(i + 1);
                pointPaint.setColor(Color.RED);
                canvas.drawCircle(toCanvasX(pt.x), toCanvasY(pt.y), radius, pointPaint);
                canvas.drawText(String.format(Locale.getDefault(), "P %.0f,%.0f", pt.x, pt.y), toCanvasX(pt.x) + 8f, toCanvasY(pt.y) + 6f, pointPaint);

            }

        }
    }

    public boolean isShowingPoint() {
        return showingPoint;
    }

    public boolean showingPoint = false;

    /**
     * Set the gap left between two adjacent shade areas.
     */
    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
    }

    /**
     * @param show show the control points or not.
     */
    public void showHidePoint(boolean show) {
        if (showingPoint != show) {
            showingPoint = show;
        }
    }

}
