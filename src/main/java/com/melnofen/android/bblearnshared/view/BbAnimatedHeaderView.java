/*
 * Draws a header as a closed shape of cubic curves through six shared points and animates it by
 * moving the middle points and changing the view's layout height. Each gesture method first calls
 * setMode, which cancels the running Timer and resets the curve. It then starts a new Timer, or
 * posts a task, with a task object that receives this view. The static currentYOf and setHeightOf
 * give those tasks access to the private window-position and height helpers. onDraw rebuilds two
 * paths from the points on every draw and shows the title only in rapid-swipe mode.
 */
package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbkit.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.BounceTask;
import unnamed.MapUtil;
import unnamed.SlowSwipeTask;
import unnamed.SwipeReleaseTask;
import unnamed.ViewAnimationTask;

/**
 * Header view that draws a curved header shape and animates it for slow swipe,
 * rapid swipe, release and bounce gestures.
 */
public class BbAnimatedHeaderView extends View {

    public static final int ORIGIN = 0;

    /**
     * Six points in fixed order: top-left, bottom-left, bottom middle, bottom-right, top-right,
     * top middle. Indices 2 and 5 are replaced as the swipe offset changes, and onDraw joins the
     * points in list order.
     */
    public final ArrayList<BbKitAnimatedPoint> points = new ArrayList<>();
    public String title = "";
    /**
     * At most one timer is kept; setMode cancels and clears it before any gesture method creates a
     * new one.
     */
    public Timer timer;
    public Path frontPath;
    public Path backPath;

    public AnimationMode mode = AnimationMode.MODE_IDLE;
    /**
     * Pixels by which the bottom middle point sits below headerHeight; every setMode resets it to
     * 0.
     */
    public int swipeOffset;
    public int screenWidth;
    public int screenHeight;
    public int textSize;

    /**
     * These initializers can call getContext() because field initializers run after the super
     * constructor has stored the context; for example, 60 dp at density 2 gives 120 px.
     */
    public final int slowSwipeDistance = PixelUtil.getPXFromDIP(getContext(), 60);
    public final int rapidSwipeHeight = PixelUtil.getPXFromDIP(getContext(), 35);
    public final int topBounceHeight = PixelUtil.getPXFromDIP(getContext(), 15);
    public final int bottomBounceHeight = PixelUtil.getPXFromDIP(getContext(), 30);
    public int bounceOffset = topBounceHeight;

    public Paint headerPaint;
    public Paint badgePaint;
    public Paint textPaint;

    public int headerHeight;

    public BbAnimatedHeaderView(Context context) {
        super(context);
        init();
    }

    public BbAnimatedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is read before init because init copies it into textPaint; the
        // one-argument constructor leaves it at 0.
        textSize = readTextSize(context, attrs);
        init();
    }

    public BbAnimatedHeaderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        textSize = readTextSize(context, attrs);
        init();
    }

    private static int readTextSize(Context context, AttributeSet attrs) {
        // A missing attribute gives 0, and the TypedArray is recycled once the value is read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimationHeader);
        final int size = a.getDimensionPixelSize(R.styleable.AnimationHeader_textSize, 0);
        a.recycle();
        return size;
    }

    /**
     * Returns the y position of the given view in its window.
     */
    public static int currentYOf(BbAnimatedHeaderView view) {
        return view.getCurrentY();
    }

    /**
     * Sets the height of the given view.
     */
    public static void setHeightOf(BbAnimatedHeaderView view, float value) {
        view.setHeight(value);
    }

    /**
     * Return y in Window.
     */
    private int getCurrentY() {
        final int[] location = new int[2];
        this.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Helper for setHeight.
     */
    private void setHeight(final float value) {
        // The float height is truncated to int; if the view has no layout params yet, new ones
        // with MATCH_PARENT width are created.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) value);
        }
        else {
            params.height = (int) value;
        }
        setLayoutParams(params);
    }

    public void bottomBounce() {
        // setMode must run before the new Timer is created, because setMode cancels and clears
        // whatever timer the field holds.
        setMode(AnimationMode.MODE_TOP_BOUNCE);
        timer = new Timer();
        bounceOffset = topBounceHeight;
        setHeight(bounceOffset + headerHeight);
        timer.scheduleAtFixedRate(new BounceTask(this, 1), 0L, 20L);
    }

    public void bottomBounce2() {
        // Unlike the other bounces, this one starts from bottomBounceHeight and leaves the layout
        // height unchanged.
        setMode(AnimationMode.MODE_BOTTOM_BOUNCE);
        timer = new Timer();
        bounceOffset = bottomBounceHeight;
        timer.scheduleAtFixedRate(new BounceTask(this, 2), 0L, 20L);
    }

    /**
     * Set animation mode, cancel the running timer and reset the curve points.
     */
    public final void setMode(AnimationMode mode) {
        this.mode = mode;
        // Cancelling here keeps two timer tasks from moving the same points at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        resetCurvePoints();
    }

    /**
     * Reset the curve points to their initial state.
     */
    public final void resetCurvePoints() {
        // Zeroing the offset first makes updateBounceCurves put the middle points back at y =
        // headerHeight and y = 0. The four corner points at indices 0, 1, 3 and 4 are then
        // restored, and the bottom-left point keeps its current x.
        swipeOffset = 0;
        updateBounceCurves();
        ArrayList<BbKitAnimatedPoint> points = this.points;
        BbKitAnimatedPoint p0 = points.get(0);
        BbKitAnimatedPoint p1 = points.get(1);
        BbKitAnimatedPoint p2 = points.get(3);
        BbKitAnimatedPoint p3 = points.get(4);

        p0.setXY(0.0f, 0.0f);
        p1.setXY(p1.x, headerHeight);
        p2.setXY(screenWidth, headerHeight);
        p3.setXY(screenWidth, 0.0f);

    }

    public void doRapidSwipe() {
        setMode(AnimationMode.MODE_RAPID_SWIPE);
        // Grows the view by rapidSwipeHeight and starts a task that runs every 10 ms.
        setHeight(headerHeight + rapidSwipeHeight);
        timer = new Timer();
        timer.scheduleAtFixedRate(new ViewAnimationTask(this), 0L, 10L);
    }

    public void doSlowSwipe(float mOffset) {
        setMode(AnimationMode.MODE_SLOW_SWIPE);
        // setMode has already zeroed swipeOffset, so it is reassigned here. For example, with
        // slowSwipeDistance 120 px, screenHeight 1920 and mOffset 960, it becomes 960 * 120 / 1920
        // = 60, so the target height is headerHeight + 60; any fraction is dropped.
        final float target = headerHeight
                + (swipeOffset = (int) (mOffset * slowSwipeDistance / screenHeight));
        // The height change is posted to run on the UI thread, while the curve is updated at once.
        this.post(new SlowSwipeTask(target, 0, this));
        updateRapidSwipeCurve();
    }

    public final void updateRapidSwipeCurve() {
        // Replaces index 2 with a point whose two control points lie at 2/6 and 4/6 of the width
        // at the same y, so the bottom edge bulges smoothly. postInvalidate lets this run off the
        // UI thread.
        BbKitAnimatedPoint p = new BbKitAnimatedPoint(screenWidth / 2,
                headerHeight + swipeOffset);
        p.setCP(screenWidth * 2 / 6, p.y, screenWidth * 4 / 6, p.y);
        points.set(2, p);
        postInvalidate();
    }

    public final void updateBounceCurves() {
        // Also moves the top middle point down by swipeOffset. Its control points are in reverse
        // order because the path runs right to left along the top. Nothing is invalidated here.
        BbKitAnimatedPoint p = new BbKitAnimatedPoint(screenWidth / 2,
                headerHeight + swipeOffset);
        BbKitAnimatedPoint p2 = new BbKitAnimatedPoint(screenWidth / 2,
                swipeOffset);
        p.setCP(screenWidth * 2 / 6, p.y, screenWidth * 4 / 6, p.y);
        p2.setCP(screenWidth * 4 / 6, p2.y, screenWidth * 2 / 6, p2.y);
        points.set(2, p);
        points.set(5, p2);
    }

    /**
     * Initialize.
     * <ul>
     * <li>Fetch the screen dimensions and header height;</li>
     * <li>Setup paints and the points used to draw the curve;</li>
     * </ul>
     */
    public void init() {

        // The curve is laid out across the screen dimensions, not the view's measured size, and
        // all points are built once here.
        screenHeight = DeviceUtil.getScreenHeight(getContext());
        screenWidth = DeviceUtil.getScreenWidth(getContext());
        headerHeight = getContext().getResources().getDimensionPixelSize(
                com.melnofen.android.bblearnshared.R.dimen.layer_header_height);

        this.setBackgroundColor(getContext().getResources().getColor(
                android.R.color.transparent));
        headerPaint = new Paint();
        headerPaint.setAntiAlias(true);
        headerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        headerPaint.setColor(getContext().getResources().getColor(
                com.melnofen.android.bblearnshared.R.color.layer_header_background));

        badgePaint = new Paint();
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(getContext().getResources().getColor(
                com.melnofen.android.bblearnshared.R.color.unreadcount_background));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(textSize);

        final BbKitAnimatedPoint p0 = new BbKitAnimatedPoint(0.0f, 0.0f);// top
                                                                // left
        final BbKitAnimatedPoint p1 = new BbKitAnimatedPoint(0.0f, headerHeight);// bottom
                                                                // left
        final BbKitAnimatedPoint p2 = new BbKitAnimatedPoint(screenWidth / 2,
                headerHeight);// mid point bottom,
        final BbKitAnimatedPoint p3 = new BbKitAnimatedPoint(screenWidth,
                headerHeight);// bottom right
        final BbKitAnimatedPoint p4 = new BbKitAnimatedPoint(
                screenWidth, 0.0f);// top right
        final BbKitAnimatedPoint p5 = new BbKitAnimatedPoint(screenWidth / 2, 0.0f);// mid point top

        // Every segment's control points sit at 2/6 or 4/6 of the screen width, so with no offset
        // each edge is a flat cubic curve.
        p0.setCP(screenWidth * 2 / 6, p5.y, 0.0f, 0.0f);
        p1.setCP(p1.x, p1.y, screenWidth * 2 / 6, p1.y);
        p2.setCP(screenWidth * 2 / 6, p2.y, screenWidth * 4 / 6, p2.y);
        p3.setCP(screenWidth * 4 / 6, p3.y, p3.x, p3.y);
        p4.setCP(p4.x, p4.y, screenWidth * 4 / 6, p4.y);
        p5.setCP(screenWidth * 4 / 6, p5.y, screenWidth * 2 / 6, p5.y);

        points.add(p0);
        points.add(p1);
        points.add(p2);
        points.add(p3);
        points.add(p4);
        points.add(p5);

        frontPath = new Path();
        backPath = new Path();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the running task once the view leaves the window; the field itself is not cleared.
        if(timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frontPath.reset();
        backPath.reset();
        // The front path starts 1 px lower than the back path.
        frontPath.moveTo(points.get(0).x, points.get(0).y + 1);
        backPath.moveTo(points.get(0).x, points.get(0).y);
        int topHeightDiff = 1;
        // Each segment runs from points[i-1] to points[i], using the earlier point's right control
        // point and this point's left control point; a segment whose two points share a position
        // is skipped.
        for (int i = 1; i < points.size(); i++) {
            final BbKitAnimatedPoint start = points.get(i);
            final BbKitAnimatedPoint end = points.get(i - 1);
            if (end.x != start.x || end.y != start.y) {
                // Front segments ending at indices 4 and 5 are shifted down 1 px. The back path
                // lifts the ends of segments ending at indices 1 to 3 by headerHeight - 1: with
                // headerHeight 168 and swipeOffset 40, the bottom middle point at 208 lands at 41
                // and the bottom corners at 1, leaving a thin band that bulges only by the swipe
                // offset.
                topHeightDiff = i >= 4 ? 1 : 0;
                final int bottomHeightDiff = i < 4 ? -headerHeight + 1 : 0;
                final int animationDiffHeight;
                if (i > 1 && i < 5) {
                    animationDiffHeight = -headerHeight + 1;
                }
                else {
                    animationDiffHeight = 0;
                }
                frontPath.cubicTo(end.rCPx, end.rCPy + topHeightDiff, start.lCPx,
                        start.lCPy + topHeightDiff, start.x, start.y
                                + topHeightDiff);
                backPath.cubicTo(end.rCPx, end.rCPy + animationDiffHeight,
                        start.lCPx, start.lCPy
                                + bottomHeightDiff, start.x, start.y
                                + bottomHeightDiff);
            }
        }

        // close both paths back to the first point
        frontPath.cubicTo(MapUtil.getFromEnd(1, points).rCPx,
                MapUtil.getFromEnd(1, points).rCPy + topHeightDiff,
                points.get(0).lCPx, points.get(0).lCPy + topHeightDiff,
                points.get(0).x, points.get(0).y + topHeightDiff);
        // The back path closes on the first point with no offset.
        backPath.cubicTo(MapUtil.getFromEnd(1, points).rCPx,
                MapUtil.getFromEnd(1, points).rCPy,
                points.get(0).lCPx, points.get(0).lCPy, points.get(0).x,
                points.get(0).y);

        // The back path is drawn first, so the header shape covers it wherever they overlap.
        canvas.drawPath(backPath, badgePaint);
        canvas.drawPath(frontPath, headerPaint);

        String mValue = title;

        // A title wider than the screen is shortened by UiUtil.getMeasureText and treated as
        // exactly screenWidth wide, so it starts at x = 0. The baseline uses integer division:
        // with headerHeight 168, swipeOffset 0 and textSize 40, it is (168 + 0 + 40) / 2 = 104.
        if (this.mode == AnimationMode.MODE_RAPID_SWIPE) {
            float measureWidth = textPaint.measureText(mValue);
            if (measureWidth > screenWidth) {
                mValue = UiUtil.getMeasureText(textPaint, title, screenWidth);
                measureWidth = screenWidth;
            }
            canvas.drawText(mValue, (screenWidth - measureWidth) / 2,
                    (headerHeight + swipeOffset + textSize) / 2, textPaint);
        }

    }

    /**
     * Release the header from slow pull.
     */
    public void releaseSlowSwipe() {
        setMode(AnimationMode.MODE_RELEASE_SLOW_SWIPE);
        final float _offset = swipeOffset;
        // The window y is read before the timer starts and handed to the task, which runs every 50
        // ms.
        final float currentY = getCurrentY();
        timer = new Timer();
        timer.scheduleAtFixedRate(new SwipeReleaseTask(this, _offset,
                currentY), 0L, 50L);
    }

    /**
     * Set header title.
     */
    public void setTitle(String text) {
        // The view is not invalidated, so the new title appears only on the next draw.
        this.title = text;
    }

    public void topBounce() {
        setMode(AnimationMode.MODE_TOP_BOUNCE);
        timer = new Timer();
        bounceOffset = topBounceHeight;
        setHeight(bounceOffset + headerHeight);
        // Same steps as bottomBounce, but the task is created with 0 instead of 1.
        timer.scheduleAtFixedRate(new BounceTask(this, 0), 0L, 20L);
    }

    /**
     * Enum used represent the animation mode.
     */
    public enum AnimationMode {
        MODE_IDLE,
        MODE_SLOW_SWIPE,
        /**
         * Only in this mode does onDraw draw the title.
         */
        MODE_RAPID_SWIPE, // the title is drawn on the header
        MODE_RELEASE_SLOW_SWIPE,
        MODE_TOP_BOUNCE,
        MODE_BOTTOM_BOUNCE
    }

}
