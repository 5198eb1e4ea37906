/*
 * A RelativeLayout that paints a shadow bitmap over its first child after all children are drawn.
 * The shadow is clipped to a rounded rectangle that starts just below the shadow's top edge.
 * Resources, the path, the matrix and the paint are created once in the constructor. The anchor
 * child is picked lazily on the first draw. Each draw rebuilds the matrix and path from the
 * anchor's size, then masks the shadow with clipPath on API 19 and above, or with an offscreen
 * SRC_IN composite below it. That offscreen bitmap is recycled on detach.
 */
package com.melnofen.android.bblearnprofile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.util.AndroidUtil;
import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.bblearnprofile.R;

public class BbTileShadowContainerView extends RelativeLayout {

    /**
     * Pixel radius used for all four corners of the clip path.
     */
    private int cornerRadius;
    private Path clipPath;
    private Matrix shadowMatrix;
    private BitmapDrawable shadowDrawable = null;
    /**
     * Cached on the first draw and never re-picked, even if the children change later.
     */
    private View anchorView = null;
    /**
     * Reused across frames while it matches the view's size; allocated only on the pre-19 path.
     */
    private Bitmap offscreenBitmap;
    private Paint paint;
    private PorterDuffXfermode xfermode;

    public BbTileShadowContainerView(Context context) {
        // Every constructor funnels into the three-argument one, so resources are initialized
        // exactly once.
        this(context, null);
    }

    public BbTileShadowContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbTileShadowContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadowResources();
    }

    private void initShadowResources() {
        // The cast requires this drawable resource to be a bitmap; getBitmap() is drawn directly
        // later.
        this.shadowDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.profile_school_tile_image_shadow));
        this.cornerRadius = getResources().getDimensionPixelOffset(R.dimen.profile_tile_background_corner_radius);
        this.clipPath = new Path();
        this.shadowMatrix = new Matrix();
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        // Under SRC_IN only this fill's coverage matters: the shadow pixels replace the color
        // wherever the path was painted.
        this.paint.setColor(getResources().getColor(android.R.color.holo_red_light));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shadow is drawn in dispatchDraw, after the children, so it sits above them.
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawShadow(canvas);
    }

    private void drawShadow(Canvas canvas) {
        if ((this.anchorView == null) && (getChildCount() > 0))
            this.anchorView = getChildAt(0);
        // Skips drawing until the anchor has been laid out, because width 0 would produce a
        // zero-size target rectangle.
        if ((this.anchorView != null) && (this.anchorView.getWidth() > 0)) {
            int width = this.anchorView.getWidth();
            int height = this.anchorView.getHeight();
            int shadowWidth = this.shadowDrawable.getIntrinsicWidth();
            int shadowHeight = this.shadowDrawable.getIntrinsicHeight();
            // Map the visible part of the shadow image onto the matching area of the first child
            RectF targetRect = new RectF(0.09326425F * width, 0.04347826F * height, width, 0.82608694F * height);
            RectF sourceRect = new RectF(0.51657456F * shadowWidth, 0.0F, shadowWidth, 0.37951806F * shadowHeight);
            // Per-axis scale that stretches the chosen source slice of the shadow over the target
            // area. For example, a 180 px target over a 90 px slice gives a scale of 2.
            float scaleX = targetRect.width() / sourceRect.width();
            float scaleY = targetRect.height() / sourceRect.height();
            // Places the right edge of the scaled whole bitmap on the anchor's right edge, in this
            // container's coordinates.
            float translateX = this.anchorView.getRight() - scaleX * shadowWidth;
            float translateY = height * 0.04347826F + this.anchorView.getTop();
            this.shadowMatrix.reset();
            this.shadowMatrix.postScale(scaleX, scaleY);
            this.shadowMatrix.postTranslate(translateX, translateY);
            // Rounded rectangle that clips the shadow below its top edge
            Rect clipRect = new Rect(0, (int)translateY + 1, this.anchorView.getRight(), getHeight());
            this.clipPath.reset();
            // The path runs clockwise around the rectangle, with one 90-degree arc at each corner
            // of radius cornerRadius.
            this.clipPath.moveTo(clipRect.left, clipRect.top + this.cornerRadius);
            this.clipPath.arcTo(new RectF(clipRect.left, clipRect.top, clipRect.left + 2 * this.cornerRadius, 2 * this.cornerRadius + clipRect.top), 180.0F, 90.0F);
            this.clipPath.lineTo(this.cornerRadius, clipRect.top);
            this.clipPath.lineTo(clipRect.right - this.cornerRadius, clipRect.top);
            this.clipPath.arcTo(new RectF(clipRect.right - 2 * this.cornerRadius, clipRect.top, clipRect.right, 2 * this.cornerRadius + clipRect.top), 270.0F, 90.0F);
            this.clipPath.lineTo(clipRect.right, clipRect.top + this.cornerRadius);
            this.clipPath.lineTo(clipRect.right, clipRect.bottom - this.cornerRadius);
            this.clipPath.arcTo(new RectF(clipRect.right - 2 * this.cornerRadius, clipRect.bottom - 2 * this.cornerRadius, clipRect.right, clipRect.bottom), 0.0F, 90.0F);
            this.clipPath.lineTo(clipRect.right - this.cornerRadius, clipRect.bottom);
            this.clipPath.lineTo(this.cornerRadius, clipRect.bottom);
            this.clipPath.arcTo(new RectF(clipRect.left, clipRect.bottom - 2 * this.cornerRadius, clipRect.left + 2 * this.cornerRadius, clipRect.bottom), 90.0F, 90.0F);
            this.clipPath.lineTo(clipRect.left, clipRect.bottom + this.cornerRadius);
            this.clipPath.close();
            if (AndroidUtil.getAndroidVersion() < 19) {
                // Below API 19 the shadow is masked through an offscreen bitmap with SRC_IN instead of clipPath
                if ((this.offscreenBitmap == null) || (this.offscreenBitmap.isRecycled()) || (this.offscreenBitmap.getWidth() != getWidth()) || (this.offscreenBitmap.getHeight() != getHeight()))
                    this.offscreenBitmap = BitmapUtil.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                // Wraps the reused bitmap, so its previous frame must be cleared first.
                Canvas offscreenCanvas = new Canvas(this.offscreenBitmap);
                offscreenCanvas.drawColor(getResources().getColor(android.R.color.transparent), PorterDuff.Mode.CLEAR);
                offscreenCanvas.drawPath(this.clipPath, this.paint);
                // The xfermode is applied only for the shadow bitmap draw and removed right after,
                // so the next frame's path fill paints normally.
                this.paint.setXfermode(this.xfermode);
                offscreenCanvas.drawBitmap(this.shadowDrawable.getBitmap(), this.shadowMatrix, this.paint);
                this.paint.setXfermode(null);
                // The full-size composite is drawn at the origin, on top of the already-drawn
                // children.
                canvas.drawBitmap(this.offscreenBitmap, 0.0F, 0.0F, null);
            } else {
                // save/restore confines the clip to the shadow draw alone.
                canvas.save();
                canvas.clipPath(this.clipPath);
                canvas.drawBitmap(this.shadowDrawable.getBitmap(), this.shadowMatrix, null);
                canvas.restore();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After recycling, the isRecycled check in drawShadow forces a new bitmap if the view is
        // drawn again.
        if ((this.offscreenBitmap != null) && (!this.offscreenBitmap.isRecycled()))
            this.offscreenBitmap.recycle();
    }
}
