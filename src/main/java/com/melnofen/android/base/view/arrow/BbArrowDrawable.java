/*
 * Draws a stroked arrow as two paths: a horizontal shaft from two upper points, and a three-point
 * head from the lower points whose spread follows offset. updatePoints derives each point and its
 * control points from width, height, strokeWidth, direction and offset. Only init, setOffset and
 * reset call it, so changes to size, stroke or direction show after the next setOffset or reset.
 * draw turns each point list into cubic segments and strokes both paths with one paint.
 */
package com.melnofen.android.base.view.arrow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;

import java.util.ArrayList;

import unnamed.ContentTypeHelper;

public class BbArrowDrawable extends Drawable
{
    public float width;
    public float height;
    /**
     * Two points, the shaft's ends, both at y = height / 2 + strokeWidth.
     */
    public ArrayList<BbKitAnimatedPoint> upperPoints;
    /**
     * Three points: one head end, the tip (index 1), the other head end.
     */
    public ArrayList<BbKitAnimatedPoint> lowerPoints;

    public int paintColor = 0xff000000;
    public float strokeWidth = 5;
    public boolean direction = false;  // Direction to right
    public float offset; // Offset of the lower points, clamped to [0, 1]

    public BbArrowDrawable()
    {
        init();
    }

    public void init()
    {
        offset = 1;
        upperPoints = new ArrayList<BbKitAnimatedPoint>();
        lowerPoints = new ArrayList<BbKitAnimatedPoint>();
        // Adds a lower point on every pass but an upper point only on the first two, which gives
        // the lists sizes three and two.
        for(int i = 0; i < 3; i ++)
        {
            BbKitAnimatedPoint pointLower = new BbKitAnimatedPoint();
            BbKitAnimatedPoint pointUpper = new BbKitAnimatedPoint();
            lowerPoints.add(pointLower);
            if(i == 0 || i == 1) upperPoints.add(pointUpper);
        }
        // Both lists must be filled first, because updatePoints reads upper index 1 and lower
        // index 2; width and height are still 0 here.
        updatePoints();
    }

    /**
     * Update all the points to current parameters
     */
    public final void updatePoints()
    {
        BbKitAnimatedPoint point = upperPoints.get(0);
        point.setXY(strokeWidth, height / 2 + strokeWidth);
        point.setCP(strokeWidth, height / 2 + strokeWidth , 0, height / 2 + strokeWidth);

        point = upperPoints.get(1);
        point.setXY(width, height / 2 + strokeWidth);
        point.setCP(width, height/2 + strokeWidth, width, height / 2 + strokeWidth);

        // True puts the tip at the left edge. With width 70, height 40, strokeWidth 5 and offset
        // 1, the head ends sit at (35, 5) and (35, 45) around the tip (5, 25); offset 0 moves both
        // ends to y = 25, flat on the shaft.
        if(direction)
        {
            point = lowerPoints.get(0);
            point.setXY(width / 7 * 3 + strokeWidth, (height / 2) * (1 - offset) + 0 + strokeWidth);
            point.setCP(point.x, point.y
                    , ContentTypeHelper.differenceMultiplyAdd(1, offset, (point.x - strokeWidth) / 2, (point.x + strokeWidth) / 2)
                    , ContentTypeHelper.differenceMultiplyAdd(1, offset, (height / 2 + strokeWidth - point.y) / 2, (height / 2 + strokeWidth - point.y) / 2 + point.y));

            point = lowerPoints.get(1);
            point.setXY(strokeWidth, height / 2 + strokeWidth);
            point.setCP(ContentTypeHelper.differenceMultiplyAdd(1, offset, lowerPoints.get(0).x - strokeWidth, point.x), point.y
                    , ContentTypeHelper.differenceMultiplyAdd(1, offset, lowerPoints.get(0).x - strokeWidth, point.x), point.y);

            point = lowerPoints.get(2);
            point.setXY(width / 7 * 3 + strokeWidth, height - (height / 2) * (1 - offset) + strokeWidth);
            point.setCP(ContentTypeHelper.differenceMultiplyAdd(1, offset, (point.x - strokeWidth) / 2, (point.x + strokeWidth) / 2)
                    , (point.y - height/2 - strokeWidth) / 2 + height / 2 + strokeWidth + 0 - (1 - offset) * ((point.y - height / 2 - strokeWidth) / 2)
                    , point.x, point.y);
        }
        else
        {
            // False mirrors it: the tip is at (width, height / 2 + strokeWidth) and the head ends
            // at x = width - width / 7 * 3, which is 40 for width 70.
            point = lowerPoints.get(0);
            point.setXY(width - width / 7 * 3, ContentTypeHelper.differenceMultiplyAdd(1, offset, (height / 2), 0) + strokeWidth);
            point.setCP(point.x, point.y, width - (width - point.x) / 2 - (1 - offset) * ((width - point.x )/ 2)
                    , (ContentTypeHelper.differenceMultiplyAdd(1, offset, (height / 2 + strokeWidth - point.y) / 2, (height / 2 + strokeWidth - point.y) / 2 + point.y)));

            point = lowerPoints.get(1);
            point.setXY(width, height / 2 + strokeWidth);
            point.setCP((point.x - (1 - offset) * (lowerPoints.get(0).x / 2)), point.y
                    , (point.x - (1 - offset) * (lowerPoints.get(0).x / 2)), point.y);

            point = lowerPoints.get(2);
            point.setXY(width - width / 7 * 3, height - (height / 2) * (1 - offset) + strokeWidth);
            point.setCP(width - (width - lowerPoints.get(0).x) / 2 - (1 - offset) * ((width - lowerPoints.get(0).x )/ 2)
                    , height / 2 + ((point.y - height/2 + strokeWidth) / 2) - (1 - offset) * ((point.y - height / 2 - strokeWidth) / 2)
                    , point.x, point.y);
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Paint and paths are rebuilt on every call, so a new paintColor or strokeWidth shows at
        // the next draw.
        Paint paint = new Paint();
        Path pathDone = new Path();
        Path pathToBeDone = new Path();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(paintColor);


        boolean first = true;
        // Each segment runs from the previous point's right control point to this point's left
        // control point and ends at this point; two consecutive points with equal coordinates add
        // no segment.
        for(int i = 0 ; i < lowerPoints.size(); i ++)
        {
            BbKitAnimatedPoint point = lowerPoints.get(i);
            if(first)
            {
                pathToBeDone.moveTo(point.x, point.y);
                first = false;
            }
            else
            {
                BbKitAnimatedPoint pointLast = lowerPoints.get(i-1);

                if(pointLast.x == point.x && pointLast.y == point.y)
                {/* Same point, do not draw */}
                else
                {
                    pathToBeDone.cubicTo(pointLast.rCPx , pointLast.rCPy,
                            point.lCPx, point.lCPy, point.x, point.y);
                }
            }
        }
        first = true;
        // The shaft path is built the same way from the upper points.
        for(int i = 0 ; i < upperPoints.size(); i ++)
        {
            BbKitAnimatedPoint point = upperPoints.get(i);
            if(first)
            {
                pathDone.moveTo(point.x, point.y);
                first = false;
            }
            else
            {
                BbKitAnimatedPoint pointLast = upperPoints.get(i-1);

                if(pointLast.x == point.x && pointLast.y == point.y)
                {/* Same point, do not draw */}
                else
                {
                    pathDone.cubicTo(pointLast.rCPx , pointLast.rCPy,
                            point.lCPx, point.lCPy, point.x, point.y);
                }
            }
        }


        canvas.drawPath(pathDone, paint);
        canvas.drawPath(pathToBeDone, paint);
    }

    @Override
    public void setAlpha(int alpha)
    {

    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {

    }

    @Override
    public int getOpacity()
    {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }


    /**
     * GETTERS AND SETTERS
     * */

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float width)
    {
        this.width = width;
    }

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public int getPaintColor()
    {
        return paintColor;
    }

    public void setPaintColor(int paintColor)
    {
        this.paintColor = paintColor;
    }

    public float getStrokeWidth()
    {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth)
    {
        this.strokeWidth = strokeWidth;
    }

    public float getOffset()
    {
        return offset;
    }

    /**
     * Values above 1 become 1, and values below 0.01, negatives included, become 0: 1.3 gives 1
     * and 0.005 gives 0. It then recomputes the points, the only setter that does so.
     */
    public void setOffset(float offset)
    {
        this.offset = offset;
        if(offset > 1)
        {
            this.offset = 1;
        }
        else if(offset < 0.01)
        {
            this.offset = 0;
        }
        updatePoints();
    }

    public boolean getDirection()
    {
        return direction;
    }

    /**
     * Does not recompute the points; the new direction shows after the next setOffset or reset.
     */
    public void setDirection(boolean direction)
    {
        this.direction = direction;
    }

    /**
     * Restores the fully open head and recomputes the points with the current size, stroke and
     * direction.
     */
    public void reset(){
        offset = 1;
        updatePoints();
    }
}
