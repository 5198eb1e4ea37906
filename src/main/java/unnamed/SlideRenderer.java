package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.melnofen.android.bblearnassessments.view.BbSubmittingView;

/**
 * Draws the submitting view's slide processes: the dark band (its top flattened at the given
 * amplitude) with the white circle pushed right by the slide distance. While the finger is down the
 * distance follows it; after release animationStep (0 to 16 of the slide length) counts down one
 * step a frame: a short slide springs back to WAVE, a full one ends in SLIDE_FINISH, which the
 * view's process listener is told.
 */
public final class SlideRenderer {
    private static final int STEPS = 16;

    public final BbSubmittingView view;
    public final float amplitude;
    public int animationStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideRenderer(BbSubmittingView view, float amplitude) {
        this.view = view;
        this.amplitude = amplitude;
    }

    public void reset() {
        animationStep = 0;
    }

    public void draw(Canvas canvas) {
        float distance;
        switch (view.mProcess) {
            case SLIDE:
                distance = Math.max(0f, view.mSlideX - view.mSlideStartX);
                break;
            case SLIDE_REVERSE:
                distance = (float) animationStep * view.mSlideLength / STEPS;
                if (--animationStep <= 0) {
                    animationStep = 0;
                    view.setProcess(BbSubmittingView.Process.WAVE);
                }
                break;
            case SLIDE_FINISH_REVERSE:
                // The band closes over the circle while the step counts down.
                distance = view.mSlideLength + (float) (STEPS - animationStep) * view.mCircleWidth / STEPS;
                if (--animationStep <= 0) {
                    animationStep = 0;
                    view.setProcess(BbSubmittingView.Process.SLIDE_FINISH);
                    view.notifyProcessFinished(BbSubmittingView.Process.SLIDE_FINISH);
                }
                break;
            default:
                distance = view.mSlideLength + view.mCircleWidth;
                break;
        }

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int width = view.mWidth;
        int height = view.mHeight;
        float level = view.mLevelLine;
        paint.setColor(view.mDarkGreyColor);
        canvas.drawRect(0, Math.max(0f, level - amplitude / 2f), width, height, paint);

        float cx = Math.min(width + view.mCircleWidth, width - view.mCircleWidth / 2f + distance);
        float cy = level + (height - level) / 2f;
        float r = Math.min(view.mCircleWidth, height - level) * 0.35f;
        paint.setColor(view.mWhiteColor);
        canvas.drawCircle(cx, cy, r, paint);
    }
}
