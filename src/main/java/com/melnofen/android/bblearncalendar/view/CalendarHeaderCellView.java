/*
 * A round date cell for a calendar header. It draws a filled circle with the date centred in it,
 * adds an outline ring when the cell is today, and animates the change between selected and
 * unselected. startAnimation picks one of four animation types from the selected and today flags
 * and places a second "filter" circle. After that, each onDraw moves that circle one step and
 * invalidates, until stepAnimation marks the animation finished. The filter circle is clipped to
 * the cell circle, and text inside it is drawn in the background colour. When the animation ends,
 * onDraw sets the type back to NONE and posts an animation-end callback to the listener.
 */
package com.melnofen.android.bblearncalendar.view;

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

import com.melnofen.android.bblearncalendar.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

public class CalendarHeaderCellView extends View implements View.OnClickListener {

    /**
     * Callbacks for clicks and animation progress. The start callback is called directly from
     * startAnimation. The end callback is posted to a Handler.
     */
    public interface OnCalendarHeaderItemMotionListener {
        void onCalendarHeaderItemOnClick(CalendarHeaderCellView emcHorizontalCalendarItem);
        void onCalendarHeaderItemAnimationStart(CalendarHeaderCellView emcHorizontalCalendarItem);
        void onCalendarHeaderItemAnimationEnd(CalendarHeaderCellView emcHorizontalCalendarItem);
    }

    /**
     * ALL_* types also draw a growing or shrinking arc. CIRCLE_* types, used for today cells, only
     * move the filter circle.
     */
    public enum AnimationType {
        CIRCLE_FADE_IN,
        CIRCLE_FADE_OUT,
        ALL_FADE_IN,
        ALL_FADE_OUT,
        NONE
    }

    public OnCalendarHeaderItemMotionListener itemMotionListener;
    public AnimationType animationType;

    /**
     * Offscreen bitmap the size of the view, created in onSizeChanged. Animated frames draw the
     * circle background into it.
     */
    public Bitmap buffer;
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint textPaint;
    public Paint filterPaint;

    public int viewWidth;
    public int viewHeight;
    public String dateString = "";
    public int strokeWidth;
    public float centerX;
    public float centerY;
    public float radius;
    public RectF arcBounds;
    public float sweepAngle;
    public float startAngle;
    /**
     * Centre of the moving filter circle. It travels between the off-view point (-centerX,
     * viewHeight + centerY) and the view centre.
     */
    public float circleX;
    public float circleY;
    public int disabledColor;
    public int backgroundColor;
    public int textColor;
    public boolean animationFinished;
    public boolean today;
    public boolean selected;
    public int cellBackgroundColor;
    public int index;


    public CalendarHeaderCellView(Context context) {
        super(context);
        parseAttributes(context, null, 0);
        init();
    }

    public CalendarHeaderCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
        init();
    }

    public CalendarHeaderCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs, defStyle);
        init();
    }

    /**
     * Must run before init, because initPaints uses cellBackgroundColor for fillPaint. When the
     * attribute is missing, the colour defaults to white.
     */
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbCalendarHeaderCellView);
        cellBackgroundColor = typedArray.getColor(R.styleable.BbCalendarHeaderCellView_cell_view_background_color, getResources().getColor(android.R.color.white));
        typedArray.recycle();
    }

    public final void init() {
        this.today = false;
        this.animationFinished = false;
        this.selected = false;
        this.sweepAngle = 360;
        this.startAngle = 90;
        this.disabledColor = getResources().getColor(R.color.calendar_item_disable_white);
        this.backgroundColor = getResources().getColor(R.color.calendar_background_white);
        this.textColor = getResources().getColor(R.color.calendar_text_color_dark_grey);
        // strokeWidth is set before initPaints, which uses it for the stroke paint and, via
        // computeGeometry, for the arc inset and the radius.
        this.strokeWidth = (int)Math.ceil(PixelUtil.getPXFromDIP(getContext(), 0.5f));

        initPaints();

        // animationType must be set before updateTextPaintColor, because a switch on a null enum
        // throws NullPointerException.
        animationType = AnimationType.NONE;

        updateTextPaintColor();

        setOnClickListener(this);
    }

    /**
     * Four paints: fillPaint draws the cell circle in the cell background colour. filterPaint
     * draws the selection circle in the text colour. strokePaint draws the ring and arc. textPaint
     * draws the date centred at 18 dip.
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(cellBackgroundColor);

        filterPaint = new Paint();
        filterPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        filterPaint.setStyle(Paint.Style.FILL);
        filterPaint.setColor(textColor);

        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(textColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setSubpixelText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(backgroundColor);

        textPaint.setTextSize(PixelUtil.getPXFromDIP(getContext(), 18));
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        viewWidth = width;
        viewHeight = height;

        // The buffer is recreated at every size change to match the view. Animated drawing needs
        // it, so an animation can only be drawn after the view has been sized.
        buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        computeGeometry();
    }

    /**
     * Example with a 120 px wide view and strokeWidth 2: centerX is 60, arcBounds is inset 3 px on
     * each side, and radius is 60 - 2 = 58. The radius is based on width only.
     */
    public final void computeGeometry() {
        centerX = (float) viewWidth * 1.0f / 2.0f;
        centerY = (float) viewHeight * 1.0f / 2.0f;
        arcBounds = new RectF((strokeWidth * 1.0f / 2.0f) * 3.0f, (strokeWidth * 1.0f / 2.0f) * 3.0f, viewWidth - (strokeWidth * 1.0f / 2.0f) * 3.0f, viewHeight - (strokeWidth * 1.0f / 2.0f) * 3.0f);
        radius = (float) viewWidth * 1.0f / 2.0f - strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawCircleBackground(canvas);

        drawDateText(canvas);

        // A new cell starts with animationFinished false and type NONE. Its first draw therefore
        // runs the NONE step, which places the filter circle at rest and marks the animation
        // finished.
        if(!animationFinished) {
            stepAnimation();
            invalidate();
            return;
        }

        // Runs once, on the first frame after an animation completes. It resets the type and
        // redraws in the static style.
        if(animationType != AnimationType.NONE) {
            animationType = AnimationType.NONE;
            notifyAnimationEnd();
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation when the view leaves the window, so the listener still gets
        // its end callback.
        stopAnimation();
    }

    public final void notifyAnimationEnd() {
        // new Handler() binds to the calling thread's looper. Posting delays the end callback
        // until after the current draw pass.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable(){
            public void run() {
                if(getItemMotionListener() != null) getItemMotionListener().onCalendarHeaderItemAnimationEnd(CalendarHeaderCellView.this);
            }
        });
    }

    public final void drawDateText(Canvas canvas) {
        updateTextPaintColor();

        // The disabled colour overrides whatever updateTextPaintColor chose.
        if (!isEnabled()) textPaint.setColor(disabledColor);

        if(animationType == AnimationType.NONE) {
            // Subtracting half of (descent + ascent) centres the glyphs vertically around the
            // middle of the canvas.
            canvas.drawText(dateString, centerX, (canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
            return;
        }

        // During an animation the date is drawn in full in textColor. Then a copy, masked with
        // SRC_IN to the filter circle and filled in backgroundColor, is drawn on top. The part of
        // the text covered by the moving circle therefore switches colour.
        Bitmap textBuffer = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas textBufferCanvas = new Canvas(textBuffer);
        textBufferCanvas.drawText(dateString, centerX, (canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);

        Bitmap alphaBuffer = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas alphaBufferCanvas = new Canvas(alphaBuffer);
        Paint alphaPaint = new Paint(filterPaint);
        // The paint is copied from filterPaint, which may carry an SRC_ATOP mode from
        // drawCircleBackground. Clearing the mode draws the circle as a plain shape into the empty
        // bitmap.
        alphaPaint.setXfermode(null);
        alphaPaint.setColor(getFilterShapeColor());
        alphaBufferCanvas.drawCircle(circleX, circleY, radius, alphaPaint);

        Bitmap resultBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas resultBitmapCanvas = new Canvas(resultBitmap);
        Paint resultBitmapPaint = new Paint();
        resultBitmapCanvas.drawBitmap(textBuffer, 0, 0, resultBitmapPaint);
        resultBitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        resultBitmapCanvas.drawBitmap(alphaBuffer, 0, 0, resultBitmapPaint);

        canvas.drawBitmap(textBuffer, 0,0,new Paint());
        canvas.drawBitmap(resultBitmap, 0,0,new Paint());

        // These three bitmaps are created on every animated frame and recycled right after use.
        textBuffer.recycle();
        alphaBuffer.recycle();
        resultBitmap.recycle();
    }

    private int getFilterShapeColor() {
        return backgroundColor;
    }

    /**
     * While animating, the text starts in textColor and the mask pass recolours the covered part.
     * In the static state, selected cells get backgroundColor text on the textColor circle.
     */
    public final void updateTextPaintColor() {
        switch (animationType) {
            case ALL_FADE_IN:
            case ALL_FADE_OUT:
            case CIRCLE_FADE_IN:
            case CIRCLE_FADE_OUT:
                textPaint.setColor(textColor);
                break;
            case NONE:
                if (selected) {
                    textPaint.setColor(backgroundColor);
                } else {
                    textPaint.setColor(textColor);
                }
                break;
        }
    }

    public final void drawCircleBackground(Canvas canvas) {
        if(animationType != AnimationType.NONE) {
            // The buffer is cleared, the cell circle is drawn into it, and then the filter circle
            // is drawn with SRC_ATOP. This keeps the filter circle only where it overlaps the cell
            // circle.
            Canvas circleBackgroundCanvas = new Canvas(buffer);
            circleBackgroundCanvas.drawColor(getContext().getResources().getColor(android.R.color.transparent), PorterDuff.Mode.CLEAR);

            Paint cpaint = new Paint();
            cpaint.setAntiAlias(true);

            circleBackgroundCanvas.drawCircle(centerX, centerY, radius, fillPaint);

            filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            circleBackgroundCanvas.drawCircle(circleX, circleY, radius, filterPaint);

            canvas.drawBitmap(buffer, 0, 0, cpaint);

            if(animationType == AnimationType.ALL_FADE_IN || animationType == AnimationType.ALL_FADE_OUT) {
                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, strokePaint);
            }
        } else {
            // In the static state a selected cell is a solid circle in textColor, and an
            // unselected one is a circle in cellBackgroundColor.
            if(selected) {
                canvas.drawCircle(centerX, centerY, radius, filterPaint);
            }
            else{
                canvas.drawCircle(centerX, centerY, radius, fillPaint);
            }
        }
        // The today ring is drawn in every state, on top of the background.
        if(today) canvas.drawCircle(centerX, centerY, radius, strokePaint);
    }

    public final void stepAnimation() {
        // Each frame moves the circle by 1/20 of the view size. Example with width 100: centerX is
        // 50, so circleX goes from -50 to 50 in 5 px steps, which takes 20 frames.
        float movementX = (float) viewWidth * 1.0f / 20;
        float movementY = (float) viewHeight * 1.0f / 20;

        switch (animationType) {
            case ALL_FADE_IN:
                circleX += movementX;
                circleY -= movementY;
                // startAngle goes from 90 down by 18 each frame, and sweepAngle is 90 -
                // startAngle. The arc therefore grows by 18 degrees per frame, from 18 to 360,
                // over the same 20 frames.
                startAngle -= 18;
                sweepAngle = 90 - startAngle;

                // Finishing needs the rounded-up position to land exactly on the centre, which the
                // 1/20 step reaches in 20 frames.
                if(Math.ceil(circleX) == Math.ceil(centerX) || Math.ceil(circleY) == Math.ceil(centerY)) {
                    startAngle = 90;
                    sweepAngle = 360;
                    animationFinished = true;
                }
                break;
            case ALL_FADE_OUT:
                circleX -= movementX;
                circleY += movementY;
                // sweepAngle starts at 360 from resetAnimationStart and drops by 18 per frame, so
                // it reaches 0 after 20 frames. startAngle stays at 90.
                sweepAngle -= 18;

                if(Math.ceil(startAngle) == 90 && Math.ceil(sweepAngle) <= 0) {
                    startAngle = 90;
                    sweepAngle = 0;
                    animationFinished = true;
                }
                break;
            case CIRCLE_FADE_IN:
                circleX += movementX;
                circleY -= movementY;

                if(Math.ceil(circleX) == Math.ceil(centerX) || Math.ceil(circleY) == Math.ceil(centerY)) {
                    startAngle = 90;
                    sweepAngle = 360;
                    animationFinished = true;
                }
                break;
            case CIRCLE_FADE_OUT:
                circleX -= movementX;
                circleY += movementY;

                // Finishes only once the circle has moved all the way out of view, to the start
                // point that fade-in uses.
                if((Math.ceil(circleX) <= (-centerX)) && (Math.ceil(circleY) >= (viewHeight + centerY))) {
                    startAngle = 90;
                    sweepAngle = 360;
                    animationFinished = true;
                }
                break;
            case NONE:
                // Puts the filter circle at rest: centred when selected, off the bottom-left when
                // not. This keeps the next animation's starting point consistent.
                if(selected) {
                    circleX = centerX;
                    circleY = centerY;
                } else {
                    circleX = -centerX;
                    circleY = viewHeight + centerY;
                }
                animationFinished = true;
                break;
        }
    }

    /**
     * Selected cells fade in and unselected cells fade out. Today cells use the CIRCLE_ variants,
     * because their ring is already drawn.
     */
    public final void chooseAnimationType() {
        if(selected) {
            if(today) {
                animationType = AnimationType.CIRCLE_FADE_IN;
            } else {
                animationType = AnimationType.ALL_FADE_IN;
            }
        } else {
            if(today) {
                animationType = AnimationType.CIRCLE_FADE_OUT;
            } else {
                animationType = AnimationType.ALL_FADE_OUT;
            }
        }
    }

    public final void resetAnimationStart() {
        startAngle = 90;

        // A cell becoming selected starts with the circle outside and, unless it is today, with no
        // arc. A cell being deselected starts with the circle centred and a full 360 degree arc.
        if(selected) {
            circleX = -centerX;
            circleY = viewHeight + centerY;
            if(!today) sweepAngle = 0;
        } else {
            circleX = centerX;
            circleY = centerY;
            if(!today) sweepAngle = 360;
        }
    }

    public final void dispatchItemClick() {
        if(itemMotionListener != null) itemMotionListener.onCalendarHeaderItemOnClick(this);
    }

    public void setItemAnimationListener(OnCalendarHeaderItemMotionListener onCalendarHeaderItemMotionListener) {
        this.itemMotionListener = onCalendarHeaderItemMotionListener;
    }

    public void stopAnimation() {
        if(animationType != AnimationType.NONE) {
            animationFinished = true;
            animationType = AnimationType.NONE;

            notifyAnimationEnd();
        }
    }

    /**
     * Set selected and today first, because they decide the animation type and start point.
     * itemMotionListener is called without a null check, so it must be set before this is called.
     */
    public void startAnimation() {
        animationFinished = false;

        chooseAnimationType();
        resetAnimationStart();

        invalidate();

        itemMotionListener.onCalendarHeaderItemAnimationStart(this);
    }

    public void setIsToday(boolean isToday) {
        this.today = isToday;
    }

    public void setIsSelected(boolean isSelected) {
        // Only stores the flag. It starts no animation and no redraw, so callers must call
        // startAnimation or invalidate.
        if(isSelected == this.selected) return;

        this.selected = isSelected;
    }

    @Override
    public void onClick(View v) {
        dispatchItemClick();
    }

    public void reset() {
        // today is cleared before setEnabled runs, so the inverted rule below applies and
        // setEnabled(false) leaves the cell enabled.
        today = false;
        setIsSelected(false);
        setEnabled(false);
        invalidate();
    }

    @Override
    public CharSequence getContentDescription() {
        CharSequence description = super.getContentDescription();
        // Falls back to the date text when no description has been set.
        return description == null ? dateString : description;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Today cells are always enabled. For other cells the stored state is the opposite of the
        // argument, so setEnabled(true) disables them and they draw in disabledColor.
        if (today) {
            super.setEnabled(true);
        } else {
            super.setEnabled(!enabled);
        }
    }

    public boolean isToday() {
        return today;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getIndex() {
        return index;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private OnCalendarHeaderItemMotionListener getItemMotionListener() {
        return itemMotionListener;
    }
}
