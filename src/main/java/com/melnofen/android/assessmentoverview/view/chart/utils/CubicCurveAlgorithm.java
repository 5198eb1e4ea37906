/*
 * Works out Bezier control points that make a smooth curve through a list of points. With two
 * points it uses the one-third and two-thirds points; with more it builds a tridiagonal system for
 * the first control points, solves it by forward elimination and back substitution, then derives
 * each second control point from the next first one. The result holds two entries per input point,
 * first then second, and the final point's pair stays null because only the count segments are
 * filled.
 */
package com.melnofen.android.assessmentoverview.view.chart.utils;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;

import java.util.ArrayList;
import java.util.List;

public class CubicCurveAlgorithm {
    public static List<Point> controlPointsFromPoints(List<Point> _points) {
        // Null or a single point yields null rather than an empty list, and callers test for that.
        if (_points == null) { return null ; }

        if (_points.size() < 2) { return null; }

        ArrayList<Point> controlPoints = new ArrayList<>();
        Point firstControlPoint = null ;
        Point secondControlPoint = null;

        Point [] firstControlPoints = new Point[_points.size()] ;

        Point [] secondControlPoints = new Point[_points.size()] ;

        int count = _points.size() - 1;

        if (count == 1) {
            // (2P0 + P1) / 3
            Point firstPoint = _points.get(0);
            Point secondPoint = _points.get(1);

            // For P0=(0,0) and P1=(3,6) this gives (1,2), and the second point 2*(1,2)-(0,0) =
            // (2,4).
            firstControlPoint = new Point((firstPoint.x * 2 + secondPoint.x) / 3, (firstPoint.y * 2 + secondPoint.y) / 3);

            secondControlPoint = new Point(firstControlPoint.x * 2 - firstPoint.x, firstControlPoint.y * 2 - firstPoint.y) ;

            firstControlPoints [0] = firstControlPoint ;

            secondControlPoints[0] = secondControlPoint ;
        }
        else{

            ArrayList<Double> a = new ArrayList<>();
            ArrayList<Double> b = new ArrayList<>();
            ArrayList<Double> c = new ArrayList<>();
            ArrayList<Point> r = new ArrayList<>();

            for(int i = 0; i < count ; i++) {
                Point p0 = _points.get(i);
                Point p1 = _points.get(i + 1);

                float rx ;
                float ry ;

                // Each segment adds one row: a is the coefficient left of the diagonal, b the
                // diagonal, c the one to the right, r the right-hand side; the first and last rows
                // use their own end weights.
                if(i == 0){
                    a.add(0d);
                    b.add(2d);
                    c.add(1d);

                    rx = p0.x + 2 * p1.x ;
                    ry = p0.y + 2 * p1.y ;
                }
                else if(i == _points.size() - 2) {
                    a.add(2d);
                    b.add(7d);
                    c.add(0d);

                    rx = p1.x + 8 * p0.x ;
                    ry = p1.y + 8 * p0.y ;
                }
                else
                {
                    a.add(1d);
                    b.add(4d);
                    c.add(1d);

                    rx = 4 * p0.x + 2 * p1.x ;
                    ry = 4 * p0.y + 2 * p1.y ;
                }

                r.add(new Point(rx, ry));
            }

            // Forward elimination: m scales the previous row so a[i] cancels; with b[0]=2 and
            // a[1]=1, m=0.5 and b[1] becomes 4 - 1*0.5 = 3.5.
            for(int i = 1; i < count ; i++){
                double rx1 = r.get(i).x ;
                double ry1 = r.get(i).y ;

                float rx2 = r.get(i - 1).x ;
                float ry2 = r.get(i - 1).y ;

                double m = (a.get(i)) / b.get(i - 1) ;

                b.set(i, b.get(i) - c.get(i - 1)*m) ;
                r.set(i, new Point((float)(rx1 - rx2 * m), (float)(ry1 - ry2 * m))) ;
            }

            //last control points

            Point p1 = new Point((float) (r.get(count - 1).x/ b.get(count - 1)), (float) (r.get(count -1).y/ b.get(count - 1))) ;
            firstControlPoints[count - 1] = p1 ;

            // Back substitution runs from the last row upward, each first control point using the
            // one after it.
            for(int i = count - 2 ; i >= 0 ; --i){
                Point nextPoint = firstControlPoints[i + 1] ;
                if(nextPoint != null){
                    double x = (r.get(i).x - c.get(i) * nextPoint.x) / b.get(i) ;
                    double y = (r.get(i).y - c.get(i) * nextPoint.y) / b.get(i) ;
                    Point pi = new Point((float)x, (float)y);
                    firstControlPoints[i] = pi ;
                }
            }

            for(int i = 0 ; i < count ; ++i) {
                if(i == count - 1){
                    Point pLast = _points.get(i + 1) ;
                    Point pi = firstControlPoints[i] ;
                    if(pi != null){
                        // The last segment's second control point is the midpoint of its first
                        // control point and the final point.
                        secondControlPoint = new Point((pLast.x + pi.x) / 2, (pLast.y + pi.y) / 2);

                        secondControlPoints[i] = secondControlPoint ;

                    }
                }else{
                    Point pNext = _points.get(i + 1);
                    Point pi = firstControlPoints[i + 1];
                    if(pi != null){
                        // Other segments mirror the next segment's first control point through
                        // their shared point, so the tangent is continuous there.
                        firstControlPoint = new Point(2 * pNext.x - pi.x, 2 * pNext.y - pi.y);
                        secondControlPoints[i] = firstControlPoint ;
                    }
                }
            }

        }
        for (int i = 0; i < _points.size(); i ++) {
            controlPoints.add(firstControlPoints[i]) ;
            controlPoints.add(secondControlPoints[i]) ;
        }
        return controlPoints ;
    }

}
