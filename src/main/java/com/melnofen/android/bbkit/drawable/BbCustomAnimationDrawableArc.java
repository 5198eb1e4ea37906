/*
 * Animates a two-point cubic Bézier curve, stored in normalized 0 to 1 coordinates, through two
 * phases: first from a start shape to a mid shape, then back to the start shape. The mid shape is
 * chosen by the arc type together with the fade type. setAnimationType must run first, because it
 * builds the paints and the four point lists that the step and draw methods read. Each call to
 * checkAnimationStatusDelegate advances the shared phase and elapsedTime by one interval and
 * rewrites pointsCurrent by interpolation. drawDelegate scales pointsCurrent by the measured view
 * size, strokes it and can also fill under it; once both phases finish, the listener is told and
 * the step returns false.
 */
package com.melnofen.android.bbkit.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;

import unnamed.ArcPoint;

public class BbCustomAnimationDrawableArc extends BbCustomAnimationDrawableBase {

    /**
     * Normalized y of the left point, x of the right point and y of the right point; drawDelegate
     * multiplies them by mHeight or mWidth, so 0.5 is the vertical middle.
     */
    public final float baseY = 0.5f;
    public final float endX = 1.0f;
    public final float peakY = 0.5f;

    /**
     * 1 runs start to mid, 2 runs mid to end, and any value above 2 means finished; elapsedTime
     * counts milliseconds within the current phase and grows by mInterval per step.
     */
    public int phase = 1;
    public float elapsedTime = 0;
    /**
     * Set in setAnimationTypeDelegate: phase one takes three quarters of mDuration and phase two
     * the last quarter.
     */
    public float phaseOneDuration = 0;
    public float phaseTwoDuration = 0;

    /**
     * PEAK_STAY moves the two end points vertically and fills down to the canvas midline;
     * PEAK_MOVE keeps the ends at baseY, moves the inner control points and fills the curve's own
     * shape.
     */
    public enum ArcAnimationType {
        PEAK_MOVE,
        PEAK_STAY
    }

    public interface BbWaveLineAnimationListener {
        void onWaveEnd();
    }

    public BbWaveLineAnimationListener bbWaveLineAnimationListener;
    /**
     * Each list holds two points once setAnimationTypeDelegate has run; only pointsCurrent is
     * drawn, and pointsEnd ends up as the same list object as pointsStart.
     */
    public ArrayList<ArcPoint> pointsCurrent;
    public ArrayList<ArcPoint> pointsStart;
    public ArrayList<ArcPoint> pointsMid;
    public ArrayList<ArcPoint> pointsEnd;
    /**
     * Horizontal pull of the inner control points from each end, and the vertical shift used for
     * the mid shape, both in normalized units; they are read only when setAnimationTypeDelegate
     * builds the shapes.
     */
    public float cpXOffset = 0.25f;
    public float cpYOffset = 0.5f;
    /**
     * Kept apart from the base class's mAnimationType; this copy picks the mid shape.
     */
    public AnimationType animationType = AnimationType.TYPE_NONE;
    /**
     * Easing for phase one; the step method switches it to IN_QUART when phase one ends, and
     * setAnimationTypeDelegate resets it to IN_QUAD, so a type set before setAnimationType is
     * replaced.
     */
    public BbAnimationEvaluatorHelper.BbAnimationEvaluatorType bbAnimationEvaluatorType =
            BbAnimationEvaluatorHelper.BbAnimationEvaluatorType.IN_QUAD;
    public ArcAnimationType arcAnimationType = ArcAnimationType.PEAK_STAY;
    public Paint fillPaint;
    public Paint strokePaint;
    public int paintBorderColor = Color.BLACK;
    public int paintFillColor = Color.WHITE;
    public int paintXorFillColor = Color.WHITE;
    public float strokeWidth = 3.0f;
    public boolean isPaintFilled = true;

    public BbCustomAnimationDrawableArc() {
        super();
    }

    @Override
    public void initDelegate() {}

    /**
     * Drops the paints and point lists, so setAnimationType has to run again before stepping or
     * drawing; the evaluator type and arc type are left as they are.
     */
    @Override
    public void resetDelegate() {
        strokePaint = null;
        fillPaint = null;
        pointsCurrent = null;
        pointsStart = null;
        pointsMid = null;
        pointsEnd = null;
        phase = 1;
        elapsedTime = 0.0f;
    }

    @Override
    public void setAnimationTypeDelegate(AnimationType type) {
        animationType = type;
        bbAnimationEvaluatorType = BbAnimationEvaluatorHelper.BbAnimationEvaluatorType.IN_QUAD;

        // Colour and width come from the fields at this moment; drawDelegate re-applies only the
        // border colour, so a later stroke width needs another setAnimationType.
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(paintBorderColor);
        strokePaint.setStrokeWidth(strokeWidth);

        // With filling off no fill paint is made here; drawDelegate creates one lazily if filling
        // is switched on later.
        if (isPaintFilled) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(paintFillColor);
        }

        pointsCurrent = new ArrayList<>();
        pointsStart = new ArrayList<>();
        pointsMid = new ArrayList<>();
        pointsEnd = new ArrayList<>();
        // Two points per shape: index 0 is the left end and index 1 the right end, joined in
        // drawDelegate by one cubic that uses point 0's cp2 and point 1's cp1.
        for (int i = 0; i < 2; ++i) {
            ArcPoint pCur = new ArcPoint();
            ArcPoint pStart = new ArcPoint();
            ArcPoint pMid = new ArcPoint();
            ArcPoint pEnd = new ArcPoint();
            pointsCurrent.add(pCur);
            pointsStart.add(pStart);
            pointsMid.add(pMid);
            pointsEnd.add(pEnd);
        }

        // The current shape starts as a straight line whose control points sit on the anchors,
        // from (0, 0.5) to (1, 0.5) with the default constants.
        pointsCurrent.get(0).x = 0.0f;
        pointsCurrent.get(0).y = baseY;
        pointsCurrent.get(0).setControlPoints(0.0f, baseY, 0.0f, baseY);
        pointsCurrent.get(1).x = endX;
        pointsCurrent.get(1).y = peakY;
        pointsCurrent.get(1).setControlPoints(endX, peakY, endX, peakY);

        // Start shape: the same anchors with the inner control points pulled cpXOffset inward;
        // with 0.25 they sit at x 0.25 and x 0.75, still on y 0.5, so the curve is flat.
        pointsStart.get(0).x = 0.0f;
        pointsStart.get(0).y = baseY;
        pointsStart.get(0).setControlPoints(0.0f, baseY, 0.0f + cpXOffset, baseY);
        pointsStart.get(1).x = endX;
        pointsStart.get(1).y = peakY;
        pointsStart.get(1).setControlPoints(endX - cpXOffset, peakY, endX, peakY);

        // The wave returns to its starting shape at the end
        pointsEnd = pointsStart;

        // For TYPE_NONE pointsMid keeps the values of fresh ArcPoint objects, and both phases
        // interpolate through them.
        switch (arcAnimationType) {
            case PEAK_STAY:
                switch (animationType) {
                    case TYPE_NONE:
                        break;
                    case TYPE_FADE_IN:
                        // Fade in lifts both anchors by cpYOffset while the inner control points
                        // stay at baseY; with the defaults the ends go from y 0.5 to 0, the top
                        // edge, since canvas y grows downward.
                        pointsMid.get(0).x = 0.0f;
                        pointsMid.get(0).y = baseY - cpYOffset;
                        pointsMid.get(0).setControlPoints(0.0f, baseY, 0.0f + cpXOffset, baseY);
                        pointsMid.get(1).x = endX;
                        pointsMid.get(1).y = peakY - cpYOffset;
                        pointsMid.get(1).setControlPoints(endX - cpXOffset, peakY, endX, baseY);
                        break;
                    case TYPE_FADE_OUT:
                        // Fade out drops the anchors instead: 0.5 + 0.5 = 1, the bottom edge.
                        pointsMid.get(0).x = 0.0f;
                        pointsMid.get(0).y = baseY + cpYOffset;
                        pointsMid.get(0).setControlPoints(0.0f, baseY, 0.0f + cpXOffset, baseY);
                        pointsMid.get(1).x = endX;
                        pointsMid.get(1).y = peakY + cpYOffset;
                        pointsMid.get(1).setControlPoints(endX - cpXOffset, peakY, endX, baseY);
                        break;
                }
                break;
            case PEAK_MOVE:
                switch (animationType) {
                    case TYPE_NONE:
                        break;
                    case TYPE_FADE_IN:
                        // The anchors stay at baseY and only the inner control points move, here
                        // to 0.5 + 0.5 = 1, which bows the middle of the curve downward.
                        pointsMid.get(0).x = 0.0f;
                        pointsMid.get(0).y = baseY;
                        pointsMid.get(0).setControlPoints(0.0f, baseY, 0.0f + cpXOffset, baseY + cpYOffset);
                        pointsMid.get(1).x = endX;
                        pointsMid.get(1).y = peakY;
                        pointsMid.get(1).setControlPoints(endX - cpXOffset, peakY + cpYOffset, endX, baseY);
                        break;
                    case TYPE_FADE_OUT:
                        // The inner control points move up to 0.5 - 0.5 = 0, which bows the curve
                        // upward.
                        pointsMid.get(0).x = 0.0f;
                        pointsMid.get(0).y = baseY;
                        pointsMid.get(0).setControlPoints(0.0f, baseY, 0.0f + cpXOffset, baseY - cpYOffset);
                        pointsMid.get(1).x = endX;
                        pointsMid.get(1).y = peakY;
                        pointsMid.get(1).setControlPoints(endX - cpXOffset, peakY - cpYOffset, endX, baseY);
                        break;
                }
                break;
        }

        // mDuration / 2 is integer division before the float multiply: 1000 ms gives 500 * 1.5 =
        // 750 for phase one and 500 * 0.5 = 250 for phase two, and 1001 gives the same.
        phaseOneDuration = mDuration / 2 * 1.5f;
        phaseTwoDuration = mDuration / 2 * 0.5f;
    }

    /**
     * Returns true after taking a step and false once finished; the listener is called on every
     * call made after the end, not only the first.
     */
    @Override
    public boolean checkAnimationStatusDelegate() {
        boolean status = true;
        if (phase > 2) {
            if (bbWaveLineAnimationListener != null) {
                bbWaveLineAnimationListener.onWaveEnd();
            }
            return false;
        } else {
            float p;
            // Progress comes from the current easing, with elapsedTime measured against the
            // current phase's length.
            if (phase == 1) {
                p = BbAnimationEvaluatorHelper.getPercentage(bbAnimationEvaluatorType, elapsedTime, phaseOneDuration);
            } else {
                p = BbAnimationEvaluatorHelper.getPercentage(bbAnimationEvaluatorType, elapsedTime, phaseTwoDuration);
            }
            // Phase 1 moves from the start shape to the mid shape, phase 2 from the mid shape to the end shape
            switch (phase) {
                case 1:
                    for (int i = 0; i < pointsCurrent.size(); ++i) {
                        pointsCurrent.set(i, interpolatePoint(pointsStart.get(i), pointsMid.get(i), p));
                    }
                    break;
                case 2:
                    for (int i = 0; i < pointsCurrent.size(); ++i) {
                        pointsCurrent.set(i, interpolatePoint(pointsMid.get(i), pointsEnd.get(i), p));
                    }
                    break;
            }
            // With 750 and 250 ms and a 20 ms interval, phase one steps at elapsed 0, 20, ...,
            // 760, and 760 / 750 reaches 1, so phase becomes 2; phase two starts at 20 because of
            // the add below and switches at 260 / 250, and the next call reports the end.
            if ((elapsedTime / (phase == 1 ? phaseOneDuration : phaseTwoDuration)) >= 1.0f) {
                phase += 1;
                bbAnimationEvaluatorType = BbAnimationEvaluatorHelper.BbAnimationEvaluatorType.IN_QUART;
                elapsedTime = 0.0f;
            }

            // Added after the phase check, so a new phase's first frame is evaluated at one
            // interval, not at zero.
            elapsedTime += mInterval;
        }
        return status;
    }

    @Override
    public void drawDelegate(Canvas canvas) {
        // Builds one pixel path from pointsCurrent: a move to the first anchor, then a cubic from
        // each previous anchor through its cp2 and the current cp1; the segment is skipped when
        // the two anchors coincide.
        Path path = new Path();

        boolean isFirst = true;
        for (int i = 0; i < pointsCurrent.size(); ++i) {
            ArcPoint p = pointsCurrent.get(i);
            if (isFirst) {
                isFirst = false;
                path.moveTo(p.x * mWidth, p.y * mHeight);
            } else {
                ArcPoint pLast = pointsCurrent.get(i - 1);
                if (pLast.x != p.x || pLast.y != p.y) {
                    path.cubicTo(pLast.cp2x * mWidth, pLast.cp2y * mHeight,
                            p.cp1x * mWidth, p.cp1y * mHeight, p.x * mWidth, p.y * mHeight);
                }
            }
        }

        // Copied so the closing lines added for the fill never reach the stroked path.
        Path filledPath = new Path(path);
        if (isPaintFilled) {
            if (fillPaint == null) {
                fillPaint = new Paint();
                fillPaint.setAntiAlias(true);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(paintFillColor);
            }
            // For PEAK_MOVE the open path is filled as it stands; Android closes it with an
            // implicit straight line between its ends.
            if (arcAnimationType == ArcAnimationType.PEAK_MOVE) {
                canvas.drawPath(filledPath, fillPaint);
            } else {
                // Close the curve along the vertical middle of the canvas
                int squickSize = (int)(canvas.getHeight() / 2.0f);
                // The closing runs use the canvas size, not mWidth and mHeight: right edge at half
                // height, left edge at half height, then back to the first anchor.
                filledPath.lineTo(canvas.getWidth() , squickSize);
                filledPath.lineTo(0.0f , squickSize);
                filledPath.lineTo(pointsCurrent.get(0).x * mWidth, pointsCurrent.get(0).y * mHeight);

                fillPaint.setColor(paintFillColor);
                canvas.drawPath(filledPath, fillPaint);
            }
        }

        Path drawPath = new Path(path);
        // Only the colour is refreshed; the width stays what setAnimationTypeDelegate gave the
        // paint.
        strokePaint.setColor(paintBorderColor);
        // Translucent shadow line drawn slightly below the stroke
        Paint shadowPaint = new Paint(strokePaint);
        // Shadow width is 2 dp converted to pixels, so it depends on screen density and needs
        // mView set; style and anti-aliasing are copied from the stroke paint.
        shadowPaint.setStrokeWidth(PixelUtil.getPXFromDIP(mView.getContext(), 2));
        shadowPaint.setColor(0x22000000);
        canvas.save();
        // The shift equals the width difference: a 3 px stroke and a 2 dp shadow at density 2 (4
        // px) move the shadow 1 px down, and equal widths give no shift; save and restore keep it
        // off the main stroke.
        canvas.translate(0, Math.abs(strokePaint.getStrokeWidth() - shadowPaint.getStrokeWidth()));
        canvas.drawPath(drawPath, shadowPaint);
        canvas.restore();
        canvas.drawPath(drawPath, strokePaint);
    }

    /**
     * Linearly interpolates the anchor and both control points from one toward two; p at or above
     * 1 copies two exactly, and any other p goes through the same formula, e.g. one.y 0.5, two.y 0
     * and p 0.5 give 0.25. It returns a new ArcPoint and only reads both inputs.
     */
    public static ArcPoint interpolatePoint(ArcPoint one, ArcPoint two, float p) {
        ArcPoint pResult = new ArcPoint();

        if (p >= 1.0f) {
            pResult.x = two.x;
            pResult.y = two.y;
            pResult.setControlPoints(two.cp1x, two.cp1y, two.cp2x, two.cp2y);
        } else {
            float x = two.x;
            float xStart = one.x;
            float y = two.y;
            float yStart = one.y;
            float cp1x = two.cp1x;
            float cpStart1x = one.cp1x;
            float cp1y = two.cp1y;
            float cpStart1y = one.cp1y;
            float cp2x = two.cp2x;
            float cpStart2x = one.cp2x;
            float cp2y = two.cp2y;
            float cpStart2y = one.cp2y;

            pResult.x = xStart + (x - xStart) * p;
            pResult.y = yStart + (y - yStart) * p;
            pResult.setControlPoints(cpStart1x + (cp1x - cpStart1x) * p,
                    cpStart1y + (cp1y - cpStart1y) * p,
                    cpStart2x + (cp2x - cpStart2x) * p,
                    cpStart2y + (cp2y - cpStart2y) * p);
        }

        return pResult;
    }

    public float getCpXOffset() {
        return cpXOffset;
    }

    public float getCpYOffset() {
        return cpYOffset;
    }

    public BbAnimationEvaluatorHelper.BbAnimationEvaluatorType getBbAnimationEvaluatorType() {
        return bbAnimationEvaluatorType;
    }

    public ArcAnimationType getArcAnimationType() {
        return arcAnimationType;
    }

    public int getPaintBorderColor() {
        return paintBorderColor;
    }

    public int getPaintFillColor() {
        return paintFillColor;
    }

    public int getPaintXorFillColor() {
        return paintXorFillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isPaintFilled() {
        return isPaintFilled;
    }

    public void setCpXOffset(float cpXOffset) {
        this.cpXOffset = cpXOffset;
    }

    public void setCpYOffset(float cpYOffset) {
        this.cpYOffset = cpYOffset;
    }

    /**
     * Replaced by IN_QUAD on the next setAnimationType and by IN_QUART at the phase change.
     */
    public void setBbAnimationEvaluatorType(BbAnimationEvaluatorHelper.BbAnimationEvaluatorType type) {
        bbAnimationEvaluatorType = type;
    }

    /**
     * Read when the mid shape is built and again on every draw, so changing it in between pairs
     * one mid shape with the other fill style.
     */
    public void setArcAnimationType(ArcAnimationType type) {
        arcAnimationType = type;
    }

    public void setPaintBorderColor(int paintBorderColor) {
        this.paintBorderColor = paintBorderColor;
    }

    public void setPaintFillColor(int paintFillColor) {
        this.paintFillColor = paintFillColor;
    }

    public void setPaintXorFillColor(int paintXorFillColor) {
        this.paintXorFillColor = paintXorFillColor;
    }

    /**
     * Reaches the stroke paint only when setAnimationTypeDelegate builds it.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Turning it on after setAnimationType still fills, since drawDelegate creates the fill paint
     * when missing.
     */
    public void setIsPaintFilled(boolean filled) {
        isPaintFilled = filled;
    }

    public BbWaveLineAnimationListener getBbWaveLineAnimationListener() {
        return bbWaveLineAnimationListener;
    }

    /**
     * Called from the step method on each call made after the second phase; null disables the
     * callback.
     */
    public void setBbWaveLineAnimationListener(BbWaveLineAnimationListener bbWaveLineAnimationListener) {
        this.bbWaveLineAnimationListener = bbWaveLineAnimationListener;
    }
}
