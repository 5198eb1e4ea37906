/*
 * A RelativeLayout that can show its children only inside a circle, whose centre and radius are
 * set from outside. When the radius is positive, draw opens two canvas layers limited to the
 * circle's bounding square. The first layer gets a white oval, and the children are drawn into the
 * second layer, which is blended with SRC_IN. Restoring both layers therefore keeps child pixels
 * only where the oval is opaque. A radius of zero or less draws the children normally. Both
 * setters redraw only when a value actually changes.
 */
package com.melnofen.android.plannerbase.view.shipanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DiscoverShipAnimationImageView extends RelativeLayout {
    private Paint overlayPaint;
    private Paint maskPaint;
    private RectF maskRect;
    private int maskX, maskY, maskRadius;

    public DiscoverShipAnimationImageView(Context context) {
        this(context, null);
    }

    public DiscoverShipAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverShipAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Paints and the rect are created on the first draw and reused on every later frame.
        if (null == maskRect) {
            maskRect = new RectF();
        }
        if (null == overlayPaint) {
            overlayPaint = new Paint();
            overlayPaint.setAntiAlias(true);
            overlayPaint.setColor(0xFFFFFFFF);
            overlayPaint.setFilterBitmap(true);
        }
        if (null == maskPaint) {
            maskPaint = new Paint();
            maskPaint.setAntiAlias(true);
            // SRC_IN keeps source pixels only where the destination already has alpha, and here
            // the destination is the white oval.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            maskPaint.setFilterBitmap(true);
        }

        // The save count is taken before either layer is opened, so restoreToCount below pops both
        // layers at once.
        int saveCount = 0;
        if (maskRadius > 0) {
            saveCount = canvas.getSaveCount();

            // Draw the "overlay" in white color.
            maskRect.set(maskX - maskRadius, maskY - maskRadius, maskX + maskRadius, maskY + maskRadius);
            canvas.saveLayer(maskRect, overlayPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            // This oval is the only opaque area in the outer layer, so it decides which child
            // pixels survive.
            canvas.drawOval(maskRect, overlayPaint);

            // Draw the "mask", which controls the visible area of the "overlay".
            // The mask is the layout/view container, and its children will be displayed in the given radius range.
            canvas.saveLayer(maskRect, maskPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }

        // With masking active, the children go into the SRC_IN layer; otherwise they go straight
        // onto the canvas.
        super.draw(canvas);

        if (maskRadius > 0) {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Coordinates are in this view's own drawing space, the same space draw uses for maskRect.
     */
    public void setMaskPosition(int centerX, int centerY) {
        if (maskX != centerX || maskY != centerY) {
            maskX = centerX;
            maskY = centerY;
            invalidate();
        }
    }

    /**
     * A value of zero or less turns masking off on the next draw.
     */
    public void setMaskRadius(int radius) {
        if (maskRadius != radius) {
            maskRadius = radius;
            invalidate();
        }
    }

}
