/*
 * Draws a filled circle in the background colour whose radius grows from zero to the view's
 * diagonal for fade in, or shrinks from the diagonal to zero for fade out, by an equal amount per
 * step. The centre is read from the host view's CircleFadeAnimationParameter at draw time, and
 * nothing is drawn when the view is another type or holds no parameter. initialize must run before
 * drawing, since it creates the paint.
 */
package com.melnofen.android.bbkit.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;

public class BbCustomAnimationDrawableCircleFade extends BbCustomAnimationDrawableBase {
    public Paint circlePaint;
    public float radius;

    public BbCustomAnimationDrawableCircleFade() {
        super();
    }

    public BbCustomAnimationDrawableCircleFade(View view) {
        super(view);
    }

    public static CircleFadeAnimationParameter createAnimationParameter(float x, float y) {
        return new CircleFadeAnimationParameter(x, y);
    }

    /**
     * The colour is read once here, so setBackgroundColor must come before initialize to take
     * effect.
     */
    @Override
    public void initDelegate() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(mBackgroundColor);
    }

    @Override
    public void resetDelegate() {
        radius = -1;
    }

    /**
     * The diagonal is the largest distance from any point in the view to a corner, so a circle of
     * that radius covers the view from any centre inside it.
     */
    @Override
    public void setAnimationTypeDelegate(AnimationType type) {
        // Fade in starts at zero and fade out at the diagonal. TYPE_NONE leaves radius
        // unchanged.
        switch (type) {
            case TYPE_FADE_IN:
                radius = 0;
                break;
            case TYPE_FADE_OUT:
                radius = (float)Math.sqrt(mWidth * mWidth + mHeight * mHeight);
                break;
        }
    }

    /**
     * Clamps, tests for the end, then still adds a step, so the returned flag reflects the radius
     * before the step; 1000 ms at 20 ms gives 50 frames, a 300 by 400 view has a diagonal of 500,
     * so the step is 10 and fade in returns true for 50 calls and false on the 51st. An mInterval
     * of zero throws on the integer division, and a duration shorter than the interval gives zero
     * frames and an infinite step.
     */
    @Override
    public boolean checkAnimationStatusDelegate() {
        boolean status = false;
        int frameNum = mDuration / mInterval;

        float totalRadius = (float)Math.sqrt(mWidth * mWidth + mHeight * mHeight);

        float stepAmount = totalRadius / frameNum;

        switch (mAnimationType) {
            case TYPE_FADE_IN:
                if (radius > totalRadius) {
                    radius = totalRadius;
                }
                if (radius == totalRadius) {
                    status = true;
                }
                break;
            case TYPE_FADE_OUT:
                if (radius < 0) {
                    radius = 0;
                }
                if (radius == 0) {
                    status = true;
                }
                break;
            // TYPE_NONE ends at once, though the radius still moves down by one step.
            default:
                status = true;
                break;
        }

        float offset = mAnimationType == AnimationType.TYPE_FADE_IN ?
                stepAmount : -stepAmount;

        radius += offset;
        return !status;
    }

    @Override
    public void drawDelegate(Canvas canvas) {
        CircleFadeAnimationParameter fadeParam = null;
        if (mView instanceof BbCustomAnimationViewCircleFade) {
            fadeParam = ((BbCustomAnimationViewCircleFade)mView).getParam();
        }
        if(fadeParam == null){
            return;
        }
        // x and y are used directly as canvas pixel coordinates.
        canvas.drawCircle(fadeParam.getX(), fadeParam.getY(), radius, circlePaint);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }


    /**
     * Circle centre in canvas pixels, read from the host view on every draw, so moving it changes
     * the next frame.
     */
    public static class CircleFadeAnimationParameter {
        public float x;
        public float y;

        public CircleFadeAnimationParameter(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
