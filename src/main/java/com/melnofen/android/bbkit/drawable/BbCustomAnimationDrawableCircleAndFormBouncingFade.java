/*
 * Animates a half-transparent form whose top and bottom edges flex in and out, with a solid circle
 * drawn only inside it. The circle is centred at a point taken from the owning view's parameter.
 * Each tick, checkAnimationStatusDelegate tests the current offset for settling and then steps the
 * radius and the offset, and updateOffset rebuilds the six points that drawDelegate joins into a
 * closed curved path. setAnimationTypeDelegate picks the starting radius for each direction, and
 * initDelegate needs mView set because it reads the view's context.
 */
package com.melnofen.android.BbKit.drawable;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableCircleFade;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.bbkit.view.BbAnimatedPoint;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class BbCustomAnimationDrawableCircleAndFormBouncingFade extends BbCustomAnimationDrawableBase {

    public float radius;
    /**
     * Signed bow of the top and bottom mid-points, kept between -margin and margin.
     */
    public float offset;
    public float margin;
    public Paint circlePaint;
    public Paint formPaint;

    public ArrayList<BbAnimatedPoint> points;
    /**
     * Counts ticks that met the settle test; it is reset on a type change and when the animation
     * ends.
     */
    public int settleCount = 0;
    /**
     * When false the offset steps down, and when true it steps up.
     */
    public boolean reversing = false;
    public Bitmap formBitmap;
    public Bitmap circleBitmap;

    public BbCustomAnimationDrawableCircleAndFormBouncingFade()
    {
    }

    public BbCustomAnimationDrawableCircleAndFormBouncingFade(View view)
    {
        mView = view;
    }

    /**
     * Left and right edges are straight because the corner controls sit on the points. The bottom
     * mid-point p2 and the top mid-point p5 carry horizontal controls at the quarter widths,
     * listed right-to-left for p5 because the path runs that way. Positive offset bows both edges
     * inward. With margin 6 and offset -6, p2.y is mHeight and p5.y is 0, so the form stays within
     * the bounds.
     */
    private void updatePoints() {
        BbAnimatedPoint p0 = points.get(0),
                       p1 = points.get(1),
                       p2 = points.get(2),
                       p3 = points.get(3),
                       p4 = points.get(4),
                       p5 = points.get(5);


        p0.setXY(0, margin);
        p0.setCP(p0.x, margin, p0.x, margin);

        p1.setXY(0, mHeight - margin);
        p1.setCP(p1.x, mHeight - margin, p1.x, mHeight - margin);

        p2.setXY(mWidth / 2.0f, mHeight - offset - margin);
        p2.setCP(mWidth / 4.0f,  mHeight - offset - margin,
        		mWidth * (3 / 4.0f), mHeight - offset - margin);

        p3.setXY(mWidth, mHeight - margin);
        p3.setCP(mWidth, mHeight - margin, mWidth, mHeight - margin);

        p4.setXY(mWidth, 0 + margin);
        p4.setCP(mWidth, 0 + margin, mWidth, 0 + margin);

        p5.setXY(mWidth / 2.0f, offset + margin);
        p5.setCP(mWidth * (3 / 4.0f), offset + margin, mWidth / 4.0f, offset + margin);
    }

    /**
     * The flip test looks one step past the new offset, so the direction changes one step before
     * the limit. Truncation toward zero turns 2.347 into 2.34 and -1.239 into -1.23.
     */
    public final void updateOffset(float step) {
        offset += step;
        
        if (offset + step < -margin) {
            reversing = true;
        } else if (offset + step > margin) {
            reversing = false;
        }
        
        //limit the offset to two decimal places
        BigDecimal bd = new BigDecimal(offset);
        bd = bd.setScale(2, RoundingMode.DOWN);
        offset = bd.floatValue();

        updatePoints();
    }

    public final void updateRadius(float step) {
        radius += step;
    }

    /**
     * The form is drawn first, then the canvas is clipped to it, so only the part of the circle
     * inside the form shows. The clip remains on the canvas afterwards.
     */
    public final void drawClipped (Path path, Canvas c, BbCustomAnimationDrawableCircleFade.CircleFadeAnimationParameter p) {

        c.drawPath(path, formPaint);
        c.clipPath(path);
        c.drawCircle(p.getX(), p.getY(), radius, circlePaint);
    }

    @Override
    public boolean checkAnimationStatusDelegate() {

        int w = mWidth;
        int h = mHeight;
        float diagonal = (float) Math.sqrt(w * w + h * h);
        // The radius covers the full diagonal, and the offset a full margin, over
        // mDuration/mInterval ticks.
        float radiusStep = diagonal / (mDuration / mInterval);
        float offsetStep = margin / (mDuration / mInterval);
        boolean animating = true;
        
        switch(mAnimationType) {
        case TYPE_FADE_IN: {
            // Clamping before the settle test brings any overshoot from the previous step back
            // into range.
            radius = radius > diagonal? diagonal : radius;
            offset = offset < -margin ? -margin : offset;
            offset = offset > margin ? margin : offset;

            // Counts ticks at either extreme or near the middle of the swing. With margin 6 and a
            // step of 0.3, that means |offset| above 5.7 or below 0.15.
            if (Math.abs(offset) > margin - offsetStep || Math.abs(offset) < offsetStep / 2) {
                settleCount++;
            }

            if (settleCount == 6) {
                animating = false;
            }
            break;
        }
        case TYPE_FADE_OUT: {
            radius = radius < 0 ? 0 : radius;
            offset = offset < 0 ? 0 : offset;

            // Fade-out counts ticks within one step of zero, and two such ticks end it.
            if (offset < offsetStep && offset > -offsetStep) {
                settleCount++;
            }

            if (settleCount == 2) {
                animating = false;
            }
            break;
        }
        default:
            animating = false;
            break;

        }

        // The steps still run on the final tick, after the tests.
        updateRadius(mAnimationType == AnimationType.TYPE_FADE_IN ? radiusStep : -radiusStep);
        updateOffset(!reversing ? -offsetStep : offsetStep);

        settleCount = animating ? settleCount : 0;

        if (!animating) {
            recycleBitmaps();
        }



        return animating;
    }

    /**
     * Both paints use the background colour. Setting alpha 128 after the colour makes the form
     * half transparent, while the circle keeps the colour's own alpha.
     */
    public final void createPaints(){
        circlePaint = new Paint();
        formPaint = new Paint();

        circlePaint.setAntiAlias(true);
        formPaint.setAntiAlias(true);
        circlePaint.setColor(mBackgroundColor);
        formPaint.setColor(mBackgroundColor);
        formPaint.setAlpha(128);
    }

    /**
     * Draws nothing unless mView is a BbCustomAnimationViewCircleFade whose getParam returns a
     * non-null value.
     */
    @Override
    public void drawDelegate(Canvas canvas) {
        BbAnimatedPoint op;
        boolean first = true;
        
        BbCustomAnimationDrawableCircleFade.CircleFadeAnimationParameter param = null;
        if (mView instanceof BbCustomAnimationViewCircleFade) {
            BbCustomAnimationViewCircleFade view = (BbCustomAnimationViewCircleFade)mView;
            param = view.getParam();
        }
        
        if (null == param) {
            return;
        }

        Path path = new Path();

        for (int i = 0; i < points.size(); i++) {
            op = points.get(i);

            if (first) {
                path.moveTo(op.x, op.y);
                first = false;
            } else {
                BbAnimatedPoint pp = points.get(i - 1);

                if (pp.x != op.x || pp.y != op.y) {
                    path.cubicTo(pp.rCPx, pp.rCPy, op.lCPx, op.lCPy,
                                 op.x, op.y);
                }
            }
        }

        //Close the outline back to the first point
        path.cubicTo(points.get(points.size() - 1).rCPx, points.get(points.size() - 1).rCPy,
                     points.get(0).lCPx, points.get(0).lCPy,
                     points.get(0).x, points.get(0).y);

        drawClipped(path, canvas, param);
    }

    public final void recycleBitmaps () {
        if (circleBitmap != null && !circleBitmap.isRecycled()) {
            circleBitmap.recycle();
            circleBitmap = null;
        }

        if (formBitmap != null && !formBitmap.isRecycled()) {
            formBitmap.recycle();
            formBitmap = null;
        }
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void initDelegate() {

        // Offset starts equal to margin, the top of its range.
        offset = margin = PixelUtil.getPXFromDIP(mView.getContext(), 3);


        points = new ArrayList<BbAnimatedPoint>();

        // Six points, matching the indices that updatePoints reads.
        for (int i = 0; i < 6; i++) {
            BbAnimatedPoint op = new BbAnimatedPoint();
            points.add(op);
        }

        createPaints();
        resetDelegate();
    }

    @Override
    public void resetDelegate() {
        // Radius starts at -1; setAnimationTypeDelegate replaces it with the starting value for
        // the chosen direction.
        radius = -1;
        offset = margin;
        reversing = false;

        updatePoints();
    }

    @Override
    public void setAnimationTypeDelegate(AnimationType type) {

        switch(type) {
        case TYPE_FADE_IN:
        {
            // Fade-in starts the circle at the inner height and grows it. Fade-out starts it at
            // the diagonal, which covers the bounds from any centre inside them, and shrinks it.
            radius = mHeight - 2 * margin;
            break;
        }
        case TYPE_FADE_OUT:
        {
            int w = mWidth;
            int h = mHeight;
            radius = (float) Math.sqrt(w * w + h * h);
            break;
        }
        default:
            break;
        }

        settleCount = 0;
        recycleBitmaps();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
