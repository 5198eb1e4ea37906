/*
 * Draws one round day cell of a calendar header: a filled circle in the normal color when selected
 * or the styled background color otherwise, a thin ring when the day is today, and the date text
 * centered on top. startAnimation changes the selection look by sliding a selected-color circle
 * diagonally into or out of the cell, one step per onDraw, with each frame calling invalidate
 * until the current state's end test passes. startAnimation, onDraw and stopAnimation share the
 * animation fields animX, animY, arcStartAngle, arcSweep, animationState and animationDone.
 * onSizeChanged must run before any animated frame, because it creates the buffer and arc bounds.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

public class CalendarHeaderCellView extends View implements View.OnClickListener {
    /**
     * Position of this cell in its header row, kept for callers; the drawing code here never reads
     * it.
     */
    public int index;
    public String dateString = "";
    public Paint strokePaint;

    public int width;
    public int height;

    public boolean selected;
    public Paint selectedPaint;
    public Paint backgroundPaint;
    public Paint textPaint;

    /**
     * Offscreen ARGB bitmap the size of the view, created again on each size change; animated
     * frames build the clipped sliding circle here before copying it to the canvas.
     */
    public Bitmap buffer;
    public boolean today;

    /**
     * False while onDraw still has steps to take; the current state's end test, the NONE
     * rest-position step or stopAnimation sets it true.
     */
    public boolean animationDone;
    public AnimationState animationState;

    public float centerX;
    public float centerY;
    public float radius;
    /**
     * Center of the moving selected-color circle: at rest it sits at the cell center when
     * selected, or at (-centerX, height + centerY), fully outside the bottom-left, when not.
     */
    public float animX;
    public float animY;

    public int strokeWidth;

    public int normalColor;
    public int disableColor;
    public int highlightColor;

    /**
     * Arc of the ring drawn during ALL_FADE_IN and ALL_FADE_OUT; Canvas.drawArc measures angles
     * clockwise from 3 o'clock, so 90 starts the arc at the bottom of the circle.
     */
    public float arcStartAngle;
    public float arcSweep;
    public RectF arcBounds;

    public OnCalendarHeaderItemMotionListener motionListener;

    public int backgroundColor;

    public enum AnimationState {
        CIRCLE_FADE_IN, CIRCLE_FADE_OUT, ALL_FADE_IN, ALL_FADE_OUT, NONE
    }

    public interface OnCalendarHeaderItemMotionListener {
        void onCalendarHeaderItemAnimationStart(CalendarHeaderCellView view);

        void onCalendarHeaderItemAnimationEnd(CalendarHeaderCellView view);

        void onCalendarHeaderItemOnClick(CalendarHeaderCellView view);
    }

    public void setItemAnimationListener(OnCalendarHeaderItemMotionListener listener) {
        this.motionListener = listener;
    }

    public CalendarHeaderCellView(Context context) {
        super(context);
        // parseAttributes must run before initView, because initView copies backgroundColor into
        // backgroundPaint.
        parseAttributes(context, null, 0);
        initView();
    }

    public CalendarHeaderCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
        initView();
    }

    public CalendarHeaderCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public CharSequence getContentDescription() {
        // An explicit description wins; otherwise accessibility services read the date text.
        CharSequence result = super.getContentDescription();
        if (result == null) {
            result = dateString;
        }

        return result;
    }

    /**
     * Every animating state uses the normal color so that the highlight comes only from the masked
     * overlay in onDraw; at rest, selected text is highlight-colored. onDraw may still replace the
     * result with disableColor.
     */
    public final void updateTextColor() {
        switch (animationState) {
            case ALL_FADE_IN:
                textPaint.setColor(normalColor);
                break;
            case ALL_FADE_OUT:
                textPaint.setColor(normalColor);
                break;
            case CIRCLE_FADE_IN:
                textPaint.setColor(normalColor);
                break;
            case CIRCLE_FADE_OUT:
                textPaint.setColor(normalColor);
                break;
            case NONE:
                if (selected) {
                    textPaint.setColor(highlightColor);
                } else {
                    textPaint.setColor(normalColor);
                }
                break;
            default:
                break;
        }
    }

    public final void initView() {
        today = false;
        animationDone = false;
        selected = false;
        arcSweep = 360f;
        arcStartAngle = 90f;
        disableColor = getResources().getColor(R.color.calendar_item_disable_white);
        highlightColor = getResources().getColor(com.melnofen.android.bbkit.R.color.red);
        normalColor = getResources().getColor(R.color.calendar_text_color_dark_grey);
        // Half a dip, rounded up to whole pixels so the ring is at least one pixel wide; at
        // density 3 that is 1.5, rounded to 2.
        strokeWidth = (int) Math.ceil(PixelUtil.getPXFromDIP(getContext(), 0.5f));

        backgroundPaint = new Paint();
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        selectedPaint = new Paint();
        selectedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(normalColor);

        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(normalColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setSubpixelText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // updateTextColor below overwrites this at once and picks normalColor, since the state is
        // NONE and selected is false.
        textPaint.setColor(highlightColor);
        textPaint.setTextSize(PixelUtil.getPXFromDIP(getContext(), 18));

        animationState = AnimationState.NONE;
        updateTextColor();

        // The view is its own click listener and forwards each click to motionListener.
        setOnClickListener(this);
    }

    public void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads cell_view_background_color, falling back to white; the TypedArray is recycled
        // right after this single read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbCalendarHeaderCellView);
        backgroundColor = a.getColor(R.styleable.BbCalendarHeaderCellView_cell_view_background_color,
                getResources().getColor(android.R.color.white));
        a.recycle();
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getDateString() {
        return dateString;
    }

    private int getFilterShapeColor() {
        return highlightColor;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        centerX = width * 1.0f / 2;
        centerY = height * 1.0f / 2;
        // An inset of one and a half stroke widths keeps the animated arc inside the view edges;
        // with a 2 px stroke the arc bounds start 3 px in.
        float inset = strokeWidth * 1.0f / 2 * 3;
        arcBounds = new RectF(inset, inset, width - inset, height - inset);
        // The radius comes from the width only and leaves one stroke width free for the today
        // ring; a 100 px wide cell with a 2 px stroke gets radius 48.
        radius = (width * 1.0f / 2) - strokeWidth;
    }

    /**
     * Only stores the flag, with no redraw or animation, so callers follow it with invalidate or
     * startAnimation.
     */
    public void setIsSelected(boolean selected) {
        if (selected != this.selected) {
            this.selected = selected;
        }
    }

    public void setIsToday(boolean today) {
        this.today = today;
    }

    public boolean isToday() {
        return today;
    }

    /**
     * today is cleared first because setEnabled handles today cells separately.
     */
    public void reset() {
        this.today = false;
        setIsSelected(false);
        setEnabled(false);
        invalidate();
    }

    /**
     * Today cells are always enabled. For other cells the flag is inverted before it reaches
     * View.setEnabled, so setEnabled(false) leaves the cell enabled and setEnabled(true) disables
     * it, which draws its text in disableColor.
     */
    @Override
    public void setEnabled(boolean enable) {
        if (today) {
            super.setEnabled(true);
        } else {
            super.setEnabled(!enable);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Animated frames are built in the buffer: the cell circle first, then the moving circle
        // with SRC_ATOP, so only the part over the cell circle shows.
        if (animationState != AnimationState.NONE) {
            Canvas bufferCanvas = new Canvas(buffer);

            // Clearing to full transparency each frame removes the moving circle's previous
            // position.
            bufferCanvas.drawColor(getContext().getResources().getColor(android.R.color.transparent),
                    PorterDuff.Mode.CLEAR);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            bufferCanvas.drawCircle(centerX, centerY, radius, backgroundPaint);
            selectedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            bufferCanvas.drawCircle(animX, animY, radius, selectedPaint);
            canvas.drawBitmap(buffer, 0, 0, paint);

            // Only non-today states draw the growing or shrinking arc; today cells keep the full
            // ring drawn below.
            if (animationState == AnimationState.ALL_FADE_IN || animationState == AnimationState.ALL_FADE_OUT) {
                canvas.drawArc(arcBounds, arcStartAngle, arcSweep, false, strokePaint);
            }
        } else {
            if (selected) {
                canvas.drawCircle(centerX, centerY, radius, selectedPaint);
            } else {
                canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
            }
        }

        // The today ring is drawn over either fill, in every state.
        if (today) {
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
        }

        updateTextColor();

        // Disabled text overrides whatever color updateTextColor chose.
        if (!isEnabled()) {
            textPaint.setColor(disableColor);
        }

        if (animationState == AnimationState.NONE) {
            // Subtracting half of descent plus ascent (ascent is negative) centers the glyphs
            // vertically, rather than the baseline.
            canvas.drawText(dateString, centerX, canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        } else {
            // While animating, the text is drawn twice: once in the current color, then recolored
            // where it overlaps the moving circle, so the highlight sweeps across the digits with
            // the circle.
            Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(textBitmap);
            textCanvas.drawText(dateString, centerX, canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);

            Bitmap filterShapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas filterShapeCanvas = new Canvas(filterShapeBitmap);
            Paint filterPaint = new Paint(selectedPaint);
            filterPaint.setXfermode(null);
            filterPaint.setColor(getFilterShapeColor());
            filterShapeCanvas.drawCircle(animX, animY, radius, filterPaint);

            Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(resultBitmap);
            Paint resultPaint = new Paint();
            resultCanvas.drawBitmap(textBitmap, 0, 0, resultPaint);
            // SRC_IN keeps the highlight-colored circle only where the text has pixels, which
            // gives text in highlightColor clipped to the circle.
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            resultCanvas.drawBitmap(filterShapeBitmap, 0, 0, resultPaint);

            canvas.drawBitmap(textBitmap, 0, 0, new Paint());
            canvas.drawBitmap(resultBitmap, 0, 0, new Paint());

            // The three temporary bitmaps are created each frame and recycled right after use.
            textBitmap.recycle();
            filterShapeBitmap.recycle();
            resultBitmap.recycle();
        }

        // Each pending frame advances the state one step and requests another draw, so the
        // animation runs at the draw rate, not on a timer.
        if (!animationDone) {
            // Steps of one twentieth of the size cover the full diagonal in 20 frames; in a 100 by
            // 100 cell, animX goes from -50 to 50 in steps of 5.
            float xRatioStep = width * 1.f / 20;
            float yRatioStep = height * 1.f / 20;
            switch (animationState) {
                case ALL_FADE_IN: {
                    animX = animX + xRatioStep;
                    animY = animY - yRatioStep;
                    // The start angle moves back 18 degrees per frame while the sweep grows to end
                    // at 90; after 20 frames the start is -270 and the sweep 360, a full ring.
                    arcStartAngle -= 18;
                    arcSweep = 90 - arcStartAngle;
                    // Stops once the circle reaches the center on either axis, then restores the
                    // full ring for the static look.
                    if (Math.ceil(animX) >= Math.ceil(centerX) || Math.ceil(animY) <= Math.ceil(centerY)) {
                        arcStartAngle = 90;
                        arcSweep = 360;
                        animationDone = true;
                    }
                }
                break;
                case ALL_FADE_OUT: {
                    animX = animX - xRatioStep;
                    animY = animY + yRatioStep;
                    // The start stays at 90 while the sweep shrinks by 18 a frame, going from 360
                    // to 0 in 20 frames.
                    arcSweep -= 18;
                    if (Math.ceil(arcStartAngle) == 90 && Math.ceil(arcSweep) <= 0) {
                        arcStartAngle = 90;
                        arcSweep = 0;
                        animationDone = true;
                    }
                }
                break;
                case CIRCLE_FADE_IN: {
                    animX = animX + xRatioStep;
                    animY = animY - yRatioStep;
                    if (Math.ceil(animX) >= Math.ceil(centerX) || Math.ceil(animY) <= Math.ceil(centerY)) {
                        arcStartAngle = 90;
                        arcSweep = 360;
                        animationDone = true;
                    }
                }
                break;
                case CIRCLE_FADE_OUT: {
                    animX = animX - xRatioStep;
                    animY = animY + yRatioStep;
                    // Both coordinates must reach the outside rest position before the fade-out
                    // ends.
                    if (Math.ceil(animX) <= -centerX && Math.ceil(animY) >= height + centerY) {
                        arcStartAngle = 90;
                        arcSweep = 360;
                        animationDone = true;
                    }
                }
                break;
                // Runs only on the first draw after initView: it places the moving circle at the
                // rest position for the current selection and stops stepping.
                case NONE: {
                    if (selected) {
                        animX = centerX;
                        animY = centerY;
                    } else {
                        animX = -centerX;
                        animY = height + centerY;
                    }

                    animationDone = true;
                }
                default:
                    break;
            }
            invalidate();
        } else {
            // Finishing happens one frame after the end test: the state returns to NONE, the end
            // task is posted to this thread's looper, and one more draw paints the static look.
            if (animationState != AnimationState.NONE) {
                animationState = AnimationState.NONE;
                Handler handler = new Handler();
                handler.post(new CalendarHeaderCellAnimationEndTask(this));
                invalidate();
            }
        }
    }

    /**
     * Picks the state from the current selected and today flags, so setIsSelected must come first.
     * Selecting starts the circle outside and deselecting starts it at the center; non-today cells
     * also start the arc empty or full to match.
     */
    public void startAnimation() {
        animationDone = false;

        if (selected) {
            if (today) {
                animationState = AnimationState.CIRCLE_FADE_IN;
            } else {
                animationState = AnimationState.ALL_FADE_IN;
            }
        } else {
            if (today) {
                animationState = AnimationState.CIRCLE_FADE_OUT;
            } else {
                animationState = AnimationState.ALL_FADE_OUT;
            }
        }

        arcStartAngle = 90;

        if (selected) {
            animX = -centerX;
            animY = centerY + height;

            if (!today) {
                arcSweep = 0;
            }
        } else {
            animX = centerX;
            animY = centerY;

            if (!today) {
                arcSweep = 360;
            }
        }

        invalidate();

        // Needs setItemAnimationListener to have been called, since this call, unlike onClick, has
        // no null check.
        motionListener.onCalendarHeaderItemAnimationStart(this);
    }

    /**
     * Ends any animation at once without another invalidate, yet still posts the end task so the
     * listener gets a matching end call.
     */
    public void stopAnimation() {
        if (animationState != AnimationState.NONE) {
            animationDone = true;
            animationState = AnimationState.NONE;
            Handler handler = new Handler();
            handler.post(new CalendarHeaderCellAnimationEndTask(this));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach means a cell removed mid-animation still reports its end.
        stopAnimation();
    }

    @Override
    public void onClick(View v) {
        if (motionListener != null) {
            motionListener.onCalendarHeaderItemOnClick(this);
        }
    }
}
