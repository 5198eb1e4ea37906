package com.melnofen.android.BbKit.view;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.melnofen.android.BbFoundation.log.Logr;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed path around a rectangular frame. Each edge is either straight or bent at its midpoint
 * by its inset, using two cubic Béziers.
 */
public class BbBendyPath extends Path
{
    public enum EdgeDirection {
        /**
         * Left to Right
         */
        EDGE_DIRECTION_TOP,

        /**
         * Right to Left
         */
        EDGE_DIRECTION_BOTTOM,

        /**
         * Bottom to Top
         */
        EDGE_DIRECTION_LEFT,

        /**
         * Top to Bottom
         */
        EDGE_DIRECTION_RIGHT
    }


    // endpointCurvature is a normalized value that determines how curvy
    // the edges are near their endpoints
    public float endpointCurvature = 0.5f;
    public final float defaultCurvature = 0.5f;

    public float insetTop = 0.0f, insetBottom = 0.0f, insetLeft = 0.0f, insetRight = 0.0f;
    public float left = 0.0f, right = 0.0f, top = 0.0f, bottom = 0.0f;

    public Path topEdgePath = new Path();
    public List<PointF> topPoints = new ArrayList<PointF>(), bottomPoints = new ArrayList<PointF>();
    public List<PointF> leftPoints = new ArrayList<PointF>(), rightPoints = new ArrayList<PointF>();


    /**
     * Expects at least one point. One point draws a line. A multiple of three draws one cubic per
     * three points (two controls, then the endpoint). Any other count draws nothing for this edge.
     */
    public void addPointsToPath(List<PointF> points)
    {
        final int pointCount = points.size();
        PointF firstPoint = points.get(0);

        if (pointCount == 1) {
            lineTo(firstPoint.x, firstPoint.y);
            return;
        }

        if (pointCount > 0 && pointCount % 3 == 0) {
            for (int i = 0; i < pointCount; i+= 3) {
                PointF point1 = points.get(i);
                PointF point2 = points.get(i+1);
                PointF point3 = points.get(i+2);

                cubicTo(point1.x, point1.y, point2.x, point2.y, point3.x, point3.y);
            }
        } else {
            Logr.error("Don't know how to draw an edge with " + pointCount + " points");
        }
    }


    /**
     * Clears the path, forgets the insets and frame.
     */
    public void clear()
    {
        reset();
        topPoints.clear();
        bottomPoints.clear();
        rightPoints.clear();
        leftPoints.clear();
        topEdgePath.reset();
        insetTop = insetBottom = insetLeft = insetRight = 0.0f;
        left = right = top = bottom = 0.0f;
    }

    /**
     * Builds the edge as if it were a top edge from (0, 0) to (width, 0), then moves it into
     * place. Example: width 100, curvature 0.5, inset 10 gives (25,0) (25,10) (50,10) (75,10)
     * (75,0) (100,0). The inner control points always use 0.5, whatever the curvature.
     */
    public void createEdge(List<PointF> points, float insetMiddle, float width, EdgeDirection direction)
    {
        // The list is rebuilt in place, so repeated refreshes don't pile up points.
        points.clear();

        if (insetMiddle == 0) {
            points.add(new PointF(width, 0));
        } else {
            float halfWidth = 0.5f * width;
            float otherHalf = width - halfWidth;

            final float curvature = endpointCurvature;
            points.add(new PointF(curvature * halfWidth, 0));
            points.add(new PointF(halfWidth - halfWidth * 0.5f, insetMiddle));

            points.add(new PointF(halfWidth, insetMiddle));

            points.add(new PointF(halfWidth + 0.5f * otherHalf, insetMiddle));
            points.add(new PointF(width - curvature * otherHalf, 0));
            points.add(new PointF(width, 0));
        }

        // now transform them according to the direction
        transformPoints(points, direction);
        addPointsToPath(points);
    }

    public float getBottom() {
        return bottom;
    }

    /**
     * Each corner is the last point of the edge ending there. The edges run top, right, bottom,
     * left, so the bottom edge ends bottom-left. This is valid only after refresh has built the
     * edges.
     */
    public PointF getBottomLeftPoint() {
        return bottomPoints.get(bottomPoints.size() - 1);
    }

    public PointF getBottomRightPoint() {
        return rightPoints.get(rightPoints.size() - 1);
    }

    /**
     * Only curved edges have six points. A straight edge returns null, and i must be 0 to 5.
     */
    public PointF getInsetPoint(EdgeDirection edge, int i)
    {
        switch (edge)
        {
            case EDGE_DIRECTION_TOP:
                return topPoints.size() == 6 ? topPoints.get(i) : null;

            case EDGE_DIRECTION_BOTTOM:
                return bottomPoints.size() == 6 ? bottomPoints.get(i) : null;

            case EDGE_DIRECTION_RIGHT:
                return rightPoints.size() == 6 ? rightPoints.get(i) : null;

            case EDGE_DIRECTION_LEFT:
                return leftPoints.size() == 6 ? leftPoints.get(i) : null;
        }

        return null;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }

    public PointF getTopLeftPoint() {
        return leftPoints.get(leftPoints.size() - 1);
    }

    public PointF getTopRightPoint() {
        return topPoints.get(topPoints.size() - 1);
    }

    @Override
    public boolean isConvex() {
        // A positive inset bends an edge into the frame, so only zero or negative insets give a
        // convex shape.
        return insetLeft <= 0 && insetRight <= 0 && insetTop <= 0 && insetBottom <= 0;
    }

    /**
     * Builds a curved edge from (0,0) to (width,0) in a shared Path object and
     * returns it. The returned path is reused by every call and shouldn't be
     * persisted outside the current execution cycle.
     */
    public Path pathForTopEdge(float insetMiddle, float width)
    {
        // topEdgePath is reset first, so each call starts a fresh edge at (0,0).
        topEdgePath.reset();
        if (insetMiddle == 0)
        {
            topEdgePath.lineTo(width, 0);
        }
        else
        {
            float halfWidth = 0.5f * width;
            final float curvature = endpointCurvature;

            float firstHalf = halfWidth - 0;
            topEdgePath.cubicTo(0 + curvature * firstHalf  , 0, halfWidth - firstHalf * 0.5f, insetMiddle,
                         halfWidth, insetMiddle);

            float otherHalf = width - halfWidth;
            topEdgePath.cubicTo(halfWidth + 0.5f * otherHalf, insetMiddle, width - curvature * otherHalf, 0,
                         width, 0);

            return topEdgePath;
        }

        return topEdgePath;
    }

    public void refresh()
    {
        // A zero-width or zero-height frame leaves the path empty.
        reset();

        float lineWidth = right - left;
        float lineHeight = bottom - top;

        if (lineWidth == 0 || lineHeight == 0) {
            return;
        }

        moveTo(left, top);
        // The edges are added clockwise, so each starts where the previous one ended.
        createEdge(topPoints, insetTop, lineWidth, EdgeDirection.EDGE_DIRECTION_TOP);
        createEdge(rightPoints, insetRight, lineHeight, EdgeDirection.EDGE_DIRECTION_RIGHT);
        createEdge(bottomPoints, insetBottom, lineWidth, EdgeDirection.EDGE_DIRECTION_BOTTOM);
        createEdge(leftPoints, insetLeft, lineHeight, EdgeDirection.EDGE_DIRECTION_LEFT);
        close();
    }

    public void setEndpointRelativeCurvature(@FloatRange(from = 0.0, to = 0.5) float endpointRelativeCurvature)
    {
        // Takes effect at the next refresh or setInset.
        endpointCurvature = endpointRelativeCurvature;
    }

    /**
     * Doesn't rebuild the path; setInset or refresh must follow.
     */
    public void setFrame(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public void setInset(float top, float bottom, float left, float right)
    {
        insetLeft = left;
        insetTop = top;
        insetBottom = bottom;
        insetRight = right;
        refresh();
    }

    /**
     * Rotates points, in place, from the top-edge layout onto the chosen edge of the frame.
     * Example: on the right edge of a 200-wide frame, (25, 10) becomes (190, 25). On the left edge
     * of a 100-high frame, (25, 0) becomes (0, 75).
     */
    public void transformPoints(List<PointF> points, EdgeDirection direction)
    {
        // Points are created for a top edge running from (0, 0) to (length, 0)
        // and are turned here into the requested edge of the frame.

        float width = right - left;
        float height = bottom - top;

        switch(direction)
        {
            case EDGE_DIRECTION_TOP:
                // Top edge needs no transformation
                break;

            case EDGE_DIRECTION_BOTTOM:

                // Rotate by 180 degrees: reverse both x and y coordinates

                for (PointF p : points) {
                    p.y = height - p.y;
                    p.x = width - p.x;
                }
                break;

            case EDGE_DIRECTION_RIGHT:

                // Transpose the shape (swap x and y coordinates) and
                // reverse the x coordinate

                for (PointF p : points)
                {
                    float y = p.x;
                    p.x = width - p.y;
                    p.y = y;
                }
                break;

            case EDGE_DIRECTION_LEFT:

                // Transpose the shape (swap x and y coordinates) and
                // reverse the y coordinate

                for (PointF p : points) {
                    float x = p.x;
                    p.x = p.y;
                    p.y = height - x;
                }

                break;
        }

        // Second step - add left and top offset to all points
        for (PointF p : points) {
            p.x += left;
            p.y += top;
        }
    }
}
