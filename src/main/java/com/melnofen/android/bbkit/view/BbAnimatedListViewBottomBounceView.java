/*
 * Draws a filled red hump across the bottom of a view and animates its height, either by following
 * scroll deltas or on a timer. updatePoints keeps three point lists in step, using the measured
 * width and height and bounceOffset, which is the y of the hump's middle; onDraw traces only
 * curvePoints. scrollingMotion moves bounceOffset and redraws at once. defaultMotion and
 * backTrackMotion instead run a Timer task that replaces the middle curve point with one
 * calculated from flatPoints and either peakPoints or bouncePoints. onMeasure reruns initialize,
 * so the points only get a real size after the first measure pass.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbAnimatedPoint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BbAnimatedListViewBottomBounceView extends View {
    public Paint paint;

    //For bouncing effect
    public float bounceOffset;
    /**
     * Set by startMotionAnimation; when true updateCurvePoint pairs flatPoints with peakPoints,
     * and when false with bouncePoints.
     */
    public boolean defaultState;
    /**
     * Each animation cancels the previous Timer and builds a new one, because a cancelled
     * java.util.Timer cannot schedule again; the running task also cancels it from the timer
     * thread.
     */
    public Timer animationTimer;
    /**
     * Written as a side effect of measureHeight and measureWidth; both stay 0 until the first
     * measure, so every point sits at the origin before then.
     */
    public float viewHeight;
    public float viewWidth;
    
    //Curve points data structure
    public List<BbAnimatedPoint> curvePoints;
    /**
     * Refreshed from bounceOffset exactly like curvePoints, so backTrackMotion works with the hump
     * that the last scroll left.
     */
    public List<BbAnimatedPoint> bouncePoints;
    /**
     * The middle point lies on the bottom edge, so these points describe a shape with no height.
     */
    public List<BbAnimatedPoint> flatPoints;
    /**
     * The middle point is at y 0, the top edge of the view; defaultMotion pairs it with
     * flatPoints.
     */
    public List<BbAnimatedPoint> peakPoints;

    //View creation
    public BbAnimatedListViewBottomBounceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public BbAnimatedListViewBottomBounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BbAnimatedListViewBottomBounceView(Context context) {
        super(context);
        initialize();
    }

    //Methods used to initialize view
    public final void initialize() {
        // After a measure pass this resets the hump to flat; on first construction viewHeight is
        // still 0.
        bounceOffset = viewHeight;
        // A Timer from an earlier animation is kept, because onMeasure calls this method again.
        if(animationTimer == null) {
            animationTimer = new Timer();
        }
        
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        curvePoints = new ArrayList<BbAnimatedPoint>();
        bouncePoints = new ArrayList<BbAnimatedPoint>();
        flatPoints = new ArrayList<BbAnimatedPoint>();
        peakPoints = new ArrayList<BbAnimatedPoint>();

        //Initialize 3 points as the base of curve
        for(int i = 0; i < 3; i++) {
            BbAnimatedPoint point1 = new BbAnimatedPoint();
            BbAnimatedPoint point2 = new BbAnimatedPoint();
            BbAnimatedPoint point3 = new BbAnimatedPoint();
            BbAnimatedPoint point4 = new BbAnimatedPoint();
            curvePoints.add(point1);
            bouncePoints.add(point2);
            flatPoints.add(point3);
            peakPoints.add(point4);
        }

        updatePoints();
    }

    public final void updatePoints() {
        //Update curve points
        BbAnimatedPoint curvePoint1 = curvePoints.get(0);
        BbAnimatedPoint curvePoint2 = curvePoints.get(1);
        BbAnimatedPoint curvePoint3 = curvePoints.get(2);

        curvePoint1.setXY(0, viewHeight);
        curvePoint1.setCP(0, viewHeight, 0, viewHeight);

        // The middle handles at a quarter and three quarters of the width give the hump a flat
        // top. With width 200 and bounceOffset 20, the point is (100, 20) and its handles are (50,
        // 20) and (150, 20).
        curvePoint2.setXY(viewWidth / 2, bounceOffset);
        curvePoint2.setCP(viewWidth / 4, bounceOffset, viewWidth * 3 / 4, bounceOffset);

        curvePoint3.setXY(viewWidth, viewHeight);
        curvePoint3.setCP(viewWidth, viewHeight, viewWidth, viewHeight);

        /*****************************************************************/
        //Update bounce points
        BbAnimatedPoint boundPoint1 = bouncePoints.get(0);
        BbAnimatedPoint boundPoint2 = bouncePoints.get(1);
        BbAnimatedPoint boundPoint3 = bouncePoints.get(2);

        boundPoint1.setXY(0, viewHeight);
        boundPoint1.setCP(0, viewHeight, 0, viewHeight);

        boundPoint2.setXY(viewWidth / 2, bounceOffset);
        boundPoint2.setCP(viewWidth / 4, bounceOffset, viewWidth * 3 / 4, bounceOffset);

        boundPoint3.setXY(viewWidth, viewHeight);
        boundPoint3.setCP(viewWidth, viewHeight, viewWidth, viewHeight);

        /*****************************************************************/
        //Update flat points
        BbAnimatedPoint point1 = flatPoints.get(0);
        BbAnimatedPoint point2 = flatPoints.get(1);
        BbAnimatedPoint point3 = flatPoints.get(2);

        point1.setXY(0, viewHeight);
        point1.setCP(0, viewHeight, 0, viewHeight);

        point2.setXY(viewWidth / 2, viewHeight);
        point2.setCP(viewWidth / 4, viewHeight, viewWidth * 3 / 4, viewHeight);

        point3.setXY(viewWidth, viewHeight);
        point3.setCP(viewWidth, viewHeight, viewWidth, viewHeight);

        /*****************************************************************/
        //Update peak points
        BbAnimatedPoint peakPoint1 = peakPoints.get(0);
        BbAnimatedPoint peakPoint2 = peakPoints.get(1);
        BbAnimatedPoint peakPoint3 = flatPoints.get(2);

        peakPoint1.setXY(0, viewHeight);
        peakPoint1.setCP(0, viewHeight, 0, viewHeight);

        peakPoint2.setXY(viewWidth / 2, 0);
        peakPoint2.setCP(viewWidth / 4, 0, viewWidth * 3 / 4, 0);

        peakPoint3.setXY(viewWidth, viewHeight);
        peakPoint3.setCP(viewWidth, viewHeight, viewWidth, viewHeight);
    }

    //Measuring views
    public final int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch(specMode) {
            case MeasureSpec.UNSPECIFIED:
                // No bounds are specified
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                // Can't be bigger than...
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                // Must be this size
                result = specSize;
                break;
            default:
                result = 0;
        }
        // Kept for updatePoints; UNSPECIFIED yields 0, which leaves the view with no width.
        viewWidth = result;
        return result;
    }

    public final int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch(specMode) {
            case MeasureSpec.UNSPECIFIED:
                // No bounds are specified
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                // Use a default height of 30dp
                result =  PixelUtil.getPXFromDIP(getContext(), 30);
                break;
            case MeasureSpec.EXACTLY:
                // Must be this size
                result = specSize;
                break;
            default:
                result = 0;
        }
        // Kept for updatePoints; under AT_MOST the spec size is ignored in favour of the fixed
        // default.
        viewHeight = result;
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureWidth and measureHeight store viewWidth and viewHeight here, before initialize
        // below reads them.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // Rebuilds the points from the new size, which also resets bounceOffset to the flat state
        // and keeps the timer, so a running animation goes on.
        initialize();
    }

    //Drawing views
    @Override
    public void onDraw(Canvas canvas) {
        // A new Path is built on every frame from curvePoints alone.
        Path path = new Path();

        boolean hasPreviousPoint = false;
        for(int i = 0; i < curvePoints.size(); i++) {
            BbAnimatedPoint cPoint = curvePoints.get(i);
            if(!hasPreviousPoint) {
                path.moveTo(cPoint.x, cPoint.y);
                hasPreviousPoint = true;
            } else {
                BbAnimatedPoint preCPoint = curvePoints.get(i - 1);
                // Skips a zero-length segment when two neighbouring points are equal.
                if(preCPoint.x != cPoint.x || preCPoint.y != cPoint.y) {
                    path.cubicTo(preCPoint.rCPx, preCPoint.rCPy, cPoint.lCPx, cPoint.lCPy, cPoint.x, cPoint.y);
                }
            }
        }

        // Closes the outline back to the first point. All handles of both end points sit on the
        // bottom corners, so this segment runs straight along the bottom edge and the fill lies
        // between the bottom and the hump.
        path.cubicTo(curvePoints.get(curvePoints.size() - 1).rCPx, curvePoints.get(curvePoints.size() - 1).rCPy,
                curvePoints.get(0).lCPx, curvePoints.get(0).lCPy, curvePoints.get(0).x, curvePoints.get(0).y);
        
        canvas.drawPath(path, paint);
    }

    //View animation
    public void scrollingMotion(float offset) {
        applyScrollDelta(offset);
    }

    public final void applyScrollDelta(float offset) {
        // Subtracts the delta and clamps the result to 0..viewHeight. With viewHeight 60 and
        // bounceOffset 60, a delta of 25 gives 35 (a 25 px hump), a delta of 80 gives 0, and a
        // delta of -10 gives 60.
        if((bounceOffset - offset) <= 0) {
            bounceOffset = 0;
        } else if((bounceOffset - offset) > viewHeight) {
            bounceOffset = viewHeight;
        } else {
            bounceOffset = bounceOffset - offset;
        }
        updatePoints();
        invalidate();
    }

    public void defaultMotion() {
        startMotionAnimation(true);
    }

    public void backTrackMotion() {
        startMotionAnimation(false);
    }

    public final void startMotionAnimation(final Boolean isDefault) {
        defaultState = isDefault;
        if(isDefault) {
            // A default motion always starts from the flat shape, whatever any earlier scroll set.
            bounceOffset = viewHeight;
            updatePoints();
        }
        final int refreshRate = 30;
        // 210 ms is seven ticks of 30 ms; the equality checks on elapsed below are only reached
        // because the duration is an exact multiple of refreshRate.
        final int animationDuration = 210;
        if(animationTimer != null) {
            animationTimer.cancel();
        }
        animationTimer = new Timer();
        TimerTask animationTask = new TimerTask() {
            // Default motion counts elapsed up from 0 in state 0 and then back down in state 1;
            // backtrack starts at 210 in state 1 and only counts down.
            int elapsed = isDefault ? 0 : animationDuration;
            int state = isDefault ? 0 : 1;

            @Override
            public void run() {
                // The end is reached on the way down at 0; the task cancels its own Timer, makes
                // the view clickable and draws one last time.
                if(state == 1 && elapsed == 0) {
                    setClickable(true);
                    animationTimer.cancel();
                    postInvalidate();
                    return;
                } else {
                    elapsed = (state == 1) ? elapsed - refreshRate : elapsed + refreshRate;
                    // Reaching the full duration switches to the descending phase, and the tick at
                    // 210 still draws fraction 1.
                    if(elapsed == animationDuration) {
                        state += 1;
                    }
                }
                // The fraction is elapsed / duration, so 90 ms gives about 0.43. Default motion
                // draws 1/7 up to 7/7 and back down to 0; backtrack draws 6/7 down to 0.
                updateCurvePoint(elapsed * 1.0f / animationDuration);
                postInvalidate();
            }
        };
        // The first run happens at once, then one runs every 30 ms at a fixed rate on the Timer's
        // thread, which is why redraws go through postInvalidate.
        animationTimer.scheduleAtFixedRate(animationTask, 0, refreshRate);
    }

    /**
     * Only the middle point changes; the corner points of curvePoints stay where updatePoints put
     * them.
     */
    public final void updateCurvePoint(float offset) {
        if(defaultState) {
            curvePoints.set(1, BbAnimatedPoint.calculatePoint(flatPoints.get(1), peakPoints.get(1), offset));
        } else {
            curvePoints.set(1, BbAnimatedPoint.calculatePoint(flatPoints.get(1), bouncePoints.get(1), offset));
        }
    }
}
