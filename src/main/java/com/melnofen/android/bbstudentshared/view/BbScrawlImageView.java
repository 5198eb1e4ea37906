/*
 * Shows a screenshot bitmap that the user can draw freehand strokes on, and saves the result as a
 * JPEG. setOriginalBitmap must run first, because it creates the bitmap, the canvas, the path and
 * the paints that every other member relies on. Touch events build a smoothed path, which onDraw
 * shows on top of the bitmap while the finger is moving. Lifting the finger draws the path into
 * the bitmap for good, so saveBitmapToImage writes the screenshot together with all finished
 * strokes.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * On-time rendering scrawl image view
 */
public class BbScrawlImageView extends View {

    /**
     * Draws on bitmap, so strokes committed through it change the bitmap's own pixels.
     */
    private Canvas        canvas;
    private Bitmap        bitmap;

    /**
     * Last accepted touch point, which is both the curve control point and the base for the move
     * threshold.
     */
    private float         lastX, lastY;

    private Paint         bitmapPaint;
    private Paint         strokePaint;

    private Path          path;

    /**
     * Computed once, when the class loads, from the application instance, and shared by the save
     * and delete methods.
     */
    public static final String SCHEMATIC_SCREENSHOT_FILE_PATH = StorageUtil.getLocalStoragePath(BbLearnApplication.getInstance());
    public static final String SCHEMATIC_SCREENSHOT_FILE_NAME = "schematic_screenshot.jpeg"; //$NON-NLS-1$

    public BbScrawlImageView(Context context) {
        super(context);
    }

    public BbScrawlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbScrawlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the the first screen shot of the screen when calling the view.
     *
     * @param originalBitmap The first screen shot of the screen when calling the view.
     */
    public void setOriginalBitmap(Bitmap originalBitmap) {
        // If the previous bitmap was recycled, drawing happens on a mutable ARGB_8888 copy.
        // Otherwise the given bitmap is drawn on directly, which requires it to be mutable for the
        // Canvas constructor.
        if (bitmap == null || !bitmap.isRecycled()) {
            bitmap = originalBitmap;
        } else {
            bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        canvas = new Canvas(bitmap);
        initPaints();
    }

    private void initPaints() {
        path = new Path();

        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(getResources().getColor(R.color.grades_green));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(10);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Needs setOriginalBitmap to have run; once recycled, the bitmap cannot be drawn again.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The live path is painted over the bitmap here and not into it, so an unfinished stroke
        // is never saved.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, strokePaint);
    }

    private void startStroke(float x, float y) {
        // Clears any stroke left over from an earlier gesture.
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void continueStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // A move of less than 4 pixels on both axes is skipped, and lastX/lastY stay put, so slow
        // movement builds up until it crosses the threshold. Example: from (0,0), a move to (2,3)
        // is ignored, and (10,2) then adds a curve to (5,1) with control point (0,0).
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    private void endStroke() {
        // Extends the path from the last curve midpoint to the last accepted point, so the stroke
        // reaches where it ended.
        path.lineTo(lastX, lastY);
        // commit the path to our offscreen
        path.offset(0, 0);
        canvas.drawPath(path, strokePaint);
        // kill this so we don't double draw
        path.reset();
    }

    /**
     * Delete the saved image.
     */
    public void deleteSavedImage() {
        File image = new File(SCHEMATIC_SCREENSHOT_FILE_PATH, SCHEMATIC_SCREENSHOT_FILE_NAME);

        if (image.exists()) {
            // A failed first delete is tried once more, and the second result is ignored.
            if (image.delete()) {
                return;
            } else {
                image.delete();
            }
        }
    }

    /**
     * Save the screen shot and scrawl to the image file.
     */
    public void saveBitmapToImage() {
        File image = new File(SCHEMATIC_SCREENSHOT_FILE_PATH, SCHEMATIC_SCREENSHOT_FILE_NAME);

        // Any earlier file is removed first, so the stream below starts from an empty file.
        if (image.exists()) {
            image.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(image);
            try {
                // JPEG at quality 90. An IOException is only printed, so the caller gets no sign
                // that saving failed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Only DOWN, MOVE and UP are handled; other actions, such as cancel, leave the current
        // path as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                break;
        }
        // Returning true for DOWN claims the gesture, so the MOVE and UP events that follow are
        // delivered here.
        return true;
    }
}
