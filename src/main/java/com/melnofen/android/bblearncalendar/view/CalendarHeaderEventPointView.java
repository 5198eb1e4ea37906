/*
 * Draws one filled dot centred in the view, with a diameter equal to the view width. The dot
 * colour is set through setPointColor.
 */
package com.melnofen.android.bblearncalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CalendarHeaderEventPointView extends View {

    public Paint pointPaint;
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

    public CalendarHeaderEventPointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public final void initPaint(){
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius is half the width, so on a view wider than it is tall the top and bottom of
        // the dot are cut off.
        canvas.drawCircle(width/2, height/2, width/2, pointPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The size is stored here because onDraw uses these fields, not the current measured size.
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setPointColor(int pointColor) {
        pointPaint.setColor(pointColor);
        // postInvalidate can be called from any thread.
        postInvalidate();
    }
}
