/*
 * Animates a white filled shape that starts as a flat horizontal line, morphs through a series of
 * wavy bands, settles into a flat rectangular band and then fades out. Eight keyframe outlines
 * (frames2 to frames9) of eleven cubic Bézier points each are filled in by setupKeyframes. Each
 * tick of checkAnimationStatusDelegate interpolates one pair of consecutive keyframes into the
 * live list frames1, and drawDelegate traces frames1 into a Path scaled to the drawable's size.
 * Stages 1 to 7 each morph one pair, stage 8 lowers the paint's alpha, and the listener gets
 * onWaveEnd when stage 8 begins. setAnimationTypeDelegate must run before any tick or draw, since
 * it builds the paint and lists that resetDelegate later drops.
 */
package com.melnofen.android.BbKit.drawable;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Uses mDuration, mInterval, mWidth and mHeight inherited from the base class for timing and
 * scaling.
 */
public class BbCustomAnimationDrawableLineFade extends BbCustomAnimationDrawableBase {
    /**
     * Anti-aliased white paint; its alpha is the only thing stage 8 animates, and it is left at 0
     * once the animation finishes.
     */
    public Paint paint;
    /**
     * The live outline that drawDelegate paints; on each tick of stages 1 to 7, applyStage
     * replaces its elements with fresh interpolated points, so the keyframe objects themselves are
     * never mutated.
     */
    public ArrayList<CurvePoint> frames1;
    /**
     * frames2 to frames9 are the fixed keyframes: stage n morphs frames(n+1) into frames(n+2), so
     * frames2 is the start shape and frames9 the shape held during the fade.
     */
    public ArrayList<CurvePoint> frames2;
    public ArrayList<CurvePoint> frames3;
    public ArrayList<CurvePoint> frames4;
    public ArrayList<CurvePoint> frames5;
    public ArrayList<CurvePoint> frames6;
    public ArrayList<CurvePoint> frames7;
    public ArrayList<CurvePoint> frames8;
    public ArrayList<CurvePoint> frames9;
    /**
     * Notified when the fade stage begins; may be null.
     */
    public BbWaveLineAnimationListener listener;
    /**
     * Stages 1 to 7 morph, 8 fades, and 9 means finished, at which point the next tick returns
     * false.
     */
    public int stage = 1;
    /**
     * Time accumulated in the current stage; it grows by mInterval per tick and is reset when the
     * stage changes.
     */
    public int elapsed = 0;
    /**
     * One ninth of mDuration*1000 in integer arithmetic; computeProgress divides elapsed*1000 by
     * it.
     */
    public int stageDuration = 0;


    /**
     * Builds a fresh paint and nine lists of eleven points each, then fills in the keyframes;
     * every list must hold the same count, since applyStage indexes all of them by frames1's size.
     */
    private void initLines() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);

        frames1 = new ArrayList<CurvePoint>();
        frames2 = new ArrayList<CurvePoint>();
        frames3 = new ArrayList<CurvePoint>();
        frames4 = new ArrayList<CurvePoint>();
        frames5 = new ArrayList<CurvePoint>();
        frames6 = new ArrayList<CurvePoint>();
        frames7 = new ArrayList<CurvePoint>();
        frames8 = new ArrayList<CurvePoint>();
        frames9 = new ArrayList<CurvePoint>();

        for(int i = 0; i < 11; i++){
            CurvePoint frame1 = new CurvePoint();
            CurvePoint frame2 = new CurvePoint();
            CurvePoint frame3 = new CurvePoint();
            CurvePoint frame4 = new CurvePoint();
            CurvePoint frame5 = new CurvePoint();
            CurvePoint frame6 = new CurvePoint();
            CurvePoint frame7 = new CurvePoint();
            CurvePoint frame8 = new CurvePoint();
            CurvePoint frame9 = new CurvePoint();

            frames1.add(frame1);
            frames2.add(frame2);
            frames3.add(frame3);
            frames4.add(frame4);
            frames5.add(frame5);
            frames6.add(frame6);
            frames7.add(frame7);
            frames8.add(frame8);
            frames9.add(frame9);
        }
        // Must follow the loop, because setupKeyframes writes into indices 0 to 10 of each list.
        setupKeyframes();

        // Example: mDuration 900 gives 900000 / 9 = 100000. The result must be positive, because a
        // zero makes the float division in computeProgress yield NaN or infinity instead of a
        // progress value.
        stageDuration = (mDuration) * 1000/9;
    }


    /**
     * One Bézier vertex of the outline: the on-curve point plus two handles, all given as
     * fractions of width and height. drawDelegate uses control1 as the handle of the segment
     * arriving at this point and control2 as the handle of the segment leaving it.
     */
    public class CurvePoint {
        public float pointX;
        public float pointY;
        public float control1X;
        public float control2X;
        public float control1Y;
        public float control2Y;


        /**
         * Arguments come in the order x1, y1, x2, y2, unlike the field declarations.
         */
        public void setControl(float control1X, float control1Y, float control2X, float control2Y) {
            this.control1X = control1X;
            this.control1Y = control1Y;
            this.control2X = control2X;
            this.control2Y = control2Y;
        }

        public void setPoint(float x, float y) {
            this.pointX = x;
            this.pointY = y;
        }
    }

    @Override
    public boolean checkAnimationStatusDelegate() {
        // Each tick first writes the state for the current stage and then decides whether to
        // advance; the stage whose progress reaches 1 is applied at exactly its end keyframe
        // before moving on.
        if(stage<=8){
            float progress = this.computeProgress();
            this.applyStage(stage, progress);

            // This fires once, on the first tick of stage 8, when the wave has ended and the fade
            // begins.
            if(stage > 7 && elapsed == mInterval && listener != null) {
                listener.onWaveEnd();
            }
            // Because elapsed is reset to 0 and then increased below, each later stage begins one
            // interval in. With stageDuration 100000 and mInterval 10, stage 1 runs progress 0.0
            // to 1.0 in eleven ticks and each later morph stage runs 0.1 to 1.0 in ten.
            if (progress >= 1) {
                this.stage ++;
                elapsed = 0;
            }
            elapsed += mInterval;

        }else{
            // From stage 9 on, the shape stays hidden and false reports the animation as finished;
            // frames1 is no longer changed.
            paint.setAlpha(0);
            return false;
        }
        return true;
    }

    @Override
    public void drawDelegate(Canvas canvas) {
        // A new Path is built on each draw from the current frames1; with Paint's default fill
        // style the open path is closed implicitly, so the top and bottom edges enclose a band.
        Path path = new Path();
        boolean firstPoint = true;

        // Keyframe coordinates are fractions of the drawable's width and height.
        for(int i = 0; i < frames1.size(); i++) {
            CurvePoint curP = frames1.get(i);
            // The first vertex only moves the pen; each later vertex adds a cubic from the
            // previous vertex, using the previous vertex's control2 and this vertex's control1 as
            // handles.
            if(firstPoint){
                path.moveTo(curP.pointX*mWidth, curP.pointY*mHeight);
                firstPoint = false;
            }else{
                CurvePoint lastP = frames1.get(i-1);
                // A vertex equal to its predecessor adds nothing. Points 4 and 5 both sit at x =
                // 1.0, so the right edge between them is drawn only when their y values differ,
                // and in the flat start frame it is skipped.
                if(lastP.pointX != curP.pointX||lastP.pointY != curP.pointY) {
                    path.cubicTo(lastP.control2X*mWidth,lastP.control2Y*mHeight, curP.control1X*mWidth, curP.control1Y*mHeight, curP.pointX*mWidth, curP.pointY*mHeight);
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void initDelegate() {}

    @Override
    public void setAnimationTypeDelegate(AnimationType type) {
        // The type is ignored; every call rebuilds the paint, lists and keyframes and recomputes
        // stageDuration, but leaves stage and elapsed as they are.
        initLines();
    }

    @Override
    public void resetDelegate() {
        // Rewinds to stage 1 with zero elapsed and keeps stageDuration and the listener;
        // setAnimationTypeDelegate has to run again before the next tick or draw, since both
        // dereference paint and frames1.
        paint = null;
        frames1 = null;
        frames3 = null;
        frames4 = null;
        frames5 = null;
        frames6 = null;
        frames7 = null;
        frames8 = null;
        frames9 = null;
        stage=1;
        elapsed = 0;
    }

    /**
     * Every keyframe lists its outline in the same order: points 0 to 4 run left to right along
     * the top edge at x = 0, 0.25, 0.5, 0.75, 1; points 5 to 9 run right to left along the bottom
     * edge; point 10 returns to point 0. Points at x = 0 or 1 have handles equal to the point, so
     * the corners are sharp. Interpolation pairs points by index, so this order must hold in every
     * list.
     */
    private void setupKeyframes() {
        // frames1 starts with the same values as frames2 but in separate objects: both edges lie
        // on y = 0.5, so the band has no height before the first tick.
        frames1.get(0).setPoint(0.0f, 0.5f);
        frames1.get(0).setControl(0.0f, 0.5f, 0.0f, 0.5f);
        frames1.get(1).setPoint(0.25f, 0.5f);
        frames1.get(1).setControl(0.25f, 0.5f, 0.25f, 0.5f);
        frames1.get(2).setPoint(0.5f, 0.5f);
        frames1.get(2).setControl(0.5f, 0.5f, 0.5f, 0.5f);
        frames1.get(3).setPoint(0.75f, 0.5f);
        frames1.get(3).setControl(0.75f, 0.5f, 0.75f, 0.5f);
        frames1.get(4).setPoint(1.0f, 0.5f);
        frames1.get(4).setControl(1.0f, 0.5f, 1.0f, 0.5f);
        frames1.get(5).setPoint(1.0f, 0.5f);
        frames1.get(5).setControl(1.0f, 0.5f, 1.0f, 0.5f);
        frames1.get(6).setPoint(0.75f, 0.5f);
        frames1.get(6).setControl(0.75f, 0.5f, 0.75f, 0.5f);
        frames1.get(7).setPoint(0.5f, 0.5f);
        frames1.get(7).setControl(0.5f, 0.5f, 0.5f, 0.5f);
        frames1.get(8).setPoint(0.25f, 0.5f);
        frames1.get(8).setControl(0.25f, 0.5f, 0.25f, 0.5f);
        frames1.get(9).setPoint(0.0f, 0.5f);
        frames1.get(9).setControl(0.0f, 0.5f, 0.0f, 0.5f);
        frames1.get(10).setPoint(0.0f, 0.5f);
        frames1.get(10).setControl(0.0f, 0.5f, 0.0f, 0.5f);

        frames2.get(0).setPoint(0.0f, 0.5f);
        frames2.get(0).setControl(0.0f, 0.5f, 0.0f, 0.5f);
        frames2.get(1).setPoint(0.25f, 0.5f);
        frames2.get(1).setControl(0.25f, 0.5f, 0.25f, 0.5f);
        frames2.get(2).setPoint(0.5f, 0.5f);
        frames2.get(2).setControl(0.5f, 0.5f, 0.5f, 0.5f);
        frames2.get(3).setPoint(0.75f, 0.5f);
        frames2.get(3).setControl(0.75f, 0.5f, 0.75f, 0.5f);
        frames2.get(4).setPoint(1.0f, 0.5f);
        frames2.get(4).setControl(1.0f, 0.5f, 1.0f, 0.5f);
        frames2.get(5).setPoint(1.0f, 0.5f);
        frames2.get(5).setControl(1.0f, 0.5f, 1.0f, 0.5f);
        frames2.get(6).setPoint(0.75f, 0.5f);
        frames2.get(6).setControl(0.75f, 0.5f, 0.75f, 0.5f);
        frames2.get(7).setPoint(0.5f, 0.5f);
        frames2.get(7).setControl(0.5f, 0.5f, 0.5f, 0.5f);
        frames2.get(8).setPoint(0.25f, 0.5f);
        frames2.get(8).setControl(0.25f, 0.5f, 0.25f, 0.5f);
        frames2.get(9).setPoint(0.0f, 0.5f);
        frames2.get(9).setControl(0.0f, 0.5f, 0.0f, 0.5f);
        frames2.get(10).setPoint(0.0f, 0.5f);
        frames2.get(10).setControl(0.0f, 0.5f, 0.0f, 0.5f);

        // Top and bottom edges begin to separate around the centre line.
        frames3.get(0).setPoint(0.0f, 0.4935f);
        frames3.get(0).setControl(0.0f, 0.4935f, 0.0f, 0.4935f);
        frames3.get(1).setPoint(0.25f, 0.4095f);
        frames3.get(1).setControl(0.1525f, 0.4545f, 0.3485f, 0.3645f);
        frames3.get(2).setPoint(0.5f, 0.3695f);
        frames3.get(2).setControl(0.4235f, 0.3625f, 0.5775f, 0.3765f);
        frames3.get(3).setPoint(0.75f, 0.4325f);
        frames3.get(3).setControl(0.6215f, 0.3905f, 0.8795f, 0.4745f);
        frames3.get(4).setPoint(1.0f, 0.4935f);
        frames3.get(4).setControl(1.0f, 0.4935f, 1.0f, 0.4935f);
        frames3.get(5).setPoint(1.0f, 0.502f);
        frames3.get(5).setControl(1.0f, 0.502f, 1.0f, 0.502f);
        frames3.get(6).setPoint(0.75f, 0.5255f);
        frames3.get(6).setControl(0.87538f, 0.50462f, 0.62562f, 0.54638f);
        frames3.get(7).setPoint(0.5f, 0.5735f);
        frames3.get(7).setControl(0.5795f, 0.5665f, 0.4215f, 0.5805f);
        frames3.get(8).setPoint(0.25f, 0.5525f);
        frames3.get(8).setControl(0.3545f, 0.5835f, 0.1465f, 0.5215f);
        frames3.get(9).setPoint(0.0f, 0.5155f);
        frames3.get(9).setControl(0.0f, 0.5155f, 0.0f, 0.5155f);
        frames3.get(10).setPoint(0.0f, 0.4935f);
        frames3.get(10).setControl(0.0f, 0.4935f, 0.0f, 0.4935f);

        // From here on the ends sit at y = 0.2885 on top and 0.6635 at the bottom, so the left and
        // right edges stay fixed while the interior points wave.
        frames4.get(0).setPoint(0.0f, 0.2885f);
        frames4.get(0).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
        frames4.get(1).setPoint(0.25f, 0.3395f);
        frames4.get(1).setControl(0.07141f, 0.37771f, 0.3255f, 0.3235f);
        frames4.get(2).setPoint(0.5f, 0.2775f);
        frames4.get(2).setControl(0.4135f, 0.3005f, 0.5875f, 0.2545f);
        frames4.get(3).setPoint(0.75f, 0.2115f);
        frames4.get(3).setControl(0.6975f, 0.22f, 0.87407f, 0.19168f);
        frames4.get(4).setPoint(1.0f, 0.2885f);
        frames4.get(4).setControl(1.0f, 0.2885f, 1.0f, 0.2885f);
        frames4.get(5).setPoint(1.0f, 0.6635f);
        frames4.get(5).setControl(1.0f, 0.6635f, 1.0f, 0.6635f);
        frames4.get(6).setPoint(0.75f, 0.7445f);
        frames4.get(6).setControl(0.8825f, 0.7565f, 0.6185f, 0.7325f);
        frames4.get(7).setPoint(0.5f, 0.6765f);
        frames4.get(7).setControl(0.5685f, 0.7055f, 0.4325f, 0.6475f);
        frames4.get(8).setPoint(0.25f, 0.6035f);
        frames4.get(8).setControl(0.3575f, 0.6145f, 0.1435f, 0.5925f);
        frames4.get(9).setPoint(0.0f, 0.6635f);
        frames4.get(9).setControl(0.0f, 0.6635f, 0.0f, 0.6635f);
        frames4.get(10).setPoint(0.0f, 0.2885f);
        frames4.get(10).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);

        frames5.get(0).setPoint(0.0f, 0.2885f);
        frames5.get(0).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
        frames5.get(1).setPoint(0.25f, 0.2515f);
        frames5.get(1).setControl(0.06903f, 0.28732f, 0.3265f, 0.2365f);
        frames5.get(2).setPoint(0.5f, 0.1795f);
        frames5.get(2).setControl(0.3935f, 0.1795f, 0.6075f, 0.1795f);
        frames5.get(3).setPoint(0.75f, 0.2295f);
        frames5.get(3).setControl(0.69389f, 0.20677f, 0.8825f, 0.2825f);
        frames5.get(4).setPoint(1.0f, 0.2885f);
        frames5.get(4).setControl(1.0f, 0.2885f, 1.0f, 0.2885f);
        frames5.get(5).setPoint(1.0f, 0.6635f);
        frames5.get(5).setControl(1.0f, 0.6635f, 1.0f, 0.6635f);
        // Points 6 and 7 coincide here, so whenever frames1 equals this keyframe drawDelegate
        // drops the segment between them.
        frames5.get(6).setPoint(0.5f, 0.7435f);
        frames5.get(6).setControl(0.5575f, 0.7425f, 0.5575f, 0.7425f);
        frames5.get(7).setPoint(0.5f, 0.7435f);
        frames5.get(7).setControl(0.5575f, 0.7425f, 0.4435f, 0.7445f);
        frames5.get(8).setPoint(0.25f, 0.6775f);
        frames5.get(8).setControl(0.3665f, 0.7395f, 0.1345f, 0.6155f);
        frames5.get(9).setPoint(0.0f, 0.6635f);
        frames5.get(9).setControl(0.0f, 0.6635f, 0.0f, 0.6635f);
        frames5.get(10).setPoint(0.0f, 0.2885f);
        frames5.get(10).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);

        frames6.get(0).setPoint(0.0f, 0.2885f);
        frames6.get(0).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
        frames6.get(1).setPoint(0.25f, 0.2375f);
        frames6.get(1).setControl(0.0865f, 0.232f, 0.3585f, 0.2435f);
        frames6.get(2).setPoint(0.5f, 0.2965f);
        frames6.get(2).setControl(0.4025f, 0.2745f, 0.5985f, 0.3185f);
        frames6.get(3).setPoint(0.75f, 0.2885f);
        frames6.get(3).setControl(0.6325f, 0.301f, 0.87424f, 0.27385f);
        frames6.get(4).setPoint(1.0f, 0.2885f);
        frames6.get(4).setControl(1.0f, 0.2885f, 1.0f, 0.2885f);
        frames6.get(5).setPoint(1.0f, 0.6635f);
        frames6.get(5).setControl(1.0f, 0.6635f, 1.0f, 0.6635f);
        frames6.get(6).setPoint(0.75f, 0.6925f);
        frames6.get(6).setControl(0.9655f, 0.6905f, 0.655f, 0.6925f);
        frames6.get(7).setPoint(0.5f, 0.6825f);
        frames6.get(7).setControl(0.5845f, 0.6715f, 0.4165f, 0.6935f);
        frames6.get(8).setPoint(0.25f, 0.7115f);
        frames6.get(8).setControl(0.3935f, 0.7175f, 0.1075f, 0.7055f);
        frames6.get(9).setPoint(0.0f, 0.6635f);
        frames6.get(9).setControl(0.0f, 0.6635f, 0.0f, 0.6635f);
        frames6.get(10).setPoint(0.0f, 0.2885f);
        frames6.get(10).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);

        frames7.get(0).setPoint(0.0f, 0.2885f);
        frames7.get(0).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
        frames7.get(1).setPoint(0.25f, 0.3015f);
        frames7.get(1).setControl(0.0865f, 0.296f, 0.3585f, 0.3075f);
        frames7.get(2).setPoint(0.5f, 0.2965f);
        frames7.get(2).setControl(0.4345f, 0.3075f, 0.5665f, 0.2855f);
        frames7.get(3).setPoint(0.75f, 0.2545f);
        frames7.get(3).setControl(0.6325f, 0.267f, 0.87424f, 0.23985f);
        frames7.get(4).setPoint(1.0f, 0.2885f);
        frames7.get(4).setControl(1.0f, 0.2885f, 1.0f, 0.2885f);
        frames7.get(5).setPoint(1.0f, 0.6635f);
        frames7.get(5).setControl(1.0f, 0.6635f, 1.0f, 0.6635f);
        frames7.get(6).setPoint(0.75f, 0.7095f);
        frames7.get(6).setControl(0.8905f, 0.7235f, 0.68832f, 0.70328f);
        frames7.get(7).setPoint(0.5f, 0.6635f);
        frames7.get(7).setControl(0.6055f, 0.6835f, 0.3955f, 0.6435f);
        frames7.get(8).setPoint(0.25f, 0.6355f);
        frames7.get(8).setControl(0.3855f, 0.6445f, 0.1155f, 0.6265f);
        frames7.get(9).setPoint(0.0f, 0.6635f);
        frames7.get(9).setControl(0.0f, 0.6635f, 0.0f, 0.6635f);
        frames7.get(10).setPoint(0.0f, 0.2885f);
        frames7.get(10).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);

        frames8.get(0).setPoint(0.0f, 0.2885f);
        frames8.get(0).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
        frames8.get(1).setPoint(0.25f, 0.2775f);
        frames8.get(1).setControl(0.0865f, 0.272f, 0.3585f, 0.2835f);
        frames8.get(2).setPoint(0.5f, 0.2895f);
        frames8.get(2).setControl(0.4195f, 0.2895f, 0.5815f, 0.2895f);
        frames8.get(3).setPoint(0.75f, 0.2825f);
        frames8.get(3).setControl(0.66813f, 0.28488f, 0.837f, 0.28f);
        frames8.get(4).setPoint(1.0f, 0.2885f);
        frames8.get(4).setControl(1.0f, 0.2885f, 1.0f, 0.2885f);
        frames8.get(5).setPoint(1.0f, 0.6635f);
        frames8.get(5).setControl(1.0f, 0.6635f, 1.0f, 0.6635f);
        frames8.get(6).setPoint(0.75f, 0.6755f);
        frames8.get(6).setControl(0.9465f, 0.6765f, 0.66344f, 0.67506f);
        frames8.get(7).setPoint(0.5f, 0.6655f);
        frames8.get(7).setControl(0.5975f, 0.6645f, 0.4035f, 0.6665f);
        frames8.get(8).setPoint(0.25f, 0.6755f);
        frames8.get(8).setControl(0.3875f, 0.6715f, 0.1135f, 0.6795f);
        frames8.get(9).setPoint(0.0f, 0.6635f);
        frames8.get(9).setControl(0.0f, 0.6635f, 0.0f, 0.6635f);
        frames8.get(10).setPoint(0.0f, 0.2885f);
        frames8.get(10).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);

        // All handles equal their points, so the last keyframe is a plain rectangle spanning the
        // full width between y = 0.2885 and 0.6635, held while stage 8 fades it.
        frames9.get(0).setPoint(0.0f, 0.2885f);
        frames9.get(0).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
        frames9.get(1).setPoint(0.25f, 0.2885f);
        frames9.get(1).setControl(0.25f, 0.2885f, 0.25f, 0.2885f);
        frames9.get(2).setPoint(0.5f, 0.2885f);
        frames9.get(2).setControl(0.5f, 0.2885f, 0.5f, 0.2885f);
        frames9.get(3).setPoint(0.75f, 0.2885f);
        frames9.get(3).setControl(0.75f, 0.2885f, 0.75f, 0.2885f);
        frames9.get(4).setPoint(1.0f, 0.2885f);
        frames9.get(4).setControl(1.0f, 0.2885f, 1.0f, 0.2885f);
        frames9.get(5).setPoint(1.0f, 0.6635f);
        frames9.get(5).setControl(1.0f, 0.6635f, 1.0f, 0.6635f);
        frames9.get(6).setPoint(0.75f, 0.6635f);
        frames9.get(6).setControl(0.75f, 0.6635f, 0.75f, 0.6635f);
        frames9.get(7).setPoint(0.5f, 0.6635f);
        frames9.get(7).setControl(0.5f, 0.6635f, 0.5f, 0.6635f);
        frames9.get(8).setPoint(0.25f, 0.6635f);
        frames9.get(8).setControl(0.25f, 0.6635f, 0.25f, 0.6635f);
        frames9.get(9).setPoint(0.0f, 0.6635f);
        frames9.get(9).setControl(0.0f, 0.6635f, 0.0f, 0.6635f);
        frames9.get(10).setPoint(0.0f, 0.2885f);
        frames9.get(10).setControl(0.0f, 0.2885f, 0.0f, 0.2885f);
    }

    // The final (fade-out) stage runs eight times as long as the others.
    private float computeProgress() {

       // The multiply and divide by 100000 cancel, leaving elapsed*1000/stageDuration;
       // elapsed*1000 is an int product taken before the float factor. Example: stageDuration
       // 100000 and elapsed 30 give 0.3.
       if(stage < 8 ) {
           return elapsed * 1000 * 100000.0F / stageDuration / 100000.0F;
       } else {
           // With stageDuration 100000 and mInterval 10, the fade advances 0.0125 per tick and
           // needs 80 ticks to reach 1.
           return (elapsed * 1000 * 100000.0F / stageDuration / 8)/100000.0F;
       }
    }

    /**
     * Writes the interpolated outline for the given stage into frames1, or fades the paint in
     * stage 8; stage values outside 1 to 8 change nothing.
     */
    private void applyStage(int stage, float progress) {
        switch(stage){
            // Each case pairs the keyframe list numbered one above the stage with the next list.
            case 1:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames2.get(i), frames3.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            case 2:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames3.get(i), frames4.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            case 3:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames4.get(i), frames5.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            case 4:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames5.get(i), frames6.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            case 5:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames6.get(i), frames7.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            case 6:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames7.get(i), frames8.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            case 7:
                for(int i = 0; i < frames1.size(); i++){
                    CurvePoint result = interpolate(frames8.get(i), frames9.get(i), progress);
                    frames1.set(i, result);
                }
                break;
            // The outline is not touched here, so the fade shows frames9 as it was left at the end
            // of stage 7.
            case 8:
                updateAlpha(progress);
                break;
            default:
                break;
        }
    }

    /**
     * Maps progress 0 to 1 onto alpha 255 to 0 with truncation: 0.5 gives 127.5, which is cast to
     * 127. Progress past 1 would give a negative value, which is clamped to 0.
     */
    public final void updateAlpha(float alphaProgress){
        int a = (int)(255-alphaProgress*255);

        if(a<0){
            a=0;
        }
        paint.setAlpha(a);
    }

    /**
     * Returns a new point with all six coordinates moved linearly from start toward end; neither
     * argument is modified. Example: frames2 point 1 has y 0.5 and frames3 point 1 has y 0.4095,
     * so progress 0.5 gives 0.5 - 0.0905*0.5 = 0.45475.
     */
    public final CurvePoint interpolate(CurvePoint start, CurvePoint end, float progress){

        CurvePoint resultPoint = new CurvePoint();

        // Progress at or past 1 copies end exactly, so float rounding or an overshooting last tick
        // cannot leave the shape short of its keyframe or push it beyond.
        if(progress >= 1.0F){
            resultPoint.setPoint(end.pointX, end.pointY);
            resultPoint.setControl(end.control1X,end.control1Y, end.control2X,end.control2Y);

            return resultPoint;
        }

        float ptxSpread = end.pointX - start.pointX;
        float ptySpread = end.pointY - start.pointY;
        float ctrl1xSpread = end.control1X - start.control1X;
        float ctrl1ySpread = end.control1Y - start.control1Y;
        float ctrl2xSpread = end.control2X - start.control2X;
        float ctrl2ySpread = end.control2Y - start.control2Y;

        float newPtx = start.pointX + ptxSpread * progress;
        float newPty = start.pointY + ptySpread * progress;
        float newCtrl1x = start.control1X + ctrl1xSpread * progress;
        float newCtrl1y = start.control1Y + ctrl1ySpread * progress;
        float newCtrl2x = start.control2X + ctrl2xSpread * progress;
        float newCtrl2y = start.control2Y + ctrl2ySpread * progress;

        resultPoint.setPoint(newPtx, newPty);
        resultPoint.setControl(newCtrl1x,newCtrl1y, newCtrl2x,newCtrl2y);

        return resultPoint;
    }

    /**
     * onWaveEnd fires only on the first tick of stage 8, so a listener set after that tick is
     * never called.
     */
    public void setBbWaveLineAnimationListener(BbWaveLineAnimationListener listener) {
        this.listener = listener;
    }

    public BbWaveLineAnimationListener getBbWaveLineAnimationListener() {
        return listener;
    }

    /**
     * Receives onWaveEnd once the wave has settled into the final band; the fade continues for the
     * rest of stage 8 afterwards.
     */
    public interface BbWaveLineAnimationListener {
        void onWaveEnd();
    }

}
