/*
 * Draws a rectangle filled with the background color whose alpha rises or falls on each animation
 * tick, giving a fade-in or fade-out. setAnimationTypeDelegate sets the starting alpha,
 * checkAnimationStatusDelegate steps it by a fixed amount and reports whether to keep drawing, and
 * drawDelegate paints with the current value.
 */
package com.melnofen.android.BbKit.drawable;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * BbCustidmAnimationDrawable's sub class for fade in fade out animation
 *
 * 自定义动画淡出实现类
 */
public class BbCustomAnimationDrawableTransparentFade extends BbCustomAnimationDrawableBase {

    public static int maxAlpha = 255;

    /**
     * Current alpha. It starts at 0 for fade-in and 255 for fade-out, and it can step past those
     * limits on the last tick.
     */
    public float alpha;

    @Override
    public boolean checkAnimationStatusDelegate() {

        // Alpha change per tick, spreading 255 over mDuration / mInterval ticks. For example, 300
        // / 30 gives 10 ticks, so 2550000 / 10 / 10000.0 = 25.5.
        final float delta = maxAlpha * 10000 / (mDuration / mInterval) / 10000.0f;
        boolean isNeedDraw = false;
        switch (mAnimationType) {
            case TYPE_FADE_IN:
                alpha += delta;
                // With 25.5 per tick, the tenth tick reaches 255 and returns false, ending the
                // fade-in.
                isNeedDraw = (alpha < 255.0f);
                break;
            case TYPE_FADE_OUT:
                alpha -= delta;
                isNeedDraw = (alpha > 0);
                break;
            default:
                // Other types keep drawing and leave alpha unchanged.
                isNeedDraw = true;
                break;
        }

        return isNeedDraw;
    }

    @Override
    public void initDelegate() {

    }

    @Override
    public void resetDelegate() {

    }

    @Override
    public void drawDelegate(final Canvas canvas) {
        Path path = new Path();
        Paint p = new Paint();
        path.moveTo(0, 0);
        path.lineTo(mWidth, 0);
        path.lineTo(mWidth, mHeight);
        path.lineTo(0, mHeight);
        // 设置填充
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        // Restricts drawing to the mWidth by mHeight rectangle from the origin.
        canvas.clipPath(path);

        // 画透明背景
        p.setColor(mBackgroundColor);
        // Set after setColor, because setColor also replaces the alpha channel.
        p.setAlpha(((int) alpha));
        canvas.drawPath(path, p);
    }

    @Override
    public void setAnimationTypeDelegate(final AnimationType animationType) {
        // Any other type keeps the previous alpha.
        switch (animationType) {
            case TYPE_FADE_IN:
                alpha = 0;
                break;
            case TYPE_FADE_OUT:
                alpha = 255.0f;
                break;
        }
    }

}
