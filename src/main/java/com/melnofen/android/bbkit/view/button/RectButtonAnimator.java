/*
 * Wobbles the button outline on a Timer thread after release. Each 10 ms tick calls adjustPoints
 * with offsets sized from the dip depth; every 130 ms the direction flips and the vertical offsets
 * shrink to 85%. It stops partway through the fourth half-cycle.
 */
package com.melnofen.android.bbkit.view.button;

import java.util.TimerTask;

import unnamed.ChoiceAnimationRunnable;

public final class RectButtonAnimator extends TimerTask{
    public final BbAnimatedRectButton button;
    public final float touchX;
    public int direction = 1, elapsed = 0, cycleCount = 0;
    public final float leftCurveScale, rightCurveScale;
    public float topOffset, leftTopOffset, rightTopOffset;

    public RectButtonAnimator(final BbAnimatedRectButton button, final float touchX) {
        this.button = button;
        this.touchX = touchX;
        // Offsets are 4/13 of how far points 1–3 sit below mGapY; a 13 px dip gives topOffset 4,
        // and point 2 travels 13 × 2 = 26 px per half-cycle.
        leftCurveScale = Math.abs(button.mPoints.get(1).y - button.mGapY) / (button.mRadius + button.mGapY) * button.mRoundRadius * 4f / 13;
        rightCurveScale = Math.abs(button.mPoints.get(3).y - button.mGapY) / (button.mRadius + button.mGapY) * button.mRoundRadius * 4f / 13;
        leftTopOffset = Math.abs(button.mPoints.get(1).y - button.mGapY) * 4f / 13;//左上顶点高度
        topOffset = Math.abs(button.mPoints.get(2).y - button.mGapY) * 4f / 13;//上中点高度
        rightTopOffset = Math.abs(button.mPoints.get(3).y - button.mGapY) * 4f / 13;//右上顶点高度
    }

    @Override
    public void run() {
        // elapsed moves in steps of 10, so this fires at elapsed 60 once cycleCount reaches 3.
        if (cycleCount == 3 && elapsed <= 75 && elapsed >= 55) {
            button.setClickable(true);
            button.timer.cancel();
            button.postInvalidate();
            button.post(new ChoiceAnimationRunnable(7, this));
            return;
        }
        // Only touches near the left edge take the branch that shifts points 3 and 8; a touch at
        // or past either edge adjusts nothing, though the counters still advance.
        float rightBound = button.mRoundRadius + button.mRadius / 2, leftBound = rightBound;
        synchronized (button) {
        if (touchX >= leftBound && touchX <= (button.mWidth - rightBound)) {
            BbAnimatedRectButton.adjustPoints(button, leftCurveScale * direction, leftTopOffset * direction, 
                    topOffset * direction, rightCurveScale * direction, rightTopOffset * direction, false);
        }else if (touchX > 0 && touchX < rightBound) {
            BbAnimatedRectButton.adjustPoints(button, leftCurveScale * direction, leftTopOffset * direction, 
                    topOffset * direction, rightCurveScale * direction, rightTopOffset * direction, true);
        }else if (touchX < button.mWidth && touchX > (button.mWidth - leftBound)) {
            BbAnimatedRectButton.adjustPoints(button, leftCurveScale * direction, leftTopOffset * direction, 
                    topOffset * direction, rightCurveScale * direction, rightTopOffset * direction, false);
        }
        }
        elapsed += 10;
        if (elapsed == 130) {
            ++cycleCount;
            elapsed = 0;
            direction *= -1;
            // The curve scales are final, so only the vertical offsets decay.
            leftTopOffset *= 0.85;
            topOffset *= 0.85;
            rightTopOffset *= 0.85;
        }
        button.postInvalidate();
    }
}
