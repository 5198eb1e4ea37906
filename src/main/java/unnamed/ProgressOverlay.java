/*
 * Draws a rotating progress bitmap over a BbSubmittingView. draw reads the view's state and sizes
 * and advances a rotation angle kept here; reset puts that angle back to zero.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.melnofen.android.bblearnassessments.view.BbSubmittingView;

/**
 * While saving or submitting, spins the progress indicator in the white circle of the submitting
 * view, inset by the given padding.
 */
public final class ProgressOverlay {
    public final BbSubmittingView view;
    public final int padding;
    /**
     * The paint and the rect are reused across frames, so draw creates no new objects for them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private float angle;

    public ProgressOverlay(BbSubmittingView view, int padding) {
        this.view = view;
        this.padding = padding;
    }

    public void reset() {
        angle = 0f;
    }

    public void draw(Canvas canvas) {
        BbSubmittingView.WaveState state = view.mWaveState;
        // Nothing is drawn outside the wave process or in other wave states, and the angle does
        // not advance then.
        if (view.mProcess != BbSubmittingView.Process.WAVE
                || (state != BbSubmittingView.WaveState.SAVING && state != BbSubmittingView.WaveState.SUBMITTING)) {
            return;
        }
        Bitmap indicator = view.mProgressIndicatorBitmap;
        if (indicator == null || indicator.isRecycled()) {
            return;
        }
        // Each drawn frame turns 10 degrees more and wraps at 360, so 36 frames make one full
        // turn.
        angle = (angle + 10f) % 360f;
        float level = view.mLevelLine;
        // The centre sits in the middle of the circle at the view's right edge, and halfway
        // between the level line and the bottom; for example, height 200 and level 80 give a cy of
        // 140.
        float cx = view.mWidth - view.mCircleWidth / 2f;
        float cy = level + (view.mHeight - level) / 2f;
        // Half the side is reduced by half the padding and never drops below 1; for example, size
        // 40 and padding 8 give 16, a 32 pixel square.
        float half = Math.max(1f, view.mIndicatorSize / 2f - padding / 2f);
        rect.set(cx - half, cy - half, cx + half, cy + half);
        // save and restore keep the rotation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawBitmap(indicator, null, rect, paint);
        canvas.restore();
    }
}
