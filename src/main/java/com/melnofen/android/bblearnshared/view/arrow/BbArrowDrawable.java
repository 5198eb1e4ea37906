/*
 * Draws a stroked arrow as two cubic Bézier paths: a two-point shaft along the horizontal middle
 * and a three-point head whose middle point is the tip. updatePoints turns width, height,
 * strokeWidth, direction and offset into positions and control points in the shaft and head point
 * lists, and draw reads those lists to build the paths. The setters for size, stroke and direction
 * only store values, so setOffset or updatePoints must run after them before a draw shows the
 * change. offset, kept between 0 and 1, sets how far the barbs open away from the shaft line.
 */
package com.melnofen.android.bblearnshared.view.arrow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;

import java.util.ArrayList;

import unnamed.ContentTypeHelper;

public class BbArrowDrawable extends Drawable {
    /**
     * Used both as the paint stroke width and as a shift added to every y coordinate, and to the x
     * of points at the left end.
     */
    public float strokeWidth = 5f;
    /**
     * true puts the tip (head point 1) at the left, x = strokeWidth; false puts it at the right, x
     * = width.
     */
    public boolean direction = false;
    // width
    public float width;
    // height
    public float height;
    // color
    public int paintColor = Color.BLACK;
    // the animated-point offset factor
    public float offset;
    // the shaft of the arrow
    public ArrayList<BbKitAnimatedPoint> shaftPoints;
    // the head of the arrow
    public ArrayList<BbKitAnimatedPoint> headPoints;

    /**
     * constructor
     */
    public BbArrowDrawable() {
        init();
    }

    /**
     * init params of arrow
     */
    public void init() {
        offset = 1;
        shaftPoints = new ArrayList<>();
        headPoints = new ArrayList<>();
        // Three iterations give three head points; only the first two also add a shaft point, so
        // the shaft has exactly two.
        for (int i = 0; i < 3; i++) {
            BbKitAnimatedPoint p = new BbKitAnimatedPoint();
            BbKitAnimatedPoint q = new BbKitAnimatedPoint();

            headPoints.add(p);
            if (i == 0 || i == 1) {
                shaftPoints.add(q);
            }
        }
        //update the pointsPool
        updatePoints();
    }

    /**
     * recompute the positions and control points of the shaft and head
     */
    public final void updatePoints() {
        //shaft points
        BbKitAnimatedPoint p1 = shaftPoints.get(0);
        // The shaft runs from x = strokeWidth to x = width at y = height / 2 + strokeWidth, the
        // same line the tip sits on.
        p1.setXY(strokeWidth, height / 2 + strokeWidth);
        p1.setCP(strokeWidth, height / 2 + strokeWidth, 0,
                height / 2 + strokeWidth);
        BbKitAnimatedPoint p2 = shaftPoints.get(1);
        p2.setXY(width, height / 2 + strokeWidth);
        p2.setCP(width, height / 2 + strokeWidth, width,
                height / 2 + strokeWidth);

        //head points
        if (direction) {
            // Left arrow. With width 70, height 40, strokeWidth 5 and offset 1, h1 = (35, 5), h2 =
            // (5, 25) and h3 = (35, 45); at offset 0, h1 and h3 both become (35, 25), flattening
            // the head onto the shaft.
            BbKitAnimatedPoint h1 = headPoints.get(0);
            h1.setXY(width / 7f * 3 + strokeWidth,
                    (0 + height / 2 * (1 - offset)) + strokeWidth);
            float left = h1.x - strokeWidth;
            float right = h1.x + strokeWidth;
            h1.setCP(h1.x,
                    h1.y,
                    ContentTypeHelper.scaleAndAdd(1,offset,(left)/2,(right)/2),
                    ContentTypeHelper.scaleAndAdd(1,offset,(height / 2 + strokeWidth - h1.y) /
                            2, (height / 2 + strokeWidth - h1.y) / 2 + h1.y));

            BbKitAnimatedPoint h2 = headPoints.get(1);
            h2.setXY(strokeWidth, height / 2 + strokeWidth);
            h2.setCP(ContentTypeHelper.scaleAndAdd(1,offset,h1.x - strokeWidth, h2.x),
                    h2.y, ContentTypeHelper.scaleAndAdd(1,offset,h1.x - strokeWidth, h2.x), h2.y);

            BbKitAnimatedPoint h3 = headPoints.get(2);
            h3.setXY(width / 7f * 3 + strokeWidth, height - (height / 2 * (1 - offset)) + strokeWidth);

            h3.setCP(ContentTypeHelper.scaleAndAdd(1,offset,(h3.x - strokeWidth) /
                                    2, (h3.x + strokeWidth) / 2),
                    height / 2 + (h3.y - height / 2 - strokeWidth) / 2 + strokeWidth
                            - (1 - offset) * ((h3.y - height / 2 - strokeWidth) / 2), h3.x, h3.y);
        } else {
            // Right arrow. The barbs sit at x = 4/7 of width; with width 70, height 40,
            // strokeWidth 5, h2 = (70, 25), and h3 is (40, 45) at offset 1 and (40, 25) at offset
            // 0.
            BbKitAnimatedPoint h1 = headPoints.get(0);
            h1.setXY(width - width / 7f * 3, ContentTypeHelper.scaleAndAdd(1,offset,height / 2, 0) +
                    strokeWidth);

            h1.setCP(h1.x, h1.y, width - (width - h1.x) / 2 -
                            ((width - h1.x) / 2) * (1 - offset),
                    ContentTypeHelper.scaleAndAdd(1,offset,(height / 2
                            + strokeWidth - h1.y) / 2, (height / 2 + strokeWidth -
                            h1.y) / 2 + h1.y));

            BbKitAnimatedPoint h2 = headPoints.get(1);
            h2.setXY(width, height / 2 + strokeWidth);
            h2.setCP(h2.x - (h1.x / 2) * (1 - offset), h2.y,
                    h2.x - (h1.x / 2) * (1 - offset), h2.y);

            BbKitAnimatedPoint h3 = headPoints.get(2);
            h3.setXY(width - width / 7f * 3, height - (height / 2) * (1 - offset) + strokeWidth);
            h3.setCP(
                    width - (width - h1.x) / 2 - ((width - h1.x) / 2) * (1 - offset),
                    (height / 2 + (h3.y - height / 2 + strokeWidth) / 2) -
                            ((h3.y - height / 2 - strokeWidth) /
                                    2) * (1 - offset), h3.x, h3.y
            );
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The paint and both paths are rebuilt on every draw, so color or stroke changes take
        // effect on the next draw without further calls.
        Paint p = new Paint();
        Path shaftPath = new Path();
        Path headPath = new Path();
            p.setAntiAlias(true);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth( strokeWidth);
        p.setColor(paintColor);

             boolean first = true;
        for (int i= 0;i<headPoints.size();i++) {
            BbKitAnimatedPoint temp = headPoints.get(i);

            if (first) {
                first = false;
                headPath.moveTo(temp.x, temp.y);
            } else {
                BbKitAnimatedPoint preTemp = headPoints.get(i - 1);
                // A segment between two points at the same position is skipped, so the path never
                // gets a zero-length curve.
                if (preTemp.x != temp.x || preTemp.y != temp.y) {
                    // Each curve uses the previous point's right control point and the current
                    // point's left control point.
                    headPath.cubicTo(preTemp.rCPx, preTemp.rCPy, temp.lCPx, temp.lCPy, temp.x, temp.y);
                }
            }
        }

            first=true;
        for (int i= 0;i<shaftPoints.size();i++) {
            BbKitAnimatedPoint temp = shaftPoints.get(i);


            if (first) {
                first = false;
                shaftPath.moveTo(temp.x, temp.y);
            } else {
                BbKitAnimatedPoint preTemp = shaftPoints.get(i - 1);
                if (preTemp.x != temp.x || preTemp.y != temp.y) {
                    shaftPath.cubicTo(preTemp.rCPx, preTemp.rCPy, temp.lCPx,
                        temp.lCPy,
                        temp.x, temp.y);
                }
            }
        }

        // The shaft is stroked before the head, so the head draws over it where they meet.
        canvas.drawPath(shaftPath, p);
        canvas.drawPath(headPath, p);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    public boolean getDirection() {
        return direction;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
        // Clamps the value: 1.5 becomes 1, while 0.005 and any negative value become 0; 0.5 stays
        // as it is.
        if (this.offset > 1) {
            this.offset = 1;
        } else if (this.offset < 0.01) {
            this.offset = 0;
        }
        // This recompute is what makes earlier width, height, direction and stroke changes
        // visible.
        updatePoints();
    }

    public void reset() {
        // Restores the fully open head with offset 1 and recomputes the points.
        setOffset(1);
    }
}
