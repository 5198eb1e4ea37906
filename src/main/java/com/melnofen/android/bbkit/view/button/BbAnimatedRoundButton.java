/*
 * Draws a pill-shaped outlined button as a chain of twelve cubic Bézier points, dents its top and
 * bottom edges at the finger's x position, and on release plays a damped wobble before firing the
 * click. init sets the gaps, radius and cornerStep, then lays the points out through resetPoints.
 * updateButton reshapes the points under touch, using layoutEdgePoints in the middle band and
 * animateEdges near the rounded ends. onUp starts a Timer task that pushes the points outward and
 * inward in alternating phases, sharing mPoints and the text size with the UI thread under the
 * view's own monitor, which onDraw and updateButton also hold.
 */
package com.melnofen.android.BbKit.view.button;

import com.melnofen.android.bbkit.view.button.BbAnimatedOutlinedButton;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bbkit.view.BbAnimatedPoint;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BbAnimatedRoundButton extends BbAnimatedOutlinedButton {

    /**
     * Runs the click wobble; a new click cancels the running one, and the task cancels it itself
     * when the wobble ends.
     */
    public Timer animationTimer;

    /**
     * Rebuilt from mPoints on every draw; rewind keeps the path's storage instead of allocating a
     * new path per frame.
     */
    public Path roundOutlinePath = new Path();
    /**
     * 边界矩形边长的一半 比如高为80 那么halfHeight 为40
     */
    public float halfHeight;

    public Paint iconPaint;//icon bitmap 的paint
    /**
     * Rendered once from the icon drawable at mButtonIconWidth by mButtonIconHeight, recycled on
     * detach and rebuilt on reattach.
     */
    public Bitmap iconBitmap;
    /**
     * Largest vertical shift of the end points while the touch is near a rounded end
     */
    public float cornerStep;

    public BbAnimatedRoundButton(Context context) {
        super(context);
    }

    public BbAnimatedRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbAnimatedRoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void startClickAnimation(final float touchX) {
        if (animationTimer != null) {
            animationTimer.cancel();
        }
        animationTimer = new Timer();
        // The task runs at once and then every 10 ms at a fixed rate, on the timer's own thread.
        animationTimer.scheduleAtFixedRate(new TimerTask() {
            private int offset = 0;
            private int dir = 1;
            private int whichAction = 0;

            // Speeds are fixed when the task is built, from how far points 0, 1 and 2 sit from the
            // resting top line mGapY at release; the 4/13 spreads the motion over the 13 ticks of
            // a phase. Example: point 0 at 7.5 from mGapY gives speedC = 7.5*4/13 ≈ 2.31 a tick,
            // 30 over a phase, of which scaleOutlinePoints applies half, 15.
            private float speedA = Math.abs(mPoints.get(0).y - mGapY) / (mRadius + mGapY) * halfHeight * 4 / 13;
            private float speedB = Math.abs(mPoints.get(2).y - mGapY) / (mRadius + mGapY) * halfHeight * 4 / 13;
            private float speedC = Math.abs(mPoints.get(0).y - mGapY) * 4 / 13;
            private float speedD = Math.abs(mPoints.get(1).y - mGapY) * 4 / 13;
            private float speedE = Math.abs(mPoints.get(2).y - mGapY) * 4 / 13;

            @Override
            public void run() {
                // Checked before the step, so after three full phases of 13 ticks the fourth phase
                // moves at offsets 0 to 50 and stops when offset reads 60. That makes 45 moving
                // ticks, ending on the 46th run, about 450 ms after release.
                if (whichAction == 3 && (offset <= 75 && offset >= 55)) {
                    setClickable(true);
                    animationTimer.cancel();
                    postInvalidate();
                    // callClick and reset must run on the UI thread, so they are posted from the
                    // timer thread rather than called here.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callClick();
                            reset();
                        }
                    });
                    return;
                }

                // Same monitor as the synchronized onDraw and updateButton, so a frame never draws
                // half-moved points.
                synchronized (BbAnimatedRoundButton.this) {
                // A touch within halfHeight + mRadius/2 of the left edge swings the edge points
                // left; anywhere else they swing right. A cap-zone touch at x <= 0 or x >= mWidth
                // moves nothing, but offset still advances.
                if (touchX < halfHeight + mRadius / 2 || touchX > mWidth - (halfHeight + mRadius / 2)) {//两端的圆角
                    if (touchX > 0 && touchX < halfHeight + mRadius / 2) {
                        scaleOutlinePoints(dir * speedA, dir * speedC, dir * speedD, dir * speedB, dir * speedE, true);
                    } else if (touchX < mWidth && touchX > mWidth - (halfHeight + mRadius / 2)) {
                        scaleOutlinePoints(dir * speedA, dir * speedC, dir * speedD, dir * speedB, dir * speedE, false);
                    }
                } else {
                    scaleOutlinePoints(dir * speedA, dir * speedC, dir * speedD, dir * speedB, dir * speedE, false);
                }

                offset += 10;

                // After 13 ticks the direction flips and every speed drops to 85%, so each phase
                // moves the outline back past its last position by a smaller amount.
                if (offset == 130) {
                    whichAction++;
                    offset = 0;
                    dir *= -1;

                    speedA *= 0.85;
                    speedB *= 0.85;
                    speedC *= 0.85;
                    speedD *= 0.85;
                    speedE *= 0.85;
                }
                updateControlPoints();
                }
                // postInvalidate is the variant that may be called off the UI thread.
                postInvalidate();
            }
        }, 0, 10);
    }

    /**
     * With positive amounts, top points rise and bottom points fall by half the given y amount, so
     * the outline swells; negative amounts shrink it. With isLeft the six edge points 0–2 and 6–8
     * drift left by moveX; otherwise they drift right by moveRightBottomY.
     */
    private void scaleOutlinePoints(float moveX, float moveLeftUpY, float moveLeftBottomY, float moveRightBottomY, float moveMiddleRightY, boolean isLeft) {

        if (isLeft) {
            mPoints.get(0).setXY(mPoints.get(0).x - moveX, mPoints.get(0).y - moveLeftUpY * 0.5f);
            mPoints.get(8).setXY(mPoints.get(8).x - moveX, mPoints.get(8).y + moveLeftUpY * 0.5f);
            mPoints.get(1).setXY(mPoints.get(1).x - moveX, mPoints.get(1).y - moveLeftBottomY * 0.5f);
            mPoints.get(7).setXY(mPoints.get(7).x - moveX, mPoints.get(7).y + moveLeftBottomY * 0.5f);
            mPoints.get(2).setXY(mPoints.get(2).x - moveX, mPoints.get(2).y - moveMiddleRightY * 0.5f);
            mPoints.get(6).setXY(mPoints.get(6).x - moveX, mPoints.get(6).y + moveMiddleRightY * 0.5f);
        } else {
            mPoints.get(0).setXY(mPoints.get(0).x + moveRightBottomY, mPoints.get(0).y - moveLeftUpY * 0.5f);
            mPoints.get(8).setXY(mPoints.get(8).x + moveRightBottomY, mPoints.get(8).y + moveLeftUpY * 0.5f);
            mPoints.get(1).setXY(mPoints.get(1).x + moveRightBottomY, mPoints.get(1).y - moveLeftBottomY * 0.5f);
            mPoints.get(7).setXY(mPoints.get(7).x + moveRightBottomY, mPoints.get(7).y + moveLeftBottomY * 0.5f);
            mPoints.get(2).setXY(mPoints.get(2).x + moveRightBottomY, mPoints.get(2).y - moveMiddleRightY * 0.5f);
            mPoints.get(6).setXY(mPoints.get(6).x + moveRightBottomY, mPoints.get(6).y + moveMiddleRightY * 0.5f);
        }

        // The cap end points always follow: the left pair 11 and 9 go left, the right pair 3 and 5
        // go right, widening the pill along with its height.
        mPoints.get(11).setXY(mPoints.get(11).x - moveX, mPoints.get(11).y - moveLeftUpY * 0.5f);
        mPoints.get(9).setXY(mPoints.get(9).x - moveX, mPoints.get(9).y + moveLeftUpY * 0.5f);

        mPoints.get(3).setXY(mPoints.get(3).x + moveRightBottomY, mPoints.get(3).y - moveMiddleRightY * 0.5f);
        mPoints.get(5).setXY(mPoints.get(5).x + moveRightBottomY, mPoints.get(5).y + moveMiddleRightY * 0.5f);

        // The label grows and shrinks with the outline, by half the per-tick amount for point 1.
        mTextPaint.setTextSize(mTextPaint.getTextSize() + moveLeftBottomY * 0.5f);

    }


    //limit the control points not to across the middle of the rectangle
    private void updateControlPoints() {
        // Example: point 1 at x 60 with lCPx -1 and mRadius 50 reaches 60 - 16.7 = 43.3; if point
        // 11 sits at 50, the dent's left handle is dropped and point 7 gets the mirrored handles.
        if (mPoints.get(1).x + mPoints.get(1).lCPx * (mRadius / 3) < mPoints.get(11).x) {
            mPoints.get(1).setCP(0, 0, 1, 0);
            mPoints.get(7).setCP(1, 0, 0, 0);
        }

        // The mirror test against point 3, the right cap's top end, drops the dent's right handle
        // instead.
        if (mPoints.get(1).x + mPoints.get(1).rCPx * (mRadius / 3) > mPoints.get(3).x) {
            mPoints.get(1).setCP(-1, 0, 0, 0);
            mPoints.get(7).setCP(0, 0, -1, 0);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // An opaque drawable gets the cheaper RGB_565 bitmap; anything with transparency needs
        // ARGB_8888. Both sizes must be positive, which initIcon ensures first.
        Bitmap bitmap = Bitmap.createBitmap(
                (int) mButtonIconWidth,
                (int) mButtonIconHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap, whatever its own size.
        drawable.setBounds(0, 0, (int) mButtonIconWidth, (int) mButtonIconHeight);
        drawable.draw(canvas);
        return bitmap;
    }


    private void initIcon() {
        if (isButtonIconSet()) {
            // init calls this before it shrinks mHeight, so the default icon is half the full view
            // height.
            if (mButtonIconHeight <= 0 || mButtonIconWidth <= 0) {//icon默认的高和宽为控件的高度的一半
                mButtonIconHeight = mButtonIconWidth = mHeight / 2;
            }
            iconPaint = new Paint();
            iconPaint.setAntiAlias(true);
            iconBitmap = drawableToBitmap(mButtonIconResDrawable);
        }
    }

    private void computeRadius() {
        // After init shrinks mHeight: width 150, height 100 gives (150-100)/2 = 25; width 300
        // gives 100/2 = 50; width 700 gives (700-100)/6 = 100. A width not above the height falls
        // to the last branch and yields zero or less.
        if (mWidth > mHeight && mWidth <= 2 * mHeight) {
            mRadius = (mWidth - mHeight) / 2;
        } else if (mWidth > 2 * mHeight && mWidth <= 3 * mHeight)
            mRadius = mHeight / 2;
        else
            mRadius = (mWidth - mHeight) / 6;
    }

    /**
     * Move the button on the touch event near one of its rounded ends
     */
    private void animateEdges(boolean isLeft, float x) {
        // The dent centre is clamped to where the straight edges meet the caps, so it never slides
        // onto a rounded end.
        if (x < halfHeight + mGapX) {
            layoutEdgePoints(halfHeight + mGapX);
        } else if (x > mWidth - halfHeight - mGapX) {
            layoutEdgePoints(mWidth - halfHeight - mGapX);
        } else {
            layoutEdgePoints(x);
        }

        if (isLeft) {
            // step grows as the touch nears the cap. Example: halfHeight 28, mGapY 12, mRadius 50,
            // cornerStep 7.5, x 80: (80-40)/50 = 0.8, 1-0.8 = 0.2, 0.2*7.5/0.4 = 3.75.
            float step = ((x - halfHeight - mGapY) / mRadius);
            step = 1 - step;
            step = step * cornerStep * 1 / 0.4f;

            // step exceeds cornerStep once the ratio falls under 0.6, here for x below 70. At x
            // 60: factor = (int)(28+50-20) = 58, ratioStep = 1 - (58+12-60)*0.4/58 ≈ 0.93, and
            // step is clamped to 7.5.
            if (step > cornerStep) {
                int factor = (int) (halfHeight + mRadius - mRadius * 0.4f);
                float ratioStep = 1 - (factor + mGapY - x) * 0.39999998f / factor;//控制点率

                // Only a touch past the straight edge, onto the cap itself, also tilts the cap's
                // vertical handles.
                if (x <= mGapX + halfHeight) {
                    adjustControlPoints(true, (mGapY + halfHeight - x) * 0.4f / halfHeight, ratioStep);
                } else {
                    adjustControlPoints(true, 0, ratioStep);
                }
                step = cornerStep;
            }


            // The top and bottom ends of the left cap are pinned at x mGapX + halfHeight and
            // pushed toward the middle by step.
            mPoints.get(0).setXY(mGapX + halfHeight, mPoints.get(0).y + step);
            mPoints.get(8).setXY(mGapX + halfHeight, mPoints.get(8).y - step);
            // Points 11 and 9 are copied onto 0 and 8 so the cap joins the edges without a gap.
            mPoints.get(11).setXY(mPoints.get(0).x, mPoints.get(0).y);
            mPoints.get(9).setXY(mPoints.get(8).x, mPoints.get(8).y);
        } else {
            // Mirror of the left case, measuring the touch's distance from the right edge.
            float step = ((mWidth - x - halfHeight - mGapY) / mRadius);
            step = 1 - step;
            step = step * cornerStep * 1 / 0.4f;
            if (step > cornerStep) {
                int factor = (int) (halfHeight + mRadius - mRadius * 0.4f);
                float ratioStep = 1 - (factor - ((mWidth - mGapY) - x)) * 0.39999998f / factor;
                if (x >= mWidth - halfHeight - mGapY) {
                    adjustControlPoints(false, (x - (mWidth - halfHeight - mGapY)) * 0.4f / halfHeight, ratioStep);
                } else {
                    adjustControlPoints(false, 0, ratioStep);
                }
                step = cornerStep;
            }

            // The right cap's ends 2 and 6 are pinned and pulled inward; 3 and 5 are copied onto
            // them.
            mPoints.get(2).setXY(mWidth - halfHeight - mGapX, mPoints.get(2).y + step);
            mPoints.get(6).setXY(mWidth - halfHeight - mGapX, mPoints.get(6).y - step);
            mPoints.get(3).setXY(mPoints.get(2).x, mPoints.get(2).y);
            mPoints.get(5).setXY(mPoints.get(6).x, mPoints.get(6).y);
        }
    }

    /**
     * Lays a dent of width 2*mRadius centred on max: points 0 and 8 at max - mRadius, 1 and 7 at
     * max, 2 and 6 at max + mRadius.
     */
    private void layoutEdgePoints(float max) {
        //Layout the top edge
        BbAnimatedPoint p = mPoints.get(0);
        p.setXY(max - mRadius, p.y);
        p.setCP(0, 0, 1, 0);

        p = mPoints.get(1);
        // Point 1's depth is taken from point 2's y, which this method leaves alone, so repeated
        // calls do not deepen the dent.
        p.setXY(max, mPoints.get(2).y + cornerStep);
        p.setCP(-1, 0, 1, 0);

        p = mPoints.get(2);
        p.setXY(mRadius + max, p.y);
        p.setCP(-1, 0, 0, 0);

        //Layout the bottom edge
        p = mPoints.get(6);
        p.setXY(mRadius + max, p.y);
        p.setCP(0, 0, -1, 0);

        p = mPoints.get(7);
        p.setXY(max, mPoints.get(6).y - cornerStep);
        p.setCP(1, 0, -1, 0);

        p = mPoints.get(8);
        p.setXY(max - mRadius, p.y);
        p.setCP(1, 0, 0, 0);
    }

    /**
     * @param isLeft  调整哪一边
     * @param offsetY 控制点的y 值调整
     * @param factor  scale applied to the control points of that end
     */
    public final void adjustControlPoints(boolean isLeft, float offsetY, float factor) {
        // The left cap's ends 9 and 11 get their vertical handles opened by offsetY; then the
        // cap's three points are scaled, and the dent points 1 and 7 take the cap ends' handles.
        if (isLeft) {
            BbAnimatedPoint left = mPoints.get(9);
            BbAnimatedPoint right = mPoints.get(11);
            left.setCP(left.lCPx, left.lCPy + offsetY, left.rCPx, left.rCPy - offsetY);
            right.setCP(right.lCPx, right.lCPy + offsetY, right.rCPx, right.rCPy - offsetY);

            // size-1 to size-3 are points 11, 10 and 9. Scaling multiplies the current handles, so
            // successive calls compound until resetPoints restores the unit values.
            for (int i = 0; i < 3; i++) {
                BbAnimatedPoint tmp = mPoints.get(mPoints.size() - (i + 1));
                tmp.setCP(tmp.lCPx * factor, tmp.lCPy * factor, tmp.rCPx * factor, tmp.rCPy * factor);
            }

            left = mPoints.get(1);
            right = mPoints.get(7);
            left.setCP(mPoints.get(11).lCPx, mPoints.get(11).lCPy, mPoints.get(11).rCPx, mPoints.get(11).rCPy);
            right.setCP(mPoints.get(9).lCPx, mPoints.get(9).lCPy, mPoints.get(9).rCPx, mPoints.get(9).rCPy);
        } else {
            BbAnimatedPoint left = mPoints.get(5);
            BbAnimatedPoint right = mPoints.get(3);
            left.setCP(left.lCPx, left.lCPy - offsetY, left.rCPx, left.rCPy + offsetY);
            right.setCP(right.lCPx, right.lCPy - offsetY, right.rCPx, right.rCPy + offsetY);

            // Points 3, 4 and 5, the right cap, are scaled the same way.
            for (int i = 0; i < 3; i++) {
                BbAnimatedPoint tmp = mPoints.get(i + 3);
                tmp.setCP(tmp.lCPx * factor, tmp.lCPy * factor, tmp.rCPx * factor, tmp.rCPy * factor);
            }

            left = mPoints.get(1);
            right = mPoints.get(7);
            left.setCP(mPoints.get(3).lCPx, mPoints.get(3).lCPy, mPoints.get(3).rCPx, mPoints.get(3).rCPy);
            right.setCP(mPoints.get(5).lCPx, mPoints.get(5).lCPy, mPoints.get(5).rCPx, mPoints.get(5).rCPy);
        }
    }

    @Override
    public void init() {
        super.init();
        initIcon();
        // Example: height 80 and stroke 4 give mGapY 10 + 2 = 12 and an outline height of 80 - 24
        // = 56, so halfHeight is 28.
        mGapY = mHeight / 8 + mStrokeWidth / 2;
        mHeight -= 2 * mGapY;
        computeRadius();
        // Cap handles reach a quarter of the outline height; top and bottom handles use mRadius/3
        // in onDraw instead.
        mHorizontalControlPointWidth = mHeight / 4;
        mVerticalControlPointHeight = mHeight / 4;

        mPoints = new ArrayList<BbAnimatedPoint>();
        halfHeight = mHeight / 2;
        // Wide buttons, over six heights long, size the dent from the height instead of the
        // radius.
        if (mWidth <= 6 * mHeight) {
            cornerStep = mRadius * 0.15f;
        } else {
            cornerStep = mHeight * 0.15f;
        }
        for (int i = 0; i < 12; i++) {
            BbAnimatedPoint BbAnimatedPoint = new BbAnimatedPoint();
            mPoints.add(BbAnimatedPoint);
        }
        // Needs all twelve points created first, since resetPoints reads each by index.
        resetPoints();
    }

    @Override
    public boolean isInButton(float x, float y) {
        // The hit box follows the current left, right, top and bottom extremes of the outline plus
        // the gaps, so it moves with the wobble.
        return (x >= mPoints.get(10).x - mGapX && x <= mPoints.get(4).x + mGapX)
                && (y >= mPoints.get(11).y - mGapY && y <= mPoints.get(9).y + mGapY);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (iconBitmap != null) {
            // onDetachedFromWindow recycles the bitmap, so a reattached view has to rebuild it
            // before drawing.
            if (iconBitmap.isRecycled()) {
                initIcon();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (iconBitmap != null) {
            iconBitmap.recycle();
        }
    }

    /**
     * Held by the same monitor as the timer task, so the points are read in one consistent state.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        roundOutlinePath.rewind();
        boolean first = true;
        // The path starts at point 0 and ends at point 11, which resetPoints places on point 0,
        // closing the outline.
        for (int i = 0; i < mPoints.size(); i++) {
            BbAnimatedPoint p = mPoints.get(i);
            if (first) {
                roundOutlinePath.moveTo(p.x, p.y);
                first = false;
            } else {
                BbAnimatedPoint prev = mPoints.get(i - 1);
                // Coincident points, such as 0, 1 and 2 at rest, would give zero-length curves, so
                // they are skipped.
                if (prev.x == p.x && prev.y == p.y) continue;

                // Each handle is a unit direction scaled by mRadius/3 for top/bottom points and by
                // the cap handle sizes for cap points.
                roundOutlinePath.cubicTo(
                        prev.x + prev.rCPx * (prev.isTopBottom ? (mRadius / 3) : mHorizontalControlPointWidth),
                        prev.y + prev.rCPy * (prev.isTopBottom ? (mRadius / 3) : mVerticalControlPointHeight),
                        p.x + p.lCPx * (p.isTopBottom ? (mRadius / 3) : mHorizontalControlPointWidth),
                        p.y + p.lCPy * (p.isTopBottom ? (mRadius / 3) : mVerticalControlPointHeight),
                        p.x, p.y);
            }
        }

        canvas.drawPath(roundOutlinePath, mBackgroundPaint);

        // textX sits right of centre by half the icon width and half mGapX; drawLeft sits left of
        // centre by half the text, half the icon and half mGapX.
        int textX = (int) (mWidth / 2 + mButtonIconWidth / 2 + mGapX / 2);
        // Subtracting the average of ascent and descent moves the baseline so the glyphs centre on
        // the view's height.
        int textY = (int) ((getHeight() / 2) - ((mTextPaint.descent() + mTextPaint.ascent()) / 2));

        // The text is measured against the width between the two caps, less half the icon width,
        // at the current, possibly animated, text size.
        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextEllipsized, mWidth - 2 * halfHeight - mButtonIconWidth / 2);
        if (isButtonIconSet()) {
            int drawLeft = (int) (mWidth / 2 - mTextPaint.measureText(mTextEllipsized) / 2 - mButtonIconWidth / 2 - mGapX / 2);
            int drawTop = (int) (getHeight() / 2 - (mButtonIconHeight / 2));
            canvas.drawBitmap(iconBitmap, drawLeft, drawTop, iconPaint);
        }
        canvas.drawText(mTextEllipsized, textX, textY, mTextPaint);
    }

    @Override
    public void onUp(float touchX, float touchY) {
        // Only a release inside the current outline starts the wobble; the click itself fires when
        // the wobble ends.
        if (isInButton(touchX, touchY)) {
            startClickAnimation(touchX);
        }
        super.onUp(touchX, touchY);

    }


    @Override
    public void resetPoints() {
        // At rest 0, 1 and 2 sit at the top-left join, 6 to 9 at the bottom-left join, 11 on the
        // top-left join and 3 to 5 on the right cap. Every handle returns to unit values, undoing
        // the compounded scaling.
        computeRadius();
        BbAnimatedPoint p = mPoints.get(0);
        p.setCP(0, 0, 1, 0);
        p = mPoints.get(1);
        p.setCP(-1, 0, 1, 0);
        p = mPoints.get(2);
        p.setCP(-1, 0, 1, 0);
        p.setIsTopBottom(true);
        p = mPoints.get(0);
        p.setIsTopBottom(true);
        p = mPoints.get(1);
        p.setIsTopBottom(true);
        mPoints.get(0).setXY(halfHeight + mGapX, mGapY);
        mPoints.get(1).setXY(halfHeight + mGapX, mGapY);
        mPoints.get(2).setXY(halfHeight + mGapX, mGapY);

        p = mPoints.get(3);
        p.setCP(-1, 0, 1, 0);
        p = mPoints.get(4);
        p.setCP(0, -1, 0, 1);
        p = mPoints.get(5);
        p.setCP(1, 0, -1, 0);
        p.setIsTopBottom(false);
        p = mPoints.get(3);
        p.setIsTopBottom(false);
        p = mPoints.get(4);
        p.setIsTopBottom(false);
        mPoints.get(3).setXY(mWidth - halfHeight - mGapX, mGapY);
        mPoints.get(4).setXY(mWidth - mGapX, halfHeight + mGapY);
        mPoints.get(5).setXY(mWidth - halfHeight - mGapX, mHeight + mGapY);

        p = mPoints.get(6);
        p.setCP(1, 0, -1, 0);
        p = mPoints.get(7);
        p.setCP(1, 0, -1, 0);
        p = mPoints.get(8);
        p.setCP(1, 0, -1, 0);
        p.setIsTopBottom(true);
        p = mPoints.get(6);
        p.setIsTopBottom(true);
        p = mPoints.get(7);
        p.setIsTopBottom(true);
        mPoints.get(6).setXY(halfHeight + mGapX, mHeight + mGapY);
        mPoints.get(7).setXY(halfHeight + mGapX, mHeight + mGapY);
        mPoints.get(8).setXY(halfHeight + mGapX, mHeight + mGapY);

        p = mPoints.get(9);
        p.setCP(1, 0, -1, 0);
        p = mPoints.get(10);
        p.setCP(0, 1, 0, -1);
        p = mPoints.get(11);
        p.setCP(-1, 0, 1, 0);
        p.setIsTopBottom(false);
        p = mPoints.get(9);
        p.setIsTopBottom(false);
        p = mPoints.get(10);
        p.setIsTopBottom(false);
        mPoints.get(9).setXY(halfHeight + mGapX, mHeight + mGapY);
        mPoints.get(10).setXY(0 + mGapX, halfHeight + mGapY);
        mPoints.get(11).setXY(halfHeight + mGapX, 0 + mGapY);
    }

    @Override
    public synchronized void updateButton(float x) {
        // mMAX is the x where the straight edge has room for a full dent; between mMAX and mWidth
        // - mMAX the dent follows the finger directly.
        float mMAX = halfHeight + mRadius + mGapX;
        if (x >= mMAX && x <= mWidth - mMAX) {
            layoutEdgePoints(x);
        } else {
            if (x > 0 && x < mMAX) {
                animateEdges(true, x);
            } else if (x < mWidth && x > mWidth - mMAX) {
                animateEdges(false, x);
            }
        }


        // Runs after every reshape so the dent's handles never reach past a cap end point.
        updateControlPoints();
        invalidate();
    }
}
