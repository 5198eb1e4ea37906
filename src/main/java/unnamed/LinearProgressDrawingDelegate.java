/*
 * Draws a horizontal progress indicator on a Canvas. adjustCanvas must run first for each frame.
 * It moves the origin to the track centre, may mirror and flip the canvas, clips to the track, and
 * stores the track length, scaled thickness, corner radius and hide fraction. The drawing methods
 * then read those values. drawTrack paints a stop mark near the track's end. drawActiveIndicator
 * and drawWave both go through drawProgressLine, which turns fractions of the track into pixel
 * segments and paints them as stroked lines or rounded rectangles via drawRoundedRectWithClip.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearProgressDrawingDelegate extends IndicatorDrawingDelegate {
    /**
     * Holds 300 only until adjustCanvas replaces it with the bounds width.
     */
    public float trackLength = 300.0F;
    public float scaledThickness;
    public float scaledCornerRadius;
    /**
     * When true, round stroke caps alone produce the rounded ends, so no extra corner shapes are
     * filled.
     */
    public boolean isFullyRounded;
    /**
     * Stays 1 except during a hide with behaviour 3, where it follows the hide fraction and
     * squeezes segments toward the track's far end.
     */
    public float animationFraction;

    public LinearProgressDrawingDelegate(LinearProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void adjustCanvas(Canvas canvas, Rect bounds, float fraction, boolean isShowing, boolean isHiding) {
        this.trackLength = (float)bounds.width();
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec)this.spec;
        float thickness = (float)spec.trackThickness;
        // The vertical offset puts the track's centre half a thickness above the bottom of the
        // bounds. For example, height 20 and thickness 4 give top + 10 + 8 = top + 18, so the
        // track spans top + 16 to top + 20.
        canvas.translate((float)bounds.left + (float)bounds.width() / 2.0F, (float)bounds.top + (float)bounds.height() / 2.0F + Math.max(0.0F, ((float)bounds.height() - thickness) / 2.0F));
        // When the flag is set, x is mirrored about the centre, so later drawing measured from the
        // left edge runs from the right.
        if (spec.a) {
            canvas.scale(-1.0F, 1.0F);
        }

        // The clip uses the full track thickness, not the fraction-scaled one.
        canvas.clipRect(-this.trackLength / 2.0F, -thickness / 2.0F, this.trackLength / 2.0F, thickness / 2.0F);
        // Integer division applies here: thickness 5 with radius 2 counts as fully rounded, since
        // 5 / 2 is 2.
        this.isFullyRounded = spec.trackThickness / 2 == spec.trackCornerRadius;
        this.scaledThickness = (float)spec.trackThickness * fraction;
        // The radius is capped at half the thickness before scaling. For example, thickness 8,
        // radius 10 and fraction 0.5 give min(4, 10) × 0.5 = 2.
        this.scaledCornerRadius = (float)Math.min(spec.trackThickness / 2, spec.trackCornerRadius) * fraction;
        if (isShowing || isHiding) {
            // The vertical flip makes the shrunken line hug the opposite edge of the track from
            // the one the translate below would otherwise pick.
            if ((isShowing && spec.showAnimationBehavior == 2 || isHiding && spec.hideAnimationBehavior == 1)) {
                canvas.scale(1.0F, -1.0F);
            }

            // Shifts the thinner line down by half its missing thickness so it touches one edge.
            // For example, thickness 8 and fraction 0.25 give thickness 2 centred at 3, spanning 2
            // to 4 inside -4 to 4. Hide behaviour 3 skips this because it shrinks horizontally
            // instead.
            if (isShowing || isHiding && spec.hideAnimationBehavior != 3) {
                canvas.translate(0.0F, (float)spec.trackThickness * (1.0F - fraction) / 2.0F);
            }
        }

        if (isHiding && ((LinearProgressIndicatorSpec)this.spec).hideAnimationBehavior == 3) {
            this.animationFraction = fraction;
        } else {
            this.animationFraction = 1.0F;
        }

    }
    @Override
    public final void drawTrack(Canvas canvas, Paint paint, int color, int alpha) {
        // A fully transparent composite colour (0) skips the stop mark entirely.
        int compositeColor = MaterialColors.compositeARGBWithAlpha(color, alpha);
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec)this.spec;
        if ((float)spec.trackStopIndicatorSize > 0.0F && compositeColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(compositeColor);
            // The mark is centred half a scaled thickness in from the right end. Its height is
            // later capped to the scaled thickness.
            PointF center = new PointF(this.trackLength / 2.0F - this.scaledThickness / 2.0F, 0.0F);
            this.drawRoundedRectWithClip(canvas, paint, center, (PointF)null, (float)spec.trackStopIndicatorSize, (float)spec.trackStopIndicatorSize);
        }
    }
    @Override
    public final void drawActiveIndicator(Canvas canvas, Paint paint, DrawingDelegate$ActiveIndicator indicator, int alpha) {
        alpha = MaterialColors.compositeARGBWithAlpha(indicator.c, alpha);
        this.drawProgressLine(canvas, paint, indicator.a, indicator.b, alpha, indicator.d, indicator.d);
    }
    @Override
    public final void drawWave(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int gapSize) {
        color = MaterialColors.compositeARGBWithAlpha(color, alpha);
        // Both indicator paths funnel into drawProgressLine with the same gap at each end, after
        // folding alpha into the colour.
        this.drawProgressLine(canvas, paint, startFraction, endFraction, color, gapSize, gapSize);
    }
    @Override
    public final int getPreferredWidth() {
        // -1 reports no fixed width; the drawn length always follows the bounds width given to
        // adjustCanvas.
        return -1;
    }
    @Override
    public final int getPreferredHeight() {
        // Reports the full unscaled thickness, regardless of the show or hide fraction.
        return ((LinearProgressIndicatorSpec)this.spec).trackThickness;
    }
    public final void drawProgressLine(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int startGapSize, int endGapSize) {
        startFraction = MathUtils.clamp(startFraction, 0.0F, 1.0F);
        endFraction = MathUtils.clamp(endFraction, 0.0F, 1.0F);
        // The lerp maps [0, 1] onto [1 - animationFraction, 1]. With animationFraction 0.5, a
        // start of 0 becomes 0.5, pushing segments toward the far end as hiding proceeds.
        startFraction = com.google.android.material.math.MathUtils.lerp(1.0F - this.animationFraction, 1.0F, startFraction);
        endFraction = com.google.android.material.math.MathUtils.lerp(1.0F - this.animationFraction, 1.0F, endFraction);
        // Gaps shrink to nothing as the segment reaches either end of the track.
        startGapSize = (int)((float)startGapSize * MathUtils.clamp(startFraction, 0.0F, 0.01F) / 0.01F);
        // The start gap is full once start reaches 0.01, and the end gap is full while end is at
        // most 0.99. For example, gap 10 at end 0.995 becomes 10 × 0.005 / 0.01 = 5.
        endGapSize = (int)((float)endGapSize * (1.0F - MathUtils.clamp(endFraction, 0.99F, 1.0F)) / 0.01F);
        int startPx = (int)(startFraction * this.trackLength + (float)startGapSize);
        // For example, with track 300, start 0.2, end 0.6 and gaps 4, startPx is 64 and endPx is
        // 176, measured from the left edge before the originX shift.
        int endPx = (int)(endFraction * this.trackLength - (float)endGapSize);
        float originX = -this.trackLength / 2.0F;
        // Gaps that overlap make startPx exceed endPx, and then nothing is drawn.
        if (startPx <= endPx) {
            // Both edges are inset by the corner radius so the rounded ends finish exactly at
            // startPx and endPx.
            float startEdge = (float)startPx + this.scaledCornerRadius;
            float endEdge = (float)endPx - this.scaledCornerRadius;
            float cornerDiameter = this.scaledCornerRadius * 2.0F;
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.scaledThickness);
            // When the segment is shorter than two radii, a rectangle at startEdge is clipped by
            // one at endEdge. Their overlap spans exactly startPx to endPx.
            if (startEdge >= endEdge) {
                this.drawRoundedRectWithClip(canvas, paint, new PointF(startEdge + originX, 0.0F), new PointF(endEdge + originX, 0.0F), cornerDiameter, this.scaledThickness);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                // Round caps reach half the stroke width past each inset end. Butt caps stop flat,
                // leaving the corners to the filled shapes below.
                paint.setStrokeCap(this.isFullyRounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                canvas.drawLine(startEdge + originX, 0.0F, endEdge + originX, 0.0F, paint);
                // With partial rounding, a rounded rectangle two radii wide is filled at each
                // inset end to give the smaller corner radius.
                if (!this.isFullyRounded && this.scaledCornerRadius > 0.0F) {
                    paint.setStyle(Paint.Style.FILL);
                    if (startEdge > 0.0F) {
                        this.drawRoundedRectWithClip(canvas, paint, new PointF(startEdge + originX, 0.0F), (PointF)null, cornerDiameter, this.scaledThickness);
                    }

                    if (endEdge < this.trackLength) {
                        this.drawRoundedRectWithClip(canvas, paint, new PointF(endEdge + originX, 0.0F), (PointF)null, cornerDiameter, this.scaledThickness);
                    }
                }
            }

        }
    }
    // Draws a rounded rect centered at center, clipped to the same shape centered at clipCenter when given.
    public final void drawRoundedRectWithClip(Canvas canvas, Paint paint, PointF center, PointF clipCenter, float width, float height) {
        // The radius scales with the capped height. For example, a stop size of 10 with scaled
        // thickness 4 and radius 2 gives height 4 and radius min(5, 2) = 2.
        height = Math.min(height, this.scaledThickness);
        float scaledRadius = this.scaledCornerRadius * height / this.scaledThickness;
        float cornerRadius = Math.min(width / 2.0F, scaledRadius);
        RectF rect = new RectF(-width / 2.0F, -height / 2.0F, width / 2.0F, height / 2.0F);
        paint.setStyle(Paint.Style.FILL);
        // save and restore confine this call's translations and clip, so the caller's centred
        // coordinates survive.
        canvas.save();
        if (clipCenter != null) {
            // The clip is built at clipCenter, then the canvas moves back so the rectangle itself
            // is drawn at center.
            canvas.translate(clipCenter.x, clipCenter.y);
            Path clipPath = new Path();
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
            canvas.clipPath(clipPath);
            canvas.translate(-clipCenter.x, -clipCenter.y);
        }

        canvas.translate(center.x, center.y);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        canvas.restore();
    }
}
