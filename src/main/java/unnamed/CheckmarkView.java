/*
 * Draws a checkbox as a rounded square traced through twelve animated points joined by cubic
 * curves, filled and stroked, with a tinted check or partial-selection bitmap centred inside once
 * progress is at least 1. onSizeChanged places the points, sets their control-arm directions, the
 * stroke width and the starting progress from the view height, so it must run before onDraw can
 * produce the shape. In edit mode the paints, points and bitmaps are never created, and sizing and
 * drawing both return early.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;
import com.melnofen.mobile.android.bbkit.view.CheckedState;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;

public final class CheckmarkView extends View {
    public int checkColor;
    public float checkedSize;
    public Bitmap checkedBitmap;
    public CheckedState currentState;
    public Bitmap currentBitmap;
    public float curveOffset;
    public Paint fillPaint;
    public float inset;
    public Paint strokePaint;
    public int size;
    public float scale;
    public int strokeColor;
    public int fillColor;
    public Bitmap partialBitmap;
    public Paint tintPaint;
    public Path path;
    public ArrayList points;
    public float progress;
    public CheckmarkView(Context context) {
        super(context, null, 0);
        // Starting size is 24dp in pixels; onSizeChanged replaces it with the view height.
        size = PixelUtil.getPXFromDIP(getContext(), 24);
        scale = 0.7F;
        strokeColor = 0;
        checkColor = -3837995;
        fillColor = 0;
        if (!isInEditMode()) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(fillColor);
            fillPaint.setStyle(Paint.Style.FILL);
            tintPaint = new Paint();
            tintPaint.setAntiAlias(true);
            tintPaint.setStyle(Paint.Style.STROKE);
            // SRC_ATOP with a colour filter keeps each bitmap pixel's alpha but replaces its
            // colour with checkColor, so the bitmap's shape is drawn in that colour.
            tintPaint.setColorFilter(new PorterDuffColorFilter(checkColor, PorterDuff.Mode.SRC_ATOP));
            path = new Path();
            points = new ArrayList<>();

            // three points per side of the rounded box
            for (int i = 0; i < 12; i++) {
                points.add(new BbKitAnimatedPoint());
            }

            // Decoded bitmaps are copied as mutable ARGB_8888; onDraw reuses this config for its
            // scaled copy.
            checkedBitmap = BitmapFactoryInstrumentation.decodeResource(this.getResources(),
                    R.drawable.bbkit_check_double).copy(Bitmap.Config.ARGB_8888, true);
            partialBitmap = BitmapFactoryInstrumentation.decodeResource(this.getResources(),
                    R.drawable.bbkit_partial_selected).copy(Bitmap.Config.ARGB_8888, true);
            // currentState is still null here, so this picks checkedBitmap.
            currentBitmap = currentState == CheckedState.PARTIAL_SELECTED ?  partialBitmap : checkedBitmap;
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                BbKitAnimatedPoint point = (BbKitAnimatedPoint)points.get(i);
                // Segments between two points at the same spot are skipped, so no zero-length
                // curve is added.
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    BbKitAnimatedPoint prevPoint = (BbKitAnimatedPoint)points.get(i - 1);
                    if ((prevPoint.x != point.x) || (prevPoint.y != point.y)) {
                        // Middle points of each side (isTopBottom true) get control arms of size /
                        // 4, which is integer division; other points get curveOffset / 2. With
                        // size 96: curveOffset 6, so corner arms are 3 px, while top2 at (48, 12)
                        // with a +x arm gets its control at (72, 12).
                        path.cubicTo(
                                prevPoint.x + (prevPoint.rCPx * (prevPoint.isTopBottom ? size / 4 :  (curveOffset / 2f))),
                                prevPoint.y + (prevPoint.rCPy * (prevPoint.isTopBottom ? size / 4 : (curveOffset / 2f))),
                                point.x + (point.lCPx * (point.isTopBottom ? size / 4 : (curveOffset / 2f))),
                                point.y + (point.lCPy * (point.isTopBottom ? size / 4 : (curveOffset / 2f))),
                                point.x,
                                point.y);
                    }
                }
            }
            // Closes the loop with a curve from the last point (left3) back to the first (top1),
            // which forms the top-left corner.
            path.cubicTo(
                    ((BbKitAnimatedPoint)points.get(points.size() - 1)).x +
                            (((BbKitAnimatedPoint)points.get(points.size() - 1)).rCPx *
                                    (((BbKitAnimatedPoint)points.get(points.size() - 1)).isTopBottom ? size / 4 : (curveOffset / 2f))),
                    ((BbKitAnimatedPoint)points.get(points.size() - 1)).y +
                            (((BbKitAnimatedPoint)points.get(points.size() - 1)).rCPy *
                                    (((BbKitAnimatedPoint)points.get(points.size() - 1)).isTopBottom ? size / 4 : (curveOffset / 2f))),
                    ((BbKitAnimatedPoint)points.get(0)).x + (((BbKitAnimatedPoint)points.get(0)).lCPx *
                            (((BbKitAnimatedPoint)points.get(0)).isTopBottom ? size / 4 : (curveOffset / 2f))),
                    ((BbKitAnimatedPoint)points.get(0)).y + (((BbKitAnimatedPoint)points.get(0)).lCPy *
                            (((BbKitAnimatedPoint)points.get(0)).isTopBottom ? size / 4 : (curveOffset / 2f))),
                    ((BbKitAnimatedPoint)points.get(0)).x,
                    ((BbKitAnimatedPoint)points.get(0)).y);
            // Fill is drawn before the stroke so the outline sits on top.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            // progress is the bitmap side in pixels; below 1 nothing is drawn, which also keeps
            // createBitmap from getting a zero width.
            if (progress >= 1) {
                // Truncated: size 96 with scale 0.7 gives checkedSize 67.2, so a 67 px bitmap.
                int bitmapSize = (int) progress;
                Bitmap dst = Bitmap.createBitmap(bitmapSize, bitmapSize, currentBitmap.getConfig());
                new Canvas(dst).drawBitmap(currentBitmap,
                        new Rect(0, 0, currentBitmap.getWidth(), currentBitmap.getHeight()), new RectF(0, 0, dst.getWidth(), dst.getHeight()), tintPaint);
                // Centred in the box: (96 - 67) / 2 = 14.5 px from the top and left.
                canvas.drawBitmap(dst, (size - dst.getWidth()) / 2f, (size - dst.getHeight()) / 2f, tintPaint);
                // The scaled copy is made again and recycled on every draw.
                dst.recycle();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isInEditMode()) {
            return;
        }
        // Only the height is read, so the box is laid out as a height-by-height square.
        size = getHeight();
        // With size 96: inset 12, curveOffset 6, stroke width 4.8, checkedSize 67.2.
        inset = size / 8f;
        curveOffset = inset / 2f;
        strokePaint.setStrokeWidth(size * 0.05f);
        checkedSize = size * scale;
        // A null currentState is not UNCHECKED, so it starts fully sized.
        progress = currentState == CheckedState.UNCHECKED ? 0 : checkedSize;

        BbKitAnimatedPoint top1 = (BbKitAnimatedPoint)points.get(0);
        BbKitAnimatedPoint top2 = (BbKitAnimatedPoint)points.get(1);
        BbKitAnimatedPoint top3 = (BbKitAnimatedPoint)points.get(2);
        BbKitAnimatedPoint right1 = (BbKitAnimatedPoint)points.get(3);
        BbKitAnimatedPoint right2 = (BbKitAnimatedPoint)points.get(4);
        BbKitAnimatedPoint right3 = (BbKitAnimatedPoint)points.get(5);
        BbKitAnimatedPoint bottom1 = (BbKitAnimatedPoint)points.get(6);
        BbKitAnimatedPoint bottom2 = (BbKitAnimatedPoint)points.get(7);
        BbKitAnimatedPoint bottom3 = (BbKitAnimatedPoint)points.get(8);
        BbKitAnimatedPoint left1 = (BbKitAnimatedPoint)points.get(9);
        BbKitAnimatedPoint left2 = (BbKitAnimatedPoint)points.get(10);
        BbKitAnimatedPoint left3 = (BbKitAnimatedPoint)points.get(11);

        // Arm directions follow clockwise travel round the box: top runs +x, right +y, bottom -x,
        // left -y, each point having one arm backwards and one forwards.
        top1.setCP(-1, 0, 1, 0);
        top2.setCP(-1, 0, 1, 0);
        top3.setCP(-1, 0, 1, 0);
        right1.setCP(0, -1, 0, 1);
        right2.setCP(0, -1, 0, 1);
        right3.setCP(0, -1, 0, 1);
        bottom1.setCP(1, 0, -1, 0);
        bottom2.setCP(1, 0, -1, 0);
        bottom3.setCP(1, 0, -1, 0);
        left1.setCP(0, 1, 0, -1);
        left2.setCP(0, 1, 0, -1);
        left3.setCP(0, 1, 0, -1);

        // On every side, not only top and bottom, the middle point takes the long size / 4 arm.
        top1.setIsTopBottom(false);
        top2.setIsTopBottom(true);
        top3.setIsTopBottom(false);
        right1.setIsTopBottom(false);
        right2.setIsTopBottom(true);
        right3.setIsTopBottom(false);
        bottom1.setIsTopBottom(false);
        bottom2.setIsTopBottom(true);
        bottom3.setIsTopBottom(false);
        left1.setIsTopBottom(false);
        left2.setIsTopBottom(true);
        left3.setIsTopBottom(false);

        // End points sit curveOffset in from each corner of the inset square; with size 96, top1
        // is (18, 12), top2 (48, 12), top3 (78, 12).
        top1.setXY(inset + curveOffset, inset);
        top2.setXY(size / 2f, inset);
        top3.setXY(size - curveOffset - inset, inset);
        right1.setXY(size - inset, inset + curveOffset);
        right2.setXY(size - inset, size / 2f);
        right3.setXY(size - inset, size - curveOffset - inset);
        bottom1.setXY(size - curveOffset - inset, size - inset);
        bottom2.setXY(size / 2f, size - inset);
        bottom3.setXY(inset + curveOffset, size - inset);
        left1.setXY(inset, size - curveOffset - inset);
        left2.setXY(inset, size / 2f);
        left3.setXY(inset, inset + curveOffset);
    }
}
