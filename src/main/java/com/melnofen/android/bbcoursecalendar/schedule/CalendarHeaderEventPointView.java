/*
 * Draws one filled dot, centered in the view, with a diameter equal to the view's width and the
 * color set through setPointColor.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CalendarHeaderEventPointView extends View {
    public Paint dotPaint;
    public float width;
    public float height;

    public CalendarHeaderEventPointView(Context context) {
        super(context);
        initPaint();
    }

    public CalendarHeaderEventPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CalendarHeaderEventPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius is half the width, so a view wider than it is tall clips the dot at top and
        // bottom.
        canvas.drawCircle(width / 2, height / 2, width / 2, dotPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The size is stored as floats so that onDraw halves it without integer truncation.
        this.width = w;
        this.height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setPointColor(int color) {
        dotPaint.setColor(color);
        // postInvalidate lets a thread other than the UI thread request the redraw.
        postInvalidate();
    }
}
