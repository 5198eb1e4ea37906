/*
 * Draws a header band whose top and bottom edges bend into an arc as a scroll position changes,
 * with the title laid along the top curve. updateLayout turns the change between successive
 * positions into a vertical offset, capped by arcBounceHeight, and setArcOffset applies it to the
 * shared points and controlPoints lists. Both getOutlinePath and getTextPath read those lists, so
 * one offset moves the outline and the text together. When the position comes back to zero while
 * decreasing, a BbSpring takes over; its callbacks post further offsets until it ends and flattens
 * the band. The paint built in init uses values from readAttrs, so readAttrs must run first for
 * them to apply.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import com.melnofen.android.base.view.BbAnimatedRelativeLayout;
import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbfoundation.util.BbSpring;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class CollabAnimatedHeaderView extends BbAnimatedRelativeLayout implements BbSpring.SpringUpdateListener {
    private int       arcBounceHeight;
    private BbSpring  spring;
    private Paint     paint;
    private int       textColor;
    private int       textSize;
    private Typeface  typeface;
    private String    titleText;
    /**
     * Holds the title as fitted to the free width, while titleText keeps the full string.
     */
    private String    displayText;
    private Path      textPath;
    /**
     * -1 marks that no position has been seen yet; the first updateLayout call only records its
     * position.
     */
    private float     lastPosition = -1.0f;

    public CollabAnimatedHeaderView(Context context) {
        this(context, null);
    }

    public CollabAnimatedHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollabAnimatedHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void readAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        if (!isInEditMode()) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollabListHeader, defStyleAttr, 0);
            try {
                int defaultSize = (int) PixelUtil.getPxFromSP(getContext(), 18.0f);
                textSize = a.getDimensionPixelSize(R.styleable.CollabListHeader_android_textSize, defaultSize);
                displayText = a.getString(R.styleable.CollabListHeader_android_text);
                titleText = displayText;
                textColor = a.getColor(R.styleable.CollabListHeader_android_textColor, Color.WHITE);
            } finally {
                a.recycle();
            }
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BbKitTextView, defStyleAttr, 0);
            try {
                BbKitTypefaceHelper helper = new BbKitTypefaceHelper(getContext(), null);
                helper.setTypeface(BbKitTypefaceHelper.getFontFamilyFromAttrs(ta, R.styleable.BbKitTextView_bbkitFontFamily),
                        BbKitTypefaceHelper.getFontStyleFromAttrs(ta, R.styleable.BbKitTextView_bbkitFontStyle));
                typeface = helper.getTypeface();
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    protected void preInit() {
        spring = new BbSpring();
        spring.setUpdateListener(this);
        arcBounceHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.collab_animated_header_arc_bounce_height);
    }

    @Override
    protected void init() {
        super.init();
        if(!isInEditMode()) {
            textPath = new Path();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * Top points run left, middle, right, and bottom points run right, middle, left, so the
     * outline is traced clockwise. Each curved segment takes two control points. With a width of
     * 400, the top controls sit at x 40, 100, 300 and 360, and the bottom ones mirror them from
     * 360 back to 40.
     */
    @Override
    protected void initPoints() {
        Point p0 = new Point(0, 0);
        Point p1 = new Point(mViewWidth / 2, 0);
        Point p2 = new Point(mViewWidth, 0);
        Point p3 = new Point(mViewWidth, mViewHeight);
        Point p4 = new Point(mViewWidth / 2, mViewHeight);
        Point p5 = new Point(0, mViewHeight);
        points.addAll(Arrays.asList(p0, p1, p2, p3, p4, p5));

        Point control_0 = new Point((int)(mViewWidth * 0.1f), 0);
        Point control_1 = new Point((int)(mViewWidth * 0.25f), 0);
        Point control_2 = new Point((int)(mViewWidth * 0.75f), 0);
        Point control_3 = new Point((int)(mViewWidth * 0.9f), 0);
        Point control_4 = new Point((int)(mViewWidth * 0.9f), mViewHeight);
        Point control_5 = new Point((int)(mViewWidth * 0.75f), mViewHeight);
        Point control_6 = new Point((int)(mViewWidth * 0.25f), mViewHeight);
        Point control_7 = new Point((int)(mViewWidth * 0.1f), mViewHeight);
        controlPoints.addAll(Arrays.asList(control_0, control_1, control_2, control_3, control_4, control_5, control_6, control_7));
    }

    public void setTitleText(String s) {
        titleText = s;
        // The free width is the view's width minus its children's widths. For example, 1080 minus
        // children of 200 and 160 leaves 720 for the title.
        int sum = 0;
        for(int i = 0; i < getChildCount(); i++) {
            sum += getChildAt(i).getMeasuredWidth();
        }
        // The full title and the free width go to UiUtil.getMeasureText, and its result is what
        // onDraw paints.
        displayText = UiUtil.getMeasureText(paint, titleText, getMeasuredWidth() - sum);
        invalidate();
    }

    public String getTitleText() {
        return titleText;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed only when the layout changed, since only a size change alters the free width.
        if(changed) {
            int sum = 0;
            for(int i = 0; i < getChildCount(); i++) {
                sum += getChildAt(i).getMeasuredWidth();
            }
            int maxWidth = getMeasuredWidth() - sum;
            displayText = UiUtil.getMeasureText(paint, titleText, maxWidth);
        }
    }

    @Override
    protected Path getOutlinePath(ArrayList<Point> points, ArrayList<Point> controlPoints) {
        Path outlinePath = new Path();
        for(int i = 0; i < points.size(); i++) {
            Point current = points.get(i);
            // Segments 1 and 2 use control pairs 0-1 and 2-3, the right edge is a straight line,
            // and segments 4 and 5 use pairs 4-5 and 6-7. A final line closes back to the first
            // point.
            if(i == 0) {
                outlinePath.moveTo(current.x, current.y);
            } else if(i <= 2){
                Point control1 = controlPoints.get((i - 1) * 2);
                Point control2 = controlPoints.get((i - 1) * 2 + 1);
                outlinePath.cubicTo(control1.x, control1.y, control2.x, control2.y, current.x, current.y);
            } else if(i == 3) {
                outlinePath.lineTo(current.x, current.y);
            } else if(i <= 5) {
                Point control1 = controlPoints.get((i - 2) * 2);
                Point control2 = controlPoints.get((i - 2) * 2 + 1);
                outlinePath.cubicTo(control1.x, control1.y, control2.x, control2.y, current.x, current.y);
            }
        }
        outlinePath.lineTo(points.get(0).x, points.get(0).y);
        return outlinePath;
    }

    @Override
    public void updateLayout(float position, boolean immediate) {
        // The position delta serves as a velocity. The position is still recorded while the spring
        // runs, so the next delta after it settles is measured from the latest value.
        float velocity = position - lastPosition;
        float previous = lastPosition;
        lastPosition = position;
        if(previous == -1.0f || !spring.isIdle()) {
            return;
        }
        // Rising positions lift the middle. For example, with arcBounceHeight 20, a delta of 35
        // gives max(-35, -20) = -20; a delta of 0 changes nothing.
        if(velocity > 0) {
            setArcOffset(Math.max(-velocity, -arcBounceHeight), false);
        } else if(velocity < 0) {
            // Falling positions sag the middle by the delta, capped at arcBounceHeight. Reaching
            // zero, within 0.00001, also starts the spring bounce.
            setArcOffset(Math.min(-velocity, arcBounceHeight), Math.abs(position) < 0.00001f);
        }
    }

    private void setArcOffset(float offset, boolean end) {
        // Only the middle points and the four inner control points move. The outer controls and
        // corners stay put, so the ends stay pinned. Top and bottom shift by the same offset,
        // which keeps the band's thickness.
        Point bl = new Point(mViewWidth / 2, (int)offset);
        Point br = new Point(mViewWidth / 2, (int)(mViewHeight + offset));
        points.set(1, bl);
        points.set(4, br);
        Point c1_l = new Point((int)(mViewWidth * 0.25f), (int)offset);
        Point c2_l = new Point((int)(mViewWidth * 0.75f), (int)offset);
        Point c1_r = new Point((int)(mViewWidth * 0.75f), (int)(mViewHeight + offset));
        Point c2_r = new Point((int)(mViewWidth * 0.25f), (int)(mViewHeight + offset));
        controlPoints.set(1, c1_l);
        controlPoints.set(2, c2_l);
        controlPoints.set(5, c1_r);
        controlPoints.set(6, c2_r);
        invalidate();
        if(end) {
            spring.startSpring(arcBounceHeight);
        }
    }

    private Path getTextPath() {
        // rewind reuses one Path on every draw instead of allocating one per frame.
        textPath.rewind();
        for(int i = 0; i < points.size(); i++) {
            Point current = points.get(i);
            if(i == 0) {
                // Follows only the top curve, through points 0 to 2, shifted down half the view
                // height so the text runs through the band's vertical middle.
                textPath.moveTo(current.x, current.y + mViewHeight / 2);
            } else if(i <= 2){
                Point control1 = controlPoints.get((i - 1) * 2);
                Point control2 = controlPoints.get((i - 1) * 2 + 1);
                textPath.cubicTo(control1.x, control1.y + mViewHeight / 2, control2.x, control2.y + mViewHeight / 2, current.x, current.y + mViewHeight / 2);
            }
        }
        return textPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(displayText != null) {
            Path path = getTextPath();
            // A vertical offset of half the text size drops the baseline below the path so the
            // glyphs sit about centred on it. The paint's centre alignment places the text along
            // the path.
            canvas.drawTextOnPath(displayText, path, 0, textSize / 2, paint);
        }
    }

    @Override
    public void onSpringUpdated(final float value, final float velocity, final float offset) {
        // Each spring value is queued with post onto the view's message queue, and passes end
        // false so it does not restart the spring.
        post(new Runnable() {
            @Override
            public void run() {
                setArcOffset(offset, false);
            }
        });
    }

    @Override
    public void onSpringEnded() {
        post(new Runnable() {
            @Override
            public void run() {
                // An offset of 0 puts the middle points back on the straight edges. Once the
                // spring is idle, updateLayout reacts to positions again.
                setArcOffset(0, false);
            }
        });
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Gives accessibility the full titleText rather than the fitted displayText.
        info.setText(titleText);
    }
}
