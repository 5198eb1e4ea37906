/*
 * Lets the user pan and pinch-zoom a picked bitmap under a translucent mask that has a circular
 * hole, then crops the part inside the hole to a 200×200 bitmap and writes it to a file. The
 * image's placement lives in the shared fields scale, offsetX and offsetY. The image is drawn
 * scaled by scale and then translated by the offsets, and the gesture callbacks, fitToView and
 * clampOffset all rewrite these fields before invalidate triggers onDraw. onLayout sets the view
 * size and crop radius, rebuilds the mask and refits the image, so clamping and cropping rely on a
 * layout pass having run. Saving crops on the calling thread, compresses on a new thread and
 * reports through OnFileSavedListener.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BbAvatarPickerView extends View {
    /**
     * View-space position, in pixels, of the scaled bitmap's top-left corner.
     */
    public float offsetX;
    public float offsetY;
    /**
     * View pixels per bitmap pixel; fitToView and onScale keep it within minScale and maxScale.
     */
    public float scale = 1f;
    public Paint paint;
    public Bitmap maskBitmap;
    public Bitmap sourceBitmap;
    /**
     * Radius in view pixels of the hole, which is centered in the view; onLayout sets it to a
     * quarter of the width, so the hole's diameter is half the width.
     */
    public int cropRadius = 0;
    public float viewWidth, viewHeight;
    public Matrix matrix;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public static final int SCALE_MAX_MULTIPLE = 2;
    /**
     * minScale is the scale at which the bitmap's shorter side exactly spans the hole's diameter,
     * so the hole never shows area outside the image.
     */
    public float minScale, maxScale;
    /**
     * Time of the latest scale activity; onTouch ignores single-finger scrolling until 250 ms
     * after it, so lifting one finger at the end of a pinch doesn't make the image jump.
     */
    public long lastInteractionTime = 0;
    /**
     * Quality passed to Bitmap.compress; PNG output ignores it.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    public interface OnFileSavedListener {
        void onFileSaved(String filePath);
        void onFileSaveFailed(SaveBitmapResult result, String filePath);
    }

    public enum SaveBitmapResult {
        OK,
        BITMAP_ERROR,
        FILE_PATH_ERROR
    }

    public BbAvatarPickerView(Context context) {
        this(context, null);
    }

    public BbAvatarPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbAvatarPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates the paint that is shared by image drawing and by cutting the mask's hole, and the
     * matrix that is reused on each draw.
     */
    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
        initGestureListeners();
    }

    public final void initGestureListeners() {

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector's distance is the previous position minus the current one, so
                // subtracting it moves the image with the finger: dragging 10 px right gives
                // distanceX = -10 and offsetX grows by 10.
                offsetX -= distanceX;
                offsetY -= distanceY;

                clampOffset();

                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitToView();
                return true;
            }
        });

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                lastInteractionTime = System.currentTimeMillis();

                float factor = detector.getScaleFactor();

                float prevScale = scale;
                scale *= factor;
                scale = Math.min(Math.max(scale, minScale), maxScale);

                // Keeps the bitmap point under the view's center fixed while zooming. Example:
                // viewWidth 400, offsetX 100, prevScale 1 and scale 2 give 200 - (200 - 100) * 2 =
                // 0.
                offsetX = viewWidth / 2 - (viewWidth / 2 - offsetX) * scale / prevScale;
                offsetY = viewHeight / 2 - (viewHeight / 2 - offsetY) * scale / prevScale;

                clampOffset();

                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                lastInteractionTime = System.currentTimeMillis();
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scale detector sees every event so it can notice a second finger; returning
                // true consumes all touches.
                scaleDetector.onTouchEvent(event);
                if(scaleDetector.isInProgress()) {
                    lastInteractionTime = System.currentTimeMillis();
                } else if(event.getPointerCount() == 1 && System.currentTimeMillis() > lastInteractionTime + 250) {
                    // Scrolling is only handled for single-finger touches that come
                    // more than 250 ms after the last scale gesture.
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    public Bitmap getCroppedImage() {
        if (sourceBitmap == null) return null;

        // Maps the hole's left edge from view space into bitmap pixels by undoing the translate
        // and then the scale. Example: viewWidth 400, cropRadius 100, offsetX 50 and scale 0.5
        // give (200 - 100 - 50) / 0.5 = 100.
        int left = (int) ((viewWidth / 2 - cropRadius - offsetX) / scale);
        int top = (int) ((viewHeight / 2 - cropRadius - offsetY) / scale);

        left = Math.max(0, left);
        top = Math.max(0, top);

        // The crop's size in bitmap pixels is the hole's diameter divided by scale, limited by the
        // bitmap's edge; continuing the example, 200 / 0.5 = 400, so right = min(bitmap width,
        // 500).
        int right = Math.min(sourceBitmap.getWidth(), left + (int) ((cropRadius * 2) / scale));
        int bottom = Math.min(sourceBitmap.getHeight(), top + (int) ((cropRadius * 2) / scale));

        Rect srcRect = new Rect(left, top, right, bottom);
        int newWidth = 200;
        int newHeight = 200;
        // The output is always 200×200, and the source rectangle is stretched to fill it.
        Bitmap result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Rect destRect = new Rect(0, 0, result.getWidth(), result.getHeight());

        canvas.drawBitmap(sourceBitmap, srcRect, destRect, null);

        return result;
    }

    public void saveFile(final OnFileSavedListener listener, final String filePath) {
        final Bitmap croppedBitmap = getCroppedImage();
        if (croppedBitmap == null) {
            dispatchResult(listener, SaveBitmapResult.BITMAP_ERROR, null);
            return;
        }
        try {
            final File file = new File(filePath);
            final int separatorIndex = filePath.lastIndexOf(File.separator);
            // The folder comes from the text before the last separator, or from the absolute
            // file's parent when the path has no separator.
            File folderFile = separatorIndex >= 0 ? new File(filePath.substring(0, separatorIndex))
                    : file.getAbsoluteFile().getParentFile();
            // createNewFile returns false when the file already exists, so an existing path is
            // reported as FILE_PATH_ERROR instead of being overwritten.
            if ((folderFile.exists() || folderFile.mkdirs()) && file.createNewFile()) {
                // Compression runs on this new thread, so listener callbacks from here arrive off
                // the calling thread.
                new Thread() {
                    @Override
                    public void run() {
                        OutputStream outputStream = null;
                        try {
                            outputStream = new BufferedOutputStream(new FileOutputStream(file));
                            // The text after the last dot chooses the format: exactly "png" gives
                            // PNG, and anything else gives JPEG; with no dot, lastIndexOf returns
                            // -1 and the whole path is compared.
                            String type = filePath.substring(filePath.lastIndexOf('.') + 1);
                            boolean compressed = croppedBitmap.compress(resolveCompressFormat(type), DEFAULT_COMPRESS_QUALITY, outputStream);
                            outputStream.close();
                            dispatchResult(listener, compressed ? SaveBitmapResult.OK : SaveBitmapResult.BITMAP_ERROR, filePath);
                        } catch (FileNotFoundException e) {
                            dispatchResult(listener, SaveBitmapResult.FILE_PATH_ERROR, null);
                        } catch (IOException e) {
                            dispatchResult(listener, SaveBitmapResult.FILE_PATH_ERROR, null);
                        } finally {
                            if (null != outputStream) {
                                try {
                                    outputStream.close();
                                    // The cropped bitmap is recycled only inside this block, after
                                    // its stream has been closed.
                                    if(croppedBitmap != null && !croppedBitmap.isRecycled()) {
                                        croppedBitmap.recycle();
                                    }
                                } catch (IOException e) {
                                    Logr.error(e.getMessage());
                                }
                            }
                        }
                    }
                }.start();

            } else {
                dispatchResult(listener, SaveBitmapResult.FILE_PATH_ERROR, filePath);
            }
        } catch (IOException e) {
            dispatchResult(listener, SaveBitmapResult.FILE_PATH_ERROR, null);
        }
    }

    public final Bitmap.CompressFormat resolveCompressFormat(String type) {
        return type.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    public final void fitToView() {
        // Without a bitmap or a laid-out size, every placement field stays unchanged.
        if (sourceBitmap == null || viewHeight <= 0 || viewWidth <= 0) {
            return;
        }

        int diameter = cropRadius * 2;
        float minSize = Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // Example: cropRadius 100 and a bitmap of 800×600 give minSize 600 and minScale 200 / 600
        // ≈ 0.333. A minScale above 1 (a small bitmap) makes maxScale viewWidth / minSize;
        // otherwise maxScale is 2.
        minScale = diameter / minSize;
        maxScale = (minScale > 1) ? viewWidth / minSize : SCALE_MAX_MULTIPLE;

        // This is the scale that shows the whole bitmap. With a 400×800 view and an 800×600 bitmap
        // it is min(0.5, 1.333) = 0.5, which stays 0.5 after clamping to [0.333, 2].
        float fitScale = Math.min(viewWidth / sourceBitmap.getWidth(),
                viewHeight / sourceBitmap.getHeight());

        scale = Math.max(Math.min(fitScale, maxScale), minScale);
        scale = Math.min(scale, maxScale);

        // Centers the scaled image; in the example, (400 - 400) / 2 = 0 and (800 - 300) / 2 = 250.
        offsetX = (viewWidth - sourceBitmap.getWidth() * scale) / 2;
        offsetY = (viewHeight - sourceBitmap.getHeight() * scale) / 2;

        invalidate();
    }

    public final void clampOffset() {
        if (sourceBitmap != null) {

            // The image's left edge may not pass right of the hole's left edge, and its right edge
            // may not pass left of the hole's right edge. With viewWidth 400, cropRadius 100 and
            // an image 400 px wide, offsetX stays between -100 and 100. Because max is applied
            // last, its bound wins when the image is narrower than the hole.
            offsetX = Math.max(Math.min(offsetX, viewWidth / 2 - cropRadius),
                viewWidth / 2  + cropRadius - sourceBitmap.getWidth() * scale);

            offsetY = Math.max(Math.min(offsetY, viewHeight / 2 - cropRadius),
                viewHeight / 2 + cropRadius - sourceBitmap.getHeight() * scale);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so that the mask overlays it.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            drawImage(canvas);
        }
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            canvas.drawBitmap(maskBitmap, 0, 0, paint);
        }
    }

    public final void drawImage(Canvas canvas) {
        // The matrix only scales; the offsets are applied on the canvas, and save/restore keeps
        // that translation from shifting the mask.
        matrix.reset();
        matrix.postScale(scale, scale);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmap(sourceBitmap, matrix, paint);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a size change rebuilds the state, since the radius, the mask and the fit all depend
        // on the size.
        if (viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            cropRadius = (int) viewWidth / 4;
            // The old mask is recycled before a new one is created at the new size.
            recycleBitmap(maskBitmap);
            createMask();
            fitToView();
        }
    }

    public void setPickedBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, but fitToView still refits whatever bitmap was set
        // before.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.sourceBitmap = bitmap;
        }
        fitToView();
    }

    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the mask that onDetachedFromWindow recycled. The source bitmap isn't restored,
        // so onDraw skips the image until setPickedBitmap supplies a new one.
        if (viewWidth > 0 && viewHeight > 0 && (maskBitmap == null || maskBitmap.isRecycled())) {
            createMask();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view recycles the picked bitmap on detach, so callers can't draw it afterwards.
        recycleBitmap(sourceBitmap);
        recycleBitmap(maskBitmap);
    }

    public final void createMask() {
        maskBitmap = Bitmap.createBitmap(Math.round(viewWidth),
                Math.round(viewHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = getResources().getColor(R.color.dark_grey);
        maskPaint.setColor(color);
        // An alpha of 127 makes the grey roughly half transparent over the image.
        maskPaint.setAlpha(127);
        canvas.drawPaint(maskPaint);
        // CLEAR erases the pixels under the circle, leaving a fully transparent hole; the shared
        // paint's xfermode is reset afterwards so image drawing is unaffected.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, cropRadius, paint);
        paint.setXfermode(null);
    }

    public final void dispatchResult(final OnFileSavedListener listener, final SaveBitmapResult SaveBitmapResult,
                                final String filePath) {
        // With a null listener, every result is dropped.
        if (listener != null) {
            switch (SaveBitmapResult) {
                case OK:
                    listener.onFileSaved(filePath);
                    break;
                case BITMAP_ERROR:
                    listener.onFileSaveFailed(SaveBitmapResult, null);
                    break;
                case FILE_PATH_ERROR:
                    listener.onFileSaveFailed(SaveBitmapResult, null);
                    break;
                default:
                    break;
            }
        }
    }

}
