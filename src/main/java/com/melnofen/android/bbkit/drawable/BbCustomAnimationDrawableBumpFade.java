/*
 * Animates a filled card with a title band and text, which grows from inset edges to the full
 * bounds with bulging sides during fade-in and fades out as a flat rectangle. Each tick,
 * checkAnimationStatusDelegate moves the alpha and, during fade-in, the edge insets and the bulge.
 * Both bounceStep and settleBounce end in updatePoints, which rebuilds the eight outer and three
 * inner points. drawBumpFill turns those points into paths. setParam must come first, because
 * initDelegate does nothing without a parameter and updatePoints reads the point lists it creates.
 */
package com.melnofen.android.BbKit.drawable;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;

import com.melnofen.android.bbkit.view.BbAnimatedPoint;

import java.util.ArrayList;

public class BbCustomAnimationDrawableBumpFade extends BbCustomAnimationDrawableBase {
    /**
     * Holds pointCount entries, eight by default. updatePoints reads indices 0 to 7, so fewer than
     * eight fails, and index 7, the top mid-point, anchors the text baseline.
     */
    public ArrayList<BbAnimatedPoint>     innerPoints;
    /**
     * Holds innerPointCount entries, and updatePoints reads indices 0 to 2. They trace the top
     * edge shifted down by half the stroke, so the stroked band spans from the top edge down by
     * strokeWidth.
     */
    public ArrayList<BbAnimatedPoint>     outerPoints;
    /**
     * Insets of the edges from the bounds; leftPosition insets both the left and right sides. They
     * start at the parameter maxima and shrink toward 0 while falling.
     */
    public float                         topPosition;
    public float                         bottomPosition;
    public float                         leftPosition;
    /**
     * Signed bulge of the four mid-side points: positive pushes them outward and negative pulls
     * them inward.
     */
    public float                         bounceVelocity;
    public int                        textFontColor  = Color.WHITE;
    public int                        titleColor     = Color.BLACK;
    public float                      titleFontSize  = 30;
    public float                      titleHeight    = 50;
    public float                      strokeWidth;
    public String                     titleText      = "";
    public int                        bounceCount = 0;
    /**
     * True while the bulge grows. The tick that reaches bounceHeightMax clears it and increments
     * bounceCount, and settleBounce runs from then on.
     */
    public boolean                       falling = true;
    public Bitmap                     bitmap;
    public Typeface                      typeface;
    public int            pointCount = 8;
    public int            innerPointCount = 3;
    public float                        fadeInAlpha = 0;
    public static float MAX_ALPHA = 255.0f;
    public float                         fadeOutAlpha = MAX_ALPHA;

    /**
     * Per-side inset maxima and the bulge maximum. The left value insets both vertical sides.
     */
    public static class OpenCourseFadeAnimationParameter {
        public float    leftMax;         //左边，右边，下边弹起最大距离
        public float    topMax;
        public float    rightMax;
        public float    bottomMax;
        public float    bounceHeightMax;    //宽度和高度弹起最大多少

        /**
         * Arguments run left, top, right, bottom, then the bulge maximum.
         */
        public OpenCourseFadeAnimationParameter(float l, float t, float r, float b, float chw) {
            this.topMax = t;
            this.leftMax = l;
            this.bottomMax = b;
            this.rightMax = r;
            this.bounceHeightMax = chw;
        }

        public float getBottomMax() {
            return bottomMax;
        }

        public float getBounceHeightMax() {
            return bounceHeightMax;
        }



        public float getLeftMax() {
            return leftMax;
        }



        public float getRightMax() {
            return rightMax;
        }



        public float getTopMax() {
            return topMax;
        }



        public void setBottomMax(float bottomMax) {
            this.bottomMax = bottomMax;
        }

        public void setBounceHeightMax(float bounceHeightMax) {
            this.bounceHeightMax = bounceHeightMax;
        }

        public void setLeftMax(float leftMax) {
            this.leftMax = leftMax;
        }

        public void setRightMax(float rightMax) {
            this.rightMax = rightMax;
        }

        public void setTopMax(float topMax) {
            this.topMax = topMax;
        }

    }

    public OpenCourseFadeAnimationParameter animationParameter;

    public static OpenCourseFadeAnimationParameter createAnimationParameter(float l, float t, float r, float b, float chw) {
        return new OpenCourseFadeAnimationParameter(l, t, r, b, chw);
    }

    /**
     * A positive step raises fadeInAlpha during fade-in and lowers fadeOutAlpha otherwise. Both
     * are clamped to 0..255, so repeated calls land exactly on the bound that the fade-out end
     * test compares with.
     */
    public final void updateAlpha(float step) {
        if (mAnimationType == AnimationType.TYPE_FADE_IN) {
            fadeInAlpha += step;

            if (fadeInAlpha > MAX_ALPHA) {
                fadeInAlpha = MAX_ALPHA;
            } else if (fadeInAlpha < 0) {
                fadeInAlpha = 0;
            }
        } else {
            fadeOutAlpha -= step;

            if (fadeOutAlpha > MAX_ALPHA) {
                fadeOutAlpha = MAX_ALPHA;
            } else if (fadeOutAlpha < 0) {
                fadeOutAlpha = 0;
            }
        }
    }

    /**
     * Trace with bounceHeightMax 30 and cv 3: ten calls take the bulge to 30, which flips it to
     * -30, ends falling and snaps every inset to 0. The snap puts the edges exactly on the bounds
     * whatever rounding the subtractions left.
     */
    public final void bounceStep(float lv, float tv, float bv, float cv) {
        leftPosition -= lv;
        topPosition -= tv;
        bottomPosition -= bv;
        bounceVelocity += cv;
        if (bounceVelocity >= animationParameter.getBounceHeightMax()) {
            bounceVelocity *= -1;
            falling = false;
            ++bounceCount;
            leftPosition = 0;
            topPosition = 0;
            bottomPosition = 0;
        }

        updatePoints();
    }

    /**
     * Moves the inward bulge back toward 0 and clamps it there, so bounceVelocity reaches exactly
     * 0 and the fade-in end test can match it.
     */
    public final void settleBounce(float cv) {

        bounceVelocity += cv;

        if (bounceVelocity > 0) {
            bounceVelocity = 0;
        }

        updatePoints();
    }

    @Override
    public boolean checkAnimationStatusDelegate() {
        boolean animating = true;

        // Alpha covers the full 0..255 range over mDuration/mInterval ticks; with 20 ticks the
        // step is 12.75.
        updateAlpha(MAX_ALPHA / (mDuration / mInterval));

        switch (mAnimationType) {
        case TYPE_FADE_IN: {
            // Insets and bulge divide by half the tick count, so growth ends halfway and the
            // settle phase fills the rest. With 20 ticks and an inset of 40, each step is 4.
            float lv = animationParameter.getLeftMax() / (mDuration / 2/ mInterval);
            float tv = animationParameter.getTopMax() / (mDuration / 2/ mInterval);
            float bv = animationParameter.getBottomMax() / (mDuration / 2/ mInterval);
            float cv = animationParameter.getBounceHeightMax() / (mDuration / 2 / mInterval);

            if (!falling) {
                settleBounce(cv);

            } else {

                bounceStep(lv, tv, bv, cv);
            }

            // Fade-in stops only after the single bounce has fully settled back to no bulge.
            if (bounceCount == 1 && bounceVelocity == 0) {
                animating = false;
            }

            break;
        }
        case TYPE_FADE_OUT: {
            // Fade-out ends once clamping pins alpha at 0; shape values are left untouched.
            if (fadeOutAlpha == 0) {
                animating = false;
            }

            break;
        }
        default:
            animating = false;
            break;

        }


        // The bitmap is freed once the animation ends; setAnimationTypeDelegate allocates a new
        // one for the next run.
        if (!animating) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        
        return animating;
    }

    /**
     * Builds both paths as chains of cubic segments, each running from the previous point's right
     * control to this point's left control. Segments between coincident points are skipped. Paints
     * are rebuilt every frame so they pick up the current alpha.
     */
    public final void drawBumpFill (Canvas canvas) {
        Path path = new Path();
        Path innerPath = new Path();
        BbAnimatedPoint op;
        boolean first = true;
        Paint fillPaint = createFillPaint();
        Paint strokePaint = createStrokePaint();
        Paint textPaint = createTextPaint();

        for (int i = 0; i < outerPoints.size(); i++) {
            op = outerPoints.get(i);

            if (first) {
                path.moveTo(op.x, op.y);
                first = false;
            } else {
                BbAnimatedPoint pp = outerPoints.get(i - 1);

                if (pp.x != op.x || pp.y != op.y) {
                    path.cubicTo(pp.rCPx, pp.rCPy, op.lCPx, op.lCPy,
                                 op.x, op.y);
                }
                
            }
        }

        first = true;

        for (int i = 0; i < innerPoints.size(); i++) {
            op = innerPoints.get(i);

            if (first) {
                innerPath.moveTo(op.x, op.y);
                first = false;
            } else {
                BbAnimatedPoint pp = innerPoints.get(i - 1);

                if (pp.x != op.x || pp.y != op.y) {
                    innerPath.cubicTo(pp.rCPx, pp.rCPy, op.lCPx, op.lCPy,
                                      op.x, op.y);
                }
            }
        }

        drawOutlineAndText(canvas, textPaint, fillPaint, strokePaint, path, innerPath);
    }


    /**
     * Any other animation type draws nothing.
     */
    @Override
    public void drawDelegate(Canvas canvas) {

            if (mAnimationType == AnimationType.TYPE_FADE_IN) {
                drawBumpFill(canvas);
            } else if (mAnimationType == AnimationType.TYPE_FADE_OUT){
                drawFadeOutContent(canvas);
            }
        
    }

    /**
     * Fade-out drops the curves and draws a full-bounds fill plus a solid title bar of
     * titleHeight. All three paints share fadeOutAlpha.
     */
    public final void drawFadeOutContent(Canvas canvas) {
        Paint fillPaint = createFillPaint();
        Paint strokePaint = createStrokePaint();
        Paint textPaint = createTextPaint();
        
        // These calls replace the alpha that createStrokePaint took from fadeInAlpha.
        fillPaint.setAlpha((int)fadeOutAlpha);
        strokePaint.setAlpha((int)fadeOutAlpha);
        textPaint.setAlpha((int)fadeOutAlpha);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float centerH = titleHeight;
        
        int top = 0;
        Rect rect = new Rect(0, top, mWidth, (int) (top + titleHeight));
        
        canvas.drawRect(new Rect(0, 0, mWidth, mHeight), fillPaint);
        canvas.drawRect(rect, strokePaint);
        
        // The baseline centres the text in the bar: titleHeight 50, top -28 and bottom 7 give a
        // text height of 35 and a baseline of 50 - 7.5 - 7 = 35.5.
        canvas.drawText(titleText, mWidth / 2, centerH - (centerH - textHeight) / 2 - fontMetrics.bottom, textPaint);
    }

    /**
     * Expects p to hold the open outer chain. The closing curve runs from the last point's right
     * control back to point 0.
     */
    public final void drawOutlineAndText (Canvas canvas, Paint tp, Paint fp, Paint sp, Path p, Path ip) {
        //Close the outline back to the first point
        p.cubicTo(outerPoints.get(outerPoints.size() - 1).rCPx, outerPoints.get(outerPoints.size() - 1).rCPy,
                  outerPoints.get(0).lCPx, outerPoints.get(0).lCPy,
                  outerPoints.get(0).x, outerPoints.get(0).y);

        // Filling first and then clipping keeps the thick inner stroke from spilling past the
        // curved outline. The clip stays on the canvas for the text drawn afterwards.
        canvas.drawPath(p, fp);
        canvas.clipPath(p, Region.Op.INTERSECT);
        canvas.drawPath(ip, sp);

        //Draw the inner text line
        Paint.FontMetricsInt fontMetrics = tp.getFontMetricsInt();
        // Centres text of height bottom - top inside the band that starts at the top mid-point.
        // With strokeWidth 50, top -28 and bottom 7, the baseline is y + 7.5 + 28 = y + 35.5.
        float baseline = outerPoints.get(7).y + (strokeWidth - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(titleText, mWidth / 2, (int)baseline, tp);
    }

    public final Paint createFillPaint () {
        Paint p = new Paint();

        p.setAntiAlias(true);
        p.setColor(mBackgroundColor);
        
        return p;
    }

    @Override
    public int getDuration() {
        return 400;
    }

    public int getTextFontColor() {
        return textFontColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public float getTitleFontSize() {
        return titleFontSize;
    }

    public float getTitleHeight() {
        return titleHeight;
    }

    /**
     * Fade-in gives a stroke of width strokeWidth for the title band, and fade-out gives a fill
     * for the title bar. Setting alpha after the colour replaces titleColor's own alpha, and other
     * types get a default paint.
     */
    public final Paint createStrokePaint () {
        Paint p = new Paint();
        switch (mAnimationType) {
        case TYPE_FADE_IN:
        {
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(strokeWidth);
            p.setTextAlign(Paint.Align.CENTER);
            p.setStrokeCap(Paint.Cap.SQUARE);
            p.setColor(titleColor);
            p.setAlpha((int) fadeInAlpha);
        }
            break;
        case TYPE_FADE_OUT:
        {
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            p.setColor(titleColor);
            p.setAlpha((int) fadeInAlpha);
            p.setTextAlign(Paint.Align.CENTER);
        }
            break;
        default:
            break;
        
        }

        
        
        return p;
    }

    /**
     * No alpha is applied here, so during fade-in the text shows at the alpha of textFontColor.
     */
    public final Paint createTextPaint () {
        Paint p = new Paint();

        p.setAntiAlias(true);
        p.setColor(textFontColor);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(titleFontSize);
        if (null != typeface) {
            p.setTypeface(typeface);
        }
        
        return p;
    }

    /**
     * Returns early without a parameter because resetDelegate reads it. strokeWidth is copied from
     * titleHeight here, so a later setTitleHeight changes the band only after another init. Inner
     * points are created inside the same loop, so an innerPointCount above pointCount yields only
     * pointCount of them.
     */
    @Override
    public void initDelegate() {
        if (animationParameter == null) {
            return;
        }

        resetDelegate();
        strokeWidth = titleHeight;
        innerPoints = new ArrayList<BbAnimatedPoint>();
        outerPoints = new ArrayList<BbAnimatedPoint>();

        for (int i = 0; i < pointCount; ++i) {
            BbAnimatedPoint p = new BbAnimatedPoint();
            outerPoints.add(p);

            if (i < innerPointCount) {
                BbAnimatedPoint ip = new BbAnimatedPoint();
                innerPoints.add(ip);
            }
        }
    }

    /**
     * Corners p0, p2, p4 and p6 sit at the insets with both controls on the point, which gives
     * sharp corners. Mid-side points p1, p3, p5 and p7 are pushed by bounceVelocity, and their
     * controls lie halfway to their neighbours along the side, which gives a smooth bulge. With
     * mWidth 200 and an inset of 20, p0.x is 20, p6.x is 180 and p7.x is 20 + 80 = 100.
     */
    public final void updatePoints () {
        BbAnimatedPoint p0 = outerPoints.get(0),
                       p1 = outerPoints.get(1),
                       p2 = outerPoints.get(2),
                       p3 = outerPoints.get(3),
                       p4 = outerPoints.get(4),
                       p5 = outerPoints.get(5),
                       p6 = outerPoints.get(6),
                       p7 = outerPoints.get(7);

        //left side points
        p0.setXY(leftPosition,
                  topPosition);
        p2.setXY(leftPosition,
                  mHeight - bottomPosition);
        //the left bulge never goes below 0
        float left = leftPosition - bounceVelocity < 0 ? 0 : leftPosition - bounceVelocity;
        p1.setXY(left, topPosition + (p2.y - p0.y) / 2);

        //bottom side points
        p4.setXY(mWidth - leftPosition,
                  mHeight - bottomPosition);

        p3.setXY(leftPosition +  (p4.x - p2.x) / 2,
                  mHeight - bottomPosition + bounceVelocity);
        
        
        //right side points
        p6.setXY(mWidth - leftPosition,
                  topPosition);

        p5.setXY(mWidth - leftPosition + bounceVelocity,
                 topPosition + (p4.y - p6.y) / 2);

        //top side points
        p7.setXY(leftPosition + (p6.x - p0.x) / 2,
                  topPosition - bounceVelocity);

        p0.setCP(p0.x, p0.y, p0.x,p0.y);
        p1.setCP(p1.x, p0.y + (p1.y - p0.y) / 2, p1.x, p1.y + (p2.y - p1.y) / 2);
        p2.setCP(p2.x, p2.y, p2.x, p2.y);
        p3.setCP(p2.x + (p3.x - p2.x) / 2, p3.y, p3.x + (p4.x - p3.x) / 2, p3.y);
        p4.setCP(p4.x, p4.y, p4.x, p4.y);
        p5.setCP(p5.x, p4.y - (p4.y - p5.y) / 2, p5.x, p5.y - (p5.y - p6.y) / 2);
        p6.setCP(p6.x, p6.y, p6.x, p6.y);
        p7.setCP(p6.x - ((p6.x - p7.x) / 2), p7.y, p7.x - (p7.x - p0.x) / 2, p7.y);

        //create inner bounds
        BbAnimatedPoint e0 = innerPoints.get(0),
                       e1 = innerPoints.get(1),
                       e2 = innerPoints.get(2);

        // e0 and e2 sit below the top corners and e1 sits below the top mid-point. e1 reuses p7's
        // control x values, so the band follows the top bulge.
        e0.setXY(p0.x, p0.y + strokeWidth / 2);
        e0.setCP(e0.x, e0.y, e0.x, e0.y);

        e1.setXY(p7.x, p7.y + strokeWidth / 2);
        e1.setCP(p7.x - (p7.x - p0.x) / 2, e1.y, p6.x - (p6.x - p7.x) / 2, e1.y);

        e2.setXY(p6.x, p6.y + strokeWidth / 2);
        e2.setCP(e2.x, e2.y, e2.x, e2.y);

    }

    /**
     * Puts the edges back at the full insets with no bulge and full fade-out alpha;
     * animationParameter must be set.
     */
    @Override
    public void resetDelegate() {
        topPosition = animationParameter.getTopMax();
        bottomPosition = animationParameter.getBottomMax();
        leftPosition = animationParameter.getLeftMax();
        bounceVelocity = 0;
        falling = true;
        bounceCount = 0;
        fadeInAlpha = 0;
        fadeOutAlpha = MAX_ALPHA;
    }

    /**
     * Points are computed before the first frame. Any earlier bitmap is recycled before a new one
     * of the current size is allocated, and Bitmap.createBitmap throws for a zero or negative
     * size.
     */
    @Override
    public void setAnimationTypeDelegate(AnimationType type) {
        updatePoints();

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        
    }


    /**
     * Must run before animating, because it supplies the maxima and builds the point lists.
     */
    public void setParam(OpenCourseFadeAnimationParameter animationParameter) {

        this.animationParameter = animationParameter;
        initDelegate();
    }

    public void setTextFontColor(int textFontColor) {
        this.textFontColor = textFontColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleFontSize(float titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public void setTitleHeight(float titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
    
    public void setTypeface(Typeface tf) {
        this.typeface = tf;
    }
}
