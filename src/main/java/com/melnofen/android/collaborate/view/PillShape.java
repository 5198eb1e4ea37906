package com.melnofen.android.collaborate.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * A rectangle with fully rounded ends: the corner radius is half its height, whatever size it is
 * given (a badge behind a short label).
 */
public class PillShape extends Shape {

    private final RectF rect = new RectF();

    @Override
    protected void onResize(float width, float height) {
        rect.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
