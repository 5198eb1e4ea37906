/*
 * Draws a header band whose top and bottom edges can bow up or down, and whose title follows the
 * same curve. initPoints lays out six outline points and eight Bezier control points.
 * getOutlinePath turns them into the shape, and getTextPath turns the top edge into the text path.
 * setArcOffset moves only the middle points and the inner control points. updateLayout feeds it
 * scroll-offset changes, clamped to arcBounceHeight, and starts the BbSpring when the offset
 * returns to zero. Spring callbacks are posted back through runnables. init builds the Paint from
 * values that readAttrs stores, so readAttrs must have run first.
 */
package com.melnofen.android.bblearnshared.collaborate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.melnofen.android.BbFoundation.util.BbSpring;
import com.melnofen.android.BbFoundation.util.BbSpring;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.base.view.BbAnimatedRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.SpringUpdateRunnable;
import unnamed.SpringEndRunnable;

public class CollabAnimatedHeaderView extends BbAnimatedRelativeLayout implements BbSpring.SpringUpdateListener {

    private Paint textPaint;
    private Typeface typeface;
    private Path textPath;
    private BbSpring spring;

    /**
     * Pixel limit on how far one updateLayout step may bend the arc; it is also the value passed
     * to spring.startSpring.
     */
    private int arcBounceHeight;
    private int textColor;
    private int textSize;
    /**
     * titleText cut to the width the children leave free; this is the string onDraw actually
     * draws.
     */
    private String measuredTitle;
    private String titleText;

    /**
     * -1 means no offset has been seen yet, so the first updateLayout call only records the
     * position.
     */
    private float previousPosition = -1;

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
        // In the layout editor nothing is read, so the text fields keep their Java defaults.
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollabListHeader, defStyleAttr, 0);
        try {
            // The default of 18sp is converted to pixels, so it scales with the user's font
            // setting.
            int defaultTextSize = (int) PixelUtil.getPxFromSP(getContext(), 18);
            textSize = typedArray.getDimensionPixelSize(R.styleable.CollabListHeader_android_textSize, defaultTextSize);
            // Both fields start as the raw XML text, which is null if the attribute is absent;
            // measuredTitle is trimmed later, on layout.
            measuredTitle = titleText = typedArray.getString(R.styleable.CollabListHeader_android_text);
            // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
            textColor = typedArray.getColor(R.styleable.CollabListHeader_android_textColor, -1);
        } finally {
            typedArray.recycle();
        }

        // The same attrs are read a second time against the BbTextView styleable, so the header
        // takes the font family and style set in XML.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, com.melnofen.android.bbkit.R.styleable.BbTextView, defStyleAttr, 0);
        try {
            FontFamily family = TypefaceHelper.getFontFamilyFromAttributes(attributes);
            FontStyle style = TypefaceHelper.getFontStyleFromAttributes(attributes);
            typeface = BbFontTypeFaceUtil.getTypeFace(getContext(), family, style);
        } finally {
            attributes.recycle();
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

        if (isInEditMode()) {
            return;
        }
        textPath = new Path();
        textPaint = new Paint();

        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void initPoints() {
        // Outline order runs clockwise: top-left, top-middle, top-right, bottom-right,
        // bottom-middle, bottom-left. Indices 1 and 4 are the ones setArcOffset moves.
        Point p1 = new Point(0, 0);
        Point p2 = new Point(mViewWidth / 2, 0);
        Point p3 = new Point(mViewWidth, 0);
        Point p4 = new Point(mViewWidth, mViewHeight);
        Point p5 = new Point(mViewWidth / 2, mViewHeight);
        Point p6 = new Point(0, mViewHeight);
        points.addAll(Arrays.asList(p1, p2, p3, p4, p5, p6));

        // Control points come in pairs, one pair per curved segment: cp1 and cp2 lead into p2, cp3
        // and cp4 into p3, cp5 and cp6 into p5, cp7 and cp8 into p6. With a width of 400 they sit
        // at x = 40, 100, 300 and 360.
        Point cp1 = new Point((int) (mViewWidth * 0.1f), 0);
        Point cp2 = new Point((int) (mViewWidth * 0.25f), 0);
        Point cp3 = new Point((int) (mViewWidth * 0.75f), 0);
        Point cp4 = new Point((int) (mViewWidth * 0.9f), 0);
        Point cp5 = new Point((int) (mViewWidth * 0.9f), mViewHeight);
        Point cp6 = new Point((int) (mViewWidth * 0.75f), mViewHeight);
        Point cp7 = new Point((int) (mViewWidth * 0.25f), mViewHeight);
        Point cp8 = new Point((int) (mViewWidth * 0.1f), mViewHeight);
        controlPoints.addAll(Arrays.asList(cp1, cp2, cp3, cp4, cp5, cp6, cp7, cp8));
    }

    /**
     * Re-trims measuredTitle to the width left beside the children and redraws.
     */
    public void setTitleText(String title) {
        titleText = title;
        // The children's measured widths are subtracted from the view's width. For example, a 400
        // px view with children of 80 and 60 leaves 260 px for the title.
        int width = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            width += getChildAt(i).getMeasuredWidth();
        }
        measuredTitle = UiUtil.getMeasureText(textPaint, titleText, getMeasuredWidth() - width);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width is recomputed only when the bounds change; text changes go through
        // setTitleText instead.
        if (changed) {
            int width = 0;
            for (int i = 0; i < getChildCount(); ++i) {
                width += getChildAt(i).getMeasuredWidth();
            }

            int available = getMeasuredWidth() - width;

            measuredTitle = UiUtil.getMeasureText(textPaint, titleText, available);
        }
    }

    @Override
    protected Path getOutlinePath(ArrayList<Point> points, ArrayList<Point> controlPoints) {
        Path path = new Path();
        // Point i is reached with control pairs (i-1)*2 on the top edge and (i-2)*2 on the bottom
        // edge. For i=4 this picks indices 4 and 5 (cp5, cp6), skipping past the straight right
        // side.
        for (int i = 0; i < points.size(); ++i) {
            Point point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else if (i <= 2) {
                Point control1 = controlPoints.get((i - 1) * 2);
                Point control2 = controlPoints.get((i - 1) * 2 + 1);
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, point.x, point.y);
            } else if (i == 3) {
                path.lineTo(point.x, point.y);
            } else if (i <= 5) {
                Point control1 = controlPoints.get((i - 2) * 2);
                Point control2 = controlPoints.get((i - 2) * 2 + 1);
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, point.x, point.y);
            }
        }

        // close our path
        path.lineTo(points.get(0).x, points.get(0).y);
        return path;
    }

    @Override
    public void updateLayout(float offset, boolean settlingOpen) {
        // previousPosition is updated before the early return, so updates skipped while the spring
        // runs do not pile up into one large jump afterwards.
        float change = offset - previousPosition;
        float prevPos = previousPosition;
        previousPosition = offset;

        if (prevPos == -1 || !spring.isIdle()) { // first render, or the spring is still animating
            return;
        }
        // An offset going from 10 to 25 with arcBounceHeight 20 gives setArcOffset(-15), which
        // lifts the arc 15 px. A jump of 30 is clamped to -20.
        if (change > 0) {
            setArcOffset(Math.max(-change, -arcBounceHeight), false);
        } else if (change < 0) {
            // Going from 25 to 0 gives min(25, 20) = 20, which bends the arc down. Because the
            // offset is effectively zero (below 1e-5), open is true and the spring starts.
            setArcOffset(Math.min(-change, arcBounceHeight), Math.abs(offset) < 1e-05f);
        }
    }

    public void setArcOffset(float offset, boolean open) {
        // The offset is truncated to int. Top and bottom move by the same amount, so the band
        // keeps its height. Control indices 0, 3, 4 and 7, at 10% and 90% of the width, stay put,
        // which keeps the corners flat.
        Point p2 = new Point(mViewWidth / 2, (int) offset);
        Point p5 = new Point(mViewWidth / 2, (int) (mViewHeight + offset));
        points.set(1, p2);
        points.set(4, p5);

        Point cp2 = new Point((int) (mViewWidth * 0.25f), (int) offset);
        Point cp3 = new Point((int) (mViewWidth * 0.75f), (int) offset);
        Point cp5 = new Point((int) (mViewWidth * 0.75f), (int) (mViewHeight + offset));
        Point cp6 = new Point((int) (mViewWidth * 0.25f), (int) (mViewHeight + offset));
        controlPoints.set(1, cp2);
        controlPoints.set(2, cp3);
        controlPoints.set(5, cp5);
        controlPoints.set(6, cp6);

        invalidate();

        // The spring is started only when open is true.
        if (open) {
            spring.startSpring(arcBounceHeight);
        }
    }

    // Get the text placed in the middle of our arc.
    private Path getTextPath() {
        // rewind reuses the same Path object on each draw instead of allocating a new one.
        textPath.rewind();
        // Only the first three points, the top edge, are used. They are shifted down by half the
        // view height (integer division) so the text rides through the middle of the band.
        for (int i = 0; i < points.size(); ++i) {
            Point point = points.get(i);
            if (i == 0) {
                textPath.moveTo(point.x, point.y + mViewHeight / 2);
            } else if (i <= 2) {
                Point control1 = controlPoints.get((i - 1) * 2);
                Point control2 = controlPoints.get((i - 1) * 2 + 1);
                textPath.cubicTo(control1.x, control1.y + mViewHeight / 2, control2.x, control2.y + mViewHeight / 2, point.x, point.y + mViewHeight / 2);
            }
        }
        return textPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With centre alignment and an hOffset of 0, the title is centred along the path. A
        // vOffset of textSize/2 drops the baseline by half the text size.
        canvas.drawTextOnPath(measuredTitle, getTextPath(), 0, textSize / 2, textPaint);
    }

    @Override
    public void onSpringUpdated(float currentValue, float currentVelocity, float difference) {
        // The spring's difference is not applied here; it is handed to the view's message queue.
        post(new SpringUpdateRunnable(this, difference));
    }

    @Override
    public void onSpringEnded() {
        post(new SpringEndRunnable(this));
    }
}
