/*
 * Draws a check box as a custom View: a rounded square outline built from twelve BbAnimatedPoint
 * nodes joined by cubic curves, a fill that grows as a circle, a scaled check bitmap and a text
 * label beside the box. Measuring may set boxSize from an exact height and fixes rtlOffset.
 * initPaints then derives padding, stroke, radii and points from boxSize, so measuring must happen
 * before onDraw or isInButton reads points. A touch released inside the hit area flips checked and
 * posts a CheckAnimator, which reposts itself every 30 ms until it snaps to the final state and
 * notifies clickListener. setChecked jumps straight to that final state.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbAnimatedPoint;
import com.melnofen.android.bbkit.view.BbTextWithTypeface;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.Checkable;

import com.melnofen.android.BbFoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BbAnimatedCheckBox extends View implements View.OnTouchListener, Checkable, BbTextWithTypeface {

    /**
     * Paints rebuilt by every initPaints call; borderPaint's colour tracks the checked state,
     * switching between checkedColor and borderColor.
     */
    public Paint borderPaint;
    public Paint fillPaint;
    public Paint checkPaint;
    public Paint textPaint;
    public int checkedColor;

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);

        postInvalidate();
    }

    public void setBorderColorResource(int colorRes) {
        borderColor = getResources().getColor(colorRes);
    }

    /**
     * Mutable ARGB_8888 copy of the check drawable; onDraw draws a scaled copy of it each frame
     * and recycles that copy.
     */
    public Bitmap checkBitmap;

    /**
     * Field initializers run after super(context), so getContext() is usable here; an exact height
     * in measureHeight replaces this default.
     */
    public int boxSize = PixelUtil.getPXFromDIP(getContext(), 30);
    public int borderColor = 0xFFFFFFFF; // default, overridden by attributes and setBorderColor
    /**
     * The CheckAnimator currently posted, kept so startAnimation can remove it before posting a
     * new one.
     */
    public Runnable animationRunnable;

    /**
     * Sizes derived from boxSize in initPaints; for boxSize 80 px they come out as padding 10,
     * halfPadding 5, strokeWidth 1.6, maxRevealRadius 39.2, halfSize 40, animationDistance 6.4 and
     * checkOffset 8.4.
     */
    public float strokeWidth;
    public float padding;
    public float halfPadding;
    public float halfSize;
    public float maxRevealRadius;
    public float animationDistance;
    public float checkOffset;
    public float revealRadius;
    public float checkScale;
    public boolean checked = false;
    public boolean animating = false;
    /**
     * Twelve outline nodes, three per side, in clockwise order starting on the top edge; indices
     * 1, 4, 7 and 10 are the side midpoints the animation moves.
     */
    public List<BbAnimatedPoint> points;
    public String text = "";

    public View.OnClickListener clickListener;

    /**
     * Horizontal offset of the box's drawing area. It is only non-zero in RTL layouts, where the box is drawn
     * at the right end of the view; otherwise it is 0.
     * <p>
     * Point coordinates and other x positions of the box include this offset.
     */
    public float rtlOffset;

    /**
     * Without attributes, initPaints runs with the default borderColor and a textColor of 0.
     */
    public BbAnimatedCheckBox(Context context) {
        super(context);
        initPaints();
    }

    public BbAnimatedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are parsed first because initPaints reads borderColor and textColor into the
        // paints.
        parseAttributes(context, attrs, 0);
        initPaints();
    }

    public BbAnimatedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Reporting the platform CheckBox class lets accessibility services announce this view as a
     * check box.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckBox.class.getName();
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public FontFamily getFontFamily() {
        return getTypefaceHelper().getFontFamily();
    }

    @Override
    public FontStyle getFontStyle() {
        return getTypefaceHelper().getFontStyle();
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Hit area runs from one padding before point 11's x to the measured width, and from the top
     * edge to the measured height. For LTR with boxSize 80, point 11 has x 10, so the area starts
     * at x 0 and covers box and text; in RTL it starts at rtlOffset, covering only the box.
     */
    public boolean isInButton(float touchX, float touchY) {
        return touchX >= points.get(11).x - padding && touchX <= measuredWidth &&
                touchY >= points.get(0).y - padding && touchY <= measuredHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        // Builds the outline by joining each node to the next with a cubic curve whose handles
        // extend from the previous node's right handle and the current node's left handle. Handle
        // length is boxSize / 4 (integer division) for midpoints and halfPadding / 2 elsewhere;
        // for boxSize 80 that gives 20 and 2.5.
        boolean first = true;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            BbAnimatedPoint point = points.get(i);
            if (first) {
                first = false;
                path.moveTo(point.x, point.y);
            } else {
                BbAnimatedPoint preP = points.get(i - 1);
                // A node that coincides with the previous one is skipped, so no zero-length curve
                // is added.
                if (preP.x == point.x && preP.y == point.y) {
                    continue;
                }
                float firstX = preP.x + preP.rCPx * (preP.isTopBottom ?
                        boxSize / 4 : halfPadding / 2);
                float firstY = preP.y + preP.rCPy * (preP.isTopBottom ?
                        boxSize / 4 : halfPadding / 2);
                float secondX = point.x + point.lCPx * ((point.isTopBottom ?
                        boxSize / 4 : halfPadding / 2));
                float secondY = point.y + point.lCPy * ((point.isTopBottom ?
                        boxSize / 4 : halfPadding / 2));
                path.cubicTo(firstX, firstY, secondX, secondY, point.x, point.y);
            }
        }
        // Closes the loop with a curve from the last node back to the first, using the same handle
        // rule.
        float cp1x = points.get(points.size() - 1).x + points.get(points.size() - 1).rCPx * (points.get(points.size() - 1).isTopBottom ?
                boxSize / 4 : halfPadding / 2);
        float cp1y = points.get(points.size() - 1).y + points.get(points.size() - 1).rCPy * (points.get(points.size() - 1).isTopBottom ?
                boxSize / 4 : halfPadding / 2);
        float cp2x = points.get(0).x + points.get(0).lCPx * ((points.get(0).isTopBottom ?
                boxSize / 4 : halfPadding / 2));
        float cp2y = points.get(0).y + points.get(0).lCPy * ((points.get(0).isTopBottom ?
                boxSize / 4 : halfPadding / 2));
        path.cubicTo(cp1x, cp1y, cp2x, cp2y, points.get(0).x, points.get(0).y);
        fillPaint.setColor(Color.TRANSPARENT);
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(checkedColor);
        // While the reveal radius is below its maximum the fill is a circle centred on the box;
        // once it reaches the maximum the outline itself is filled.
        if (revealRadius < maxRevealRadius) {
            canvas.drawCircle(boxSize / 2f + rtlOffset, boxSize / 2f, revealRadius, fillPaint);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, borderPaint);
        // checkScale is the pixel width of the square check bitmap; values below 1 would make
        // scaleBitmap request an empty bitmap, so nothing is drawn then.
        if (checkScale >= 1) {
            Bitmap check = scaleBitmap(checkBitmap, checkPaint, (int) checkScale);
            canvas.drawBitmap(check, (boxSize - check.getWidth()) / 2f + rtlOffset,
                    (boxSize - check.getHeight()) / 2f, checkPaint);
            check.recycle();
        }
        // In LTR the label starts right after the box; in RTL it ends where the box begins.
        // Subtracting half of descent + ascent (ascent is negative) centres the text vertically on
        // the box's middle.
        canvas.drawText(text, BbRtlUtil.isRtl(this) ?
                measuredWidth - boxSize - textPaint.measureText(text) : boxSize,
                boxSize / 2 - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setCheckable(true);
        info.setChecked(isChecked());

        final CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            info.setText(text);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is overridden by the explicit setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureHeight runs first, so measureWidth and the RTL offset use the boxSize an exact
        // height sets.
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), height);
        // Rebuilds paints, sizes and points so they follow any boxSize and rtlOffset this measure
        // pass set.
        initPaints();
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);

        final CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            event.getText().add(text);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is declined while an animation runs, so a second toggle cannot start
                // mid-animation.
                if (animating) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isInButton(event.getX(), event.getY())) {
                    // The state flips at once; only the visuals animate. The border takes its
                    // target colour immediately.
                    animating = true;
                    checked = !checked;
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
                    borderPaint.setColor(checked ? checkedColor : borderColor);
                    startAnimation();
                } else {
                    return false;
                }
            // ACTION_UP has no break, so a successful release falls through to this break and
            // returns true.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return true;
    }

    /**
     * Parses the custom attributes of the check box.
     *
     * @param context  context
     * @param attrs    attributeSet
     * @param defStyle default style attribute (not used)
     */
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BbAnimatedCheckBox);
        setText(array.getString(R.styleable.BbAnimatedCheckBox_checkbox_text));// an unset |text| becomes ""
        borderColor = array.getColor(R.styleable.BbAnimatedCheckBox_checkbox_border_color, borderColor);
        textColor = array.getColor(R.styleable.BbAnimatedCheckBox_checkbox_text_color, getResources().getColor(R.color.checkbox_text_color));
        getTypefaceHelper().initFromAttributes(getContext(), attrs);

        array.recycle();
    }

    public int textColor;

    /**
     * Only notifies clickListener; it does not toggle the state.
     */
    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return true;
    }

    /**
     * One animation tick per run. Each pass through cycles moves the side midpoints by speed,
     * alternating direction, changes the border stroke, steps the reveal radius and check scale,
     * and reposts itself after duration ms.
     */
    public class CheckAnimator implements Runnable {
        public final int duration; //intervals

        public final int length;
        public final int cycles;

        public float speed;
        public float revealStep;
        public float checkStep;
        public float strokeStep;
        public int stepCount = 0;
        public int direction = -1;
        public int cycleCount = 0;

        public CheckAnimator(int duration, int length, int cycles) {
            this.duration = duration;
            this.length = length;
            this.cycles = cycles;
            // length / duration is integer division: with (30, 150, 4) it is 5 ticks per cycle, so
            // for boxSize 80 speed is 8.4 / 5 = 1.68, revealStep 7.84, checkStep 8, and strokeStep
            // 6.4 / 20 = 0.32.
            this.speed = checkOffset / (length / duration);
            this.revealStep = maxRevealRadius / (length / duration);
            this.checkStep = halfSize / (length / duration);
            strokeStep = animationDistance / (length * cycles / duration);
        }

        @Override
        public void run() {
            // After cycleCount reaches cycles, stepCount restarts at 0, which is below length -
            // duration (120), so four more ticks run (stepCount 0 to 90). At 120 the else branch
            // finishes; with (30, 150, 4) that is 24 ticks in all.
            if (cycleCount != cycles || stepCount > (length + duration) ||
                    stepCount < (length - duration)) {
                // Cycles between the first and last move twice as far, since they must undo the
                // previous swing and then swing the other way.
                if (cycleCount != 0 && cycleCount != cycles) {
                    adjustCheckMark(speed * 2 * direction, strokeStep * 2 * direction);
                } else {
                    adjustCheckMark(speed * direction, strokeStep * direction);
                }
                expandReveal(checked ? revealStep : -revealStep);
                if (cycleCount == 0) {
                    scaleCheckMark(checked ? checkStep : -checkStep, cycleCount);
                } else {
                    // After the first cycle a checked box's mark pulses by half a checkStep
                    // against the movement direction; an unchecked box keeps shrinking.
                    scaleCheckMark(checked ? checkStep * 0.5f * -direction : -checkStep, cycleCount);
                }
                // Every length ms of steps ends a cycle: direction reverses and speed is cut to
                // 90%, so each swing is smaller than the last.
                if ((stepCount += duration) == length) {
                    cycleCount++;
                    stepCount = 0;
                    direction *= -1;
                    speed *= 0.9; //decelerate
                }
                postInvalidate();
                postDelayed(this, duration);
            } else {
                // Final state: nodes, stroke, reveal and scale snap to exact values, so drift from
                // the float steps does not remain. The listener call is posted so it runs after
                // this tick completes.
                initCheckPoints();
                postInvalidate();
                animating = false;
                strokeWidth = boxSize / 50f;
                revealRadius = checked ? maxRevealRadius : 0;
                checkScale = checked ? halfSize : 2;
                if (clickListener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            clickListener.onClick(BbAnimatedCheckBox.this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Moves each side's midpoint along its outward normal: a negative distance pushes top, right,
     * bottom and left midpoints outward, a positive one pulls them in. The stroke width changes by
     * strokeOffset at the same time.
     */
    public final void adjustCheckMark(float distance, float strokeOffset) {
        strokeWidth += strokeOffset;
        borderPaint.setStrokeWidth(strokeWidth);

        BbAnimatedPoint point = points.get(1);
        point.setXY(point.x, point.y + distance);

        point = points.get(4);
        point.setXY(point.x - distance, point.y);

        point = points.get(7);
        point.setXY(point.x, point.y - distance);

        point = points.get(10);
        point.setXY(point.x + distance, point.y);
    }

    /**
     * Returns a new newWidth by newWidth bitmap with the source stretched into it; the caller owns
     * it and must recycle it.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, Paint paint, int newWidth) {
        Bitmap srcBitmap = bitmap;
        Bitmap destBitmap = Bitmap.createBitmap(newWidth, newWidth, srcBitmap.getConfig());
        Canvas canvas = new Canvas(destBitmap);
        Rect src = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        RectF dest = new RectF(0, 0, destBitmap.getWidth(), destBitmap.getHeight());
        canvas.drawBitmap(srcBitmap, src, dest, paint);
        return destBitmap;
    }

    public int measuredHeight;
    public int measuredWidth;

    public final int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            // With an exact height the box takes the full height. Otherwise the height is the box
            // size.
            case MeasureSpec.EXACTLY:
                result = MeasureSpec.getSize(measureSpec);
                // With an exact height the box takes the full height. Otherwise the height is the
                // box size.
                boxSize = result;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                result = boxSize;
                break;
        }
        measuredHeight = result;
        return result;
    }

    /**
     * Wanted width is box plus full text width. With an UNSPECIFIED mode, result stays 0.
     */
    public final int measureWidth(int measureSpec) {
        int result = 0;
        int wantWidth = (int) (boxSize + textPaint.measureText(text));
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            // When the given width is too small, text is replaced by UiUtil.getMeasureText for the
            // width left after the box. The field itself is overwritten, so later measures start
            // from the shortened string.
            case MeasureSpec.EXACTLY:
                result = MeasureSpec.getSize(measureSpec);
                if (result < wantWidth) {
                    text = UiUtil.getMeasureText(textPaint, text, result - boxSize);
                }
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(wantWidth, MeasureSpec.getSize(measureSpec));
                if (result < wantWidth) {
                    text = UiUtil.getMeasureText(textPaint, text, result - boxSize);
                }
                break;
        }
        measuredWidth = result;

        // |rtlOffset| depends on the measured width, so it is recomputed on every measure.
        rtlOffset = BbRtlUtil.isRtl(this) ? measuredWidth - boxSize : 0;
        return result;
    }

    /**
     * Places the twelve nodes on an inset square with cut corners. Handles are horizontal on the
     * top and bottom edges and vertical on the sides, signed so the path runs clockwise; only the
     * midpoints are flagged for the long handle.
     */
    public final void initCheckPoints() {
        BbAnimatedPoint p1 = points.get(0);
        BbAnimatedPoint p2 = points.get(1);
        BbAnimatedPoint p3 = points.get(2);
        p1.setCP(-1, 0, 1, 0);
        p2.setCP(-1, 0, 1, 0);
        p3.setCP(-1, 0, 1, 0);
        p1.setIsTopBottom(false);
        p2.setIsTopBottom(true);
        p3.setIsTopBottom(false);

        BbAnimatedPoint p4 = points.get(3);
        BbAnimatedPoint p5 = points.get(4);
        BbAnimatedPoint p6 = points.get(5);
        p4.setCP(0, -1, 0, 1);
        p5.setCP(0, -1, 0, 1);
        p6.setCP(0, -1, 0, 1);
        p4.setIsTopBottom(false);
        p5.setIsTopBottom(true);
        p6.setIsTopBottom(false);

        BbAnimatedPoint p7 = points.get(6);
        BbAnimatedPoint p8 = points.get(7);
        BbAnimatedPoint p9 = points.get(8);
        p7.setCP(1, 0, -1, 0);
        p8.setCP(1, 0, -1, 0);
        p9.setCP(1, 0, -1, 0);
        p7.setIsTopBottom(false);
        p8.setIsTopBottom(true);
        p9.setIsTopBottom(false);

        BbAnimatedPoint p10 = points.get(9);
        BbAnimatedPoint p11 = points.get(10);
        BbAnimatedPoint p12 = points.get(11);
        p10.setCP(0, 1, 0, -1);
        p11.setCP(0, 1, 0, -1);
        p12.setCP(0, 1, 0, -1);
        p10.setIsTopBottom(false);
        p11.setIsTopBottom(true);
        p12.setIsTopBottom(false);

        // For boxSize 80 in LTR the top edge is (15,10), (40,10), (65,10); the right edge is x 70
        // at y 15, 40 and 65; the bottom and left edges mirror these at y 70 and x 10.
        p1.setXY(padding + halfPadding + rtlOffset, padding);
        p2.setXY(boxSize / 2f + rtlOffset, padding);
        p3.setXY(boxSize - halfPadding - padding + rtlOffset, padding);

        p4.setXY(boxSize - padding + rtlOffset, padding + halfPadding);
        p5.setXY(boxSize - padding + rtlOffset, boxSize / 2f);
        p6.setXY(boxSize - padding + rtlOffset, boxSize - halfPadding - padding);

        p7.setXY(boxSize - halfPadding - padding + rtlOffset, boxSize - padding);
        p8.setXY(boxSize / 2f + rtlOffset, boxSize - padding);
        p9.setXY(halfPadding + padding + rtlOffset, boxSize - padding);

        p10.setXY(padding + rtlOffset, boxSize - halfPadding - padding);
        p11.setXY(padding + rtlOffset, boxSize / 2f);
        p12.setXY(padding + rtlOffset, halfPadding + padding);
    }

    /**
     * Recomputes every size from boxSize and recreates paints, bitmap and points; it also
     * re-registers this view as its own touch listener.
     */
    public final void initPaints() {
        checkedColor = getResources().getColor(R.color.animated_check_box_green);
        padding = boxSize / 8f;
        halfPadding = padding / 2f;
        strokeWidth = boxSize / 50f;
        maxRevealRadius = (boxSize - strokeWidth) / 2f;
        halfSize = boxSize / 2f;
        animationDistance = 4 * strokeWidth;
        checkOffset = padding - strokeWidth;

        //Attach an OnTouchListener in order to handle events.
        setOnTouchListener(this);
        // Border paint.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        // Fill paint.
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.bbpager_sibling_section_faded_edge_background_transparent));
        fillPaint.setStyle(Paint.Style.FILL);
        // Check paint.
        checkPaint = new Paint();
        checkPaint.setAntiAlias(true);
        checkPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setTextSize(boxSize / 2f);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);

        // Visual state follows checked, so a remeasure keeps a checked box fully filled.
        if (checked) {
            checkScale = halfSize;
            revealRadius = maxRevealRadius;
            borderPaint.setColor(checkedColor);
        } else {
            checkScale = 2;
            revealRadius = 0;
            borderPaint.setColor(borderColor);
        }

        // In the layout editor no typeface, bitmap or points are set up; onDraw returns early
        // there for the same reason.
        if (isInEditMode()) {
            return;
        }

        textPaint.setTypeface(getTypefaceHelper().getTypeface() == null ? Typeface.DEFAULT : getTypefaceHelper()
                .getTypeface());

        checkBitmap = BitmapFactoryInstrumentation.decodeResource(this.getResources(),
                R.drawable.checkbox_checked).copy(Bitmap.Config.ARGB_8888, true);
        points = new ArrayList<>();

        // Fresh nodes are created on every call, then positioned by initCheckPoints.
        for (int i = 0; i < 12; ++i) {
            BbAnimatedPoint p = new BbAnimatedPoint();
            points.add(p);
        }

        initCheckPoints();
    }

    public final void startAnimation() {
        // Cancels a still-pending tick so two animators never drive the same fields at once.
        if (animationRunnable != null) {
            removeCallbacks(animationRunnable);
        }

        animationRunnable = new CheckAnimator(30, 150, 4);
        post(animationRunnable);
    }

    /**
     * The radius may pass the maximum by one step before being clamped on the next call; onDraw
     * treats any radius at or above the maximum as fully filled.
     */
    public final void expandReveal(float distance) {
        if (revealRadius > maxRevealRadius) {
            revealRadius = maxRevealRadius;
        } else {
            revealRadius += distance;
        }
    }

    public TypefaceHelper typefaceHelper;

    /**
     * Created lazily because parseAttributes needs it before initPaints has run.
     */
    public TypefaceHelper getTypefaceHelper() {
        if (typefaceHelper == null) {
            typefaceHelper = new TypefaceHelper(getContext(), new Runnable() {
                @Override
                public void run() {
                    // The typeface callback can fire before textPaint exists, so the null check
                    // stops it from failing then; initPaints applies the typeface later.
                    if (textPaint != null) {
                        textPaint.setTypeface(getTypefaceHelper().getTypeface());
                        invalidate();
                    }
                }
            });
        }

        return typefaceHelper;
    }

    /**
     * Sets the final visual state directly, without animation, and still sends a clicked
     * accessibility event.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        if (this.checked) {
            checkScale = halfSize;
            revealRadius = maxRevealRadius;
            borderPaint.setColor(checkedColor);
        } else {
            checkScale = 2;
            revealRadius = 0;
            borderPaint.setColor(borderColor);
        }
        postInvalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Null becomes an empty string so measuring and drawing never see null. A layout is requested
     * because the width depends on the text.
     */
    public void setText(String text) {
        if (text == null) {
            this.text = "";
        } else {
            this.text = text;
        }
        requestLayout();
        invalidate();
    }

    /**
     * textPaint must already exist, so this only works after initPaints has run.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        postInvalidate();
    }

    /**
     * The second argument is the cycle count. Growth is clamped to halfSize only in cycle 0. Any
     * step that would bring the scale below 1 sets it to 2 instead: unchecking from 40 in steps of
     * 8 gives 32, 24, 16, 8, then 2.
     */
    public final void scaleCheckMark(float distance, int direction) {
        if ((checkScale + distance > halfSize) && direction == 0) {
            checkScale = halfSize;
        } else if (checkScale + distance < 1) {
            checkScale = 2;
            return;
        }
        checkScale += distance;
    }

    /*-------------------------------------------------------------------------------------------------
     --                                                                                              --
	 --								BbTextWithTypeface interface                                    --
	 --                                                                                              --
	 -------------------------------------------------------------------------------------------------*/

    @Override
    public void setFontFamily(FontFamily fontFamily) {
        getTypefaceHelper().setFontFamily(fontFamily);
    }

    @Override
    public void setFontStyle(FontStyle fontStyle) {
        getTypefaceHelper().setFontStyle(fontStyle);
    }

    @Override
    public void setFontFamilyAndStyle(FontFamily fontFamily, FontStyle fontStyle) {
        getTypefaceHelper().setFontFamilyAndStyle(fontFamily, fontStyle);
    }

    /**
     * Stores the listener without calling the superclass, so it is invoked only from performClick
     * and at the end of an animation.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

}
