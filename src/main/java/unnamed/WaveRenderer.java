/*
 * Per-frame renderer: each draw call advances a frame counter and the wave phase, clears the
 * canvas, fills the area under a sampled sine edge, then draws a white circle with a state bitmap
 * inside it. The frame count drives both the checkmark animation and the single finished
 * notification. reset puts the counter, phase and notified flag back to zero so the next run plays
 * from its first frame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.melnofen.android.bblearnassessments.view.BbSubmittingView;

/**
 * Draws the submitting view's WAVE process: a dark band whose top edge is a moving sine wave of
 * the given amplitude (one period over the given radius), and a white circle at the right holding
 * the start arrow (create, continue, failed) or the four checkmark frames (saved, submitted).
 * When the checkmark has played and been held, the view's wave listener is told once.
 */
public final class WaveRenderer {
    /**
     * Each checkmark bitmap stays on screen for this many draw calls.
     */
    private static final int CHECKMARK_FRAME_STEP = 4;
    /**
     * Extra draw calls the last checkmark bitmap is held before the view is told the wave
     * finished.
     */
    private static final int CHECKMARK_HOLD_FRAMES = 30;

    public final BbSubmittingView view;
    public final float radius;
    public final float amplitude;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float phase;
    private int frames;
    private boolean finishNotified;

    public WaveRenderer(BbSubmittingView view, float radius, float amplitude) {
        this.view = view;
        this.radius = radius;
        this.amplitude = amplitude;
    }

    public void reset() {
        phase = 0f;
        frames = 0;
        finishNotified = false;
    }

    public void draw(Canvas canvas) {
        frames++;
        // The phase grows 0.15 radians per frame, so the wave shifts by one full period about
        // every 42 frames (2π / 0.15).
        phase += 0.15f;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int width = view.mWidth;
        int height = view.mHeight;
        float level = view.mLevelLine;
        path.reset();
        path.moveTo(0, height);
        // Samples the edge every 4 px. The sine term spans 0 to 2, so the crest rises at most
        // amplitude above the level line, and it is clamped at the canvas top.
        for (int x = 0; x <= width; x += 4) {
            float y = level - amplitude * 0.5f * (1f + (float) Math.sin(2 * Math.PI * x / radius + phase));
            path.lineTo(x, Math.max(0f, y));
        }
        path.lineTo(width, height);
        path.close();
        paint.setColor(view.mDarkGreyColor);
        canvas.drawPath(path, paint);

        float cx = width - view.mCircleWidth / 2f;
        float cy = level + (height - level) / 2f;
        // The radius is 35% of the smaller of the circle width and the band height, e.g. min(100,
        // 60) * 0.35 = 21.
        float r = Math.min(view.mCircleWidth, height - level) * 0.35f;
        paint.setColor(view.mWhiteColor);
        canvas.drawCircle(cx, cy, r, paint);
        rect.set(cx - r, cy - r, cx + r, cy + r);

        BbSubmittingView.WaveState state = view.mWaveState;
        switch (state) {
            case SAVED:
            case SUBMITTED:
                Bitmap[] frameBitmaps = view.mCheckmarkBitmaps;
                if (frameBitmaps != null && frameBitmaps.length > 0) {
                    // frames is already 1 on the first draw; with 4 bitmaps, frames 1-3 show index
                    // 0, 4-7 show index 1, and from frame 12 index 3 holds.
                    int index = Math.min(frameBitmaps.length - 1, frames / CHECKMARK_FRAME_STEP);
                    drawBitmap(canvas, frameBitmaps[index]);
                    // With 4 bitmaps this fires at frame 4 * 4 + 30 = 46; finishNotified stops any
                    // repeat until reset.
                    if (!finishNotified && frames >= frameBitmaps.length * CHECKMARK_FRAME_STEP + CHECKMARK_HOLD_FRAMES) {
                        finishNotified = true;
                        view.notifyWaveFinished(state);
                    }
                }
                break;
            case CREATE:
            case CONTINUE:
            case SAVE_FAILED:
            case SUBMIT_FAILED:
                drawBitmap(canvas, view.mStartBitmap);
                break;
            default:
                break;
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap) {
        // Null or recycled bitmaps are skipped, because drawing a recycled bitmap throws.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rect, paint);
        }
    }
}
