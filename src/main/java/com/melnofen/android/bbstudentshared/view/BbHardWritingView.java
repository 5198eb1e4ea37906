/*
 * Lets a finger draw strokes over a scaled copy of a bitmap, and saves and deletes that copy as a
 * fixed JPEG file in app local storage. setOriginalBitmap builds the copy, a Canvas over it and
 * the paints. It must run before the view is drawn, touched or detached. Touch events build a Path
 * in view coordinates, which onDraw shows live. When the finger lifts, the path is shifted into
 * bitmap coordinates and painted permanently into the copy, which the save method writes out.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the user draw strokes onto a scaled copy of a bitmap, which can be saved as a JPEG
 * with {@link #saveBitmapToImage()} and removed again with {@link #deleteSavedImage()}.
 */
public class BbHardWritingView extends View {

    private Context context;
    /**
     * Last touch point accepted into the path, in view coordinates.
     */
    private float lastX, lastY;
    /**
     * Horizontal position at which onDraw places the bitmap; endStroke subtracts it to turn view x
     * into bitmap x.
     */
    private float offsetX;

    private Bitmap bitmap;
    private Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    private Paint strokePaint;

    /**
     * Evaluated once when the class loads, from the running application instance.
     */
    public static final String SCHEMATIC_SCREENSHOT_FILE_PATH = StorageUtil.getLocalStoragePath(BbLearnApplication.getInstance());
    public static final String SCHEMATIC_SCREENSHOT_FILE_NAME = "schematic_screenshot.jpeg";

    public BbHardWritingView(Context context) {
        super(context);
        this.context = context;
    }

    public BbHardWritingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BbHardWritingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The width keeps the source width in the ratio of viewHeight to screen height. For example,
     * viewHeight 960 on a 1920 screen with a 1080-wide bitmap gives viewWidth 540 and offsetX
     * (1080-540)/2 = 270; the integer division drops any half pixel.
     */
    public void setOriginalBitmap(Bitmap bitmap, int viewHeight) {
        int viewWidth = Math.round((viewHeight * 1.0f / DeviceUtil.getScreenHeight(this.context)) * bitmap.getWidth());
        offsetX = (bitmap.getWidth() - viewWidth) / 2;
        this.bitmap = scaleBitmap(bitmap, viewWidth, viewHeight);
        // endStroke draws finished strokes through this canvas, so they become part of the bitmap
        // that is saved.
        canvas = new Canvas(this.bitmap);
        initPaint();
    }

    // init paint of path
    private void initPaint() {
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
        // Frees the scaled copy's pixels; nothing here recreates it, so setOriginalBitmap must run
        // again before the view is reused.
        if (!this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Width and height scale independently, so the aspect ratio changes whenever viewWidth/width
     * differs from viewHeight/height.
     */
    private Bitmap scaleBitmap(Bitmap theBitmap, float viewWidth, float viewHeight) {
        int width = theBitmap.getWidth();
        int height = theBitmap.getHeight();
        float scaleWidth = viewWidth / width;
        float scaleHeight = viewHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(theBitmap, 0, 0,
                width, height, matrix, true);
        return resizedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, offsetX, 0, bitmapPaint);
        // Finished strokes are already inside the bitmap; only the stroke in progress is drawn
        // here.
        canvas.drawPath(path, strokePaint);
    }

    private void startStroke(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void moveStroke(float x, float y) {
        float distX = Math.abs(x - lastX);
        float distY = Math.abs(y - lastY);
        // Moves under 4 pixels on both axes are dropped. The curve uses the last point as control
        // and ends midway, so last (10,10) and new (20,14) give control (10,10) and end (15,12),
        // smoothing the line.
        if (distX >= 4 || distY >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    private void endStroke() {
        // Closes the gap from the last midpoint to the last accepted point.
        path.lineTo(lastX, lastY);
        // Shifts into bitmap coordinates so the stroke lands where it was seen; the reset keeps
        // onDraw from drawing it a second time.
        path.offset(-offsetX, 0);
        canvas.drawPath(path, strokePaint);
        path.reset();
    }

    public void deleteSavedImage() {
        File file = new File(SCHEMATIC_SCREENSHOT_FILE_PATH, SCHEMATIC_SCREENSHOT_FILE_NAME);
        // If exists, if the deletion failed to re-delete
        if (file.exists()) {
            if (!file.delete()) {
                file.delete();
            }
        }
    }

    public void saveBitmapToImage() {
        File file = new File(SCHEMATIC_SCREENSHOT_FILE_PATH, SCHEMATIC_SCREENSHOT_FILE_NAME);
        // If the one exist is to remove
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Only strokes already ended are in the image; write failures are printed and
                // swallowed, leaving the caller no signal.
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

        // Any other action leaves the path as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                break;
        }

        // Returning true for every event keeps this view receiving the later move and up events of
        // each gesture.
        return true;
    }
}
