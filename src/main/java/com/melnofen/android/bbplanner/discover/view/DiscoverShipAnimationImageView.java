/*
 * A RelativeLayout that can clip everything it draws, children included, to a circle with a
 * settable centre and radius. With a radius of zero or less it draws normally. Otherwise draw
 * paints a white circle into an offscreen layer, then draws the children into a second layer that
 * is composited back with SRC_IN, so only pixels inside the circle survive. Changing the centre or
 * radius invalidates the view, so stepping these values frame by frame animates the visible
 * circle.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DiscoverShipAnimationImageView extends RelativeLayout {

    private Paint ovalPaint;
    private Paint srcInPaint;
    private RectF maskRect;
    private int maskX;
    private int maskY;
    private int maskRadius;

    public DiscoverShipAnimationImageView(Context context) {
        super(context);
    }

    public DiscoverShipAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverShipAnimationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        // The rect and both paints are created on first draw and then reused on later frames.
        if (maskRect == null) {
            maskRect = new RectF();
        }

        if (ovalPaint == null) {
            ovalPaint = new Paint();
            ovalPaint.setAntiAlias(true);  //锯齿不显示
            ovalPaint.setColor(Color.WHITE);
            ovalPaint.setFilterBitmap(true); //设定是否使用图像过滤。
        }
        if (srcInPaint == null) {
            srcInPaint = new Paint();
            srcInPaint.setAntiAlias(true);
            srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            srcInPaint.setFilterBitmap(true);
        }
        int saveCount = 0;
        // A radius of zero or less skips the mask entirely and leaves the save count untouched.
        if (maskRadius > 0) {
            saveCount = canvas.getSaveCount();  //记录当前画布的保存层数
            // The circle's bounding square; e.g. centre (100, 80) with radius 30 gives the rect
            // left 70, top 50, right 130, bottom 110.
            maskRect.set(maskX - maskRadius, maskY - maskRadius, maskX + maskRadius, maskY + maskRadius);

            canvas.saveLayer(maskRect, ovalPaint, Canvas.ALL_SAVE_FLAG);
            canvas. drawOval(maskRect,  ovalPaint);       // 先在透明层上画出一个圆形遮罩
            // When this second layer is restored, SRC_IN keeps the children's pixels only where
            // the white circle below is opaque.
            canvas.saveLayer(maskRect, srcInPaint, Canvas.ALL_SAVE_FLAG);
        }

        super.draw(canvas);                 //让子控件自己绘制它的内容
        if (maskRadius > 0) {
            // Restoring to the count taken before both saveLayer calls pops both layers in one
            // step, compositing the masked result onto the canvas.
            canvas.restoreToCount(saveCount);  // 再恢复图层，方便其他地方调用
        }

    }

    public void setMaskPosition(int x, int y) {
        // Redraws only when the centre actually moves, so repeated calls with the same values cost
        // nothing.
        if (maskX != x || maskY != y) {
            maskX = x;
            maskY = y;
            invalidate();
        }
    }

    public void setMaskRadius(int radius) {
        // Setting the radius to zero or less turns the mask off on the next draw.
        if (maskRadius != radius) {
            maskRadius = radius;
            invalidate();
        }
    }

}
