/*
 * Computes the two Bezier handles for the chart segment from point _index to _index + 1 and writes
 * them into _ctr1 and _ctr2. It takes smooth handles from CubicCurveAlgorithm, makes the first
 * segment leave and the last segment arrive horizontally, then clamps the x values toward the
 * segment.
 */
package com.melnofen.android.assessmentoverview.view.chart.drawer.style;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.android.assessmentoverview.view.chart.utils.CubicCurveAlgorithm;

import java.util.List;

import unnamed.MapUtil;

public class Style implements IControlPoints {

    @Override
    public void mathControlPoint(List<Point> _points, int _index, @NonNull Point _ctr1, @NonNull Point _ctr2, boolean _isCover) {
        PointF ctr1, ctr2 ;
        List<Point> points = CubicCurveAlgorithm.controlPointsFromPoints(_points);
        // Fewer than two points give no handles, so the outputs keep whatever they held before the
        // call.
        if(points == null){
            return ;
        }
        int size = _points.size() - 1;
        // For points (0,0) and (10,5) this yields (5,0); since index 0 is also the last segment
        // there, ctr2 becomes (5,5) at the end point's height.
        if( _index == 0 && _points.size() > 1){
            PointF fPoint = _points.get(0) ;
            PointF sPoint = _points.get(1) ;
            PointF pPoint = new Point((fPoint.x + sPoint.x) * 0.5f, fPoint.y);
            ctr1 = pPoint;
        }else{
            ctr1 = points.get(_index * 2);
        }
        if( _index == _points.size() - 2){
            PointF fPoint = MapUtil.getFromEnd(2, _points) ;
            PointF sPoint = MapUtil.getFromEnd(1, _points) ;
            PointF pPoint = new Point((fPoint.x + sPoint.x) * 0.5f, sPoint.y);
            ctr2 = pPoint;
        }else {
            ctr2 = points.get(_index * 2 + 1);
        }

        Point next = points.get(_index*2+2);

        Point pStart = _points.get(_index) ;
        Point pNext = _points.get(_index + 1) ;
        Point pEnd =_points.get(Math.min(_index + 2, size));
        float xSmooth = ctr1.x;
        float ySmooth = ctr1.y ;

        float xQuad = ctr2 == null ? ctr1.x: ctr2.x;
        float yQuad = ctr2 == null ? ctr1.y: ctr2.y;

        // Clamping keeps the first handle no further right than the segment's end and the second
        // no further left than its start.
        if(_index + 1 < _points.size()) {
            _ctr1.x = Math.min(_points.get(_index+1).x, xSmooth) ;
        }else{
            _ctr1.x = xSmooth;
        }
        _ctr1.y = ySmooth ;
        _ctr2.x = Math.max(_points.get(_index).x, xQuad);
        _ctr2.y = yQuad ;
    }
}
