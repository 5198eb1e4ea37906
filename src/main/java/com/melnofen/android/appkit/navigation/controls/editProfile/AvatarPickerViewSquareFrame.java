/*
 * Lets the user frame a picture for an avatar crop. The bitmap is drawn scaled by scale and
 * shifted by offsetX/offsetY, under a half-transparent overlay with a rounded-square hole of side
 * 2 × circleRadius centred in the view. onLayout must run first: it records the view size and
 * radius, builds the overlay and then calls fitImageToFrame, so a bitmap set earlier is only
 * fitted then. getCroppedImage maps the hole back to bitmap pixels. saveFile crops, writes on the
 * io scheduler through SaveBitmapTask and reports through notifySaveResult on the main thread.
 */
package com.melnofen.android.appkit.navigation.controls.editProfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.melnofen.mobile.android.bbkit.R;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.GestureTapListener;
import unnamed.PinchScaleListener;
import unnamed.TouchDispatchListener;

public class AvatarPickerViewSquareFrame extends View {

    public static final int DEFAULT_VALUE = 0;

    public float scale = 1f;
    public float minScale;
    public float maxScale;
    public float viewWidth;
    public float viewHeight;
    /**
     * Screen position of the bitmap's top-left corner, applied in onDraw by translating the
     * canvas.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Half the side of the crop hole in pixels; zero until the first onLayout reads it from
     * resources.
     */
    public int circleRadius = DEFAULT_VALUE;
    public Bitmap pickedBitmap;
    public Bitmap circleOverlay;
    public final Paint paint = new Paint();
    public final Matrix matrix;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public long lastUpdateTime = 0;
    public final Paint borderPaint;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface OnFileSavedListener {
        void onFileSaved(String picPath);

        void onFileSaveFailed(SaveBitmapResult result, String path);
    }

    /**
     * Keeps the hole covered: the image's left edge may not move right of the hole's left edge,
     * nor its right edge left of the hole's right edge, and likewise vertically. Example: view
     * width 1000, radius 300 and bitmap width 800 at scale 1 limit offsetX to 0..200. When the
     * scaled image is narrower than the hole the bounds cross, and the outer max pins it to the
     * lower bound.
     */
    public static void clampOffsets(AvatarPickerViewSquareFrame pickerView) {
        if (pickerView.pickedBitmap != null) {
            pickerView.offsetX = Math.max(Math.min(pickerView.offsetX, pickerView.viewWidth / 2 - pickerView.circleRadius), pickerView.viewWidth / 2 + pickerView.circleRadius - pickerView.pickedBitmap.getWidth() * pickerView.scale);
            pickerView.offsetY = Math.max(Math.min(pickerView.offsetY, pickerView.viewHeight / 2 - pickerView.circleRadius), pickerView.viewHeight / 2 + pickerView.circleRadius - pickerView.pickedBitmap.getHeight() * pickerView.scale);
        }
    }

    /**
     * A null or recycled bitmap is ignored and the previous one kept, but the fit still reruns,
     * resetting scale and offsets.
     */
    public void setPickedBitmap(Bitmap pickedBitmap) {
        if (pickedBitmap != null && !pickedBitmap.isRecycled()) {
            this.pickedBitmap = pickedBitmap;
        }
        fitImageToFrame();
    }

    /**
     * Fits the image to the circle while maintaining aspect ratio.
     */
    public final void fitImageToFrame() {
        // Before the first layout the size is zero, so fitting is left to onLayout.
        if (pickedBitmap == null || viewHeight <= 0 || viewWidth <= 0) {
            return;
        }
        // Calculate the initial scale based on the circle's diameter
        int circleDiameter = 2 * circleRadius;
        float imageSize = Math.min(pickedBitmap.getWidth(), pickedBitmap.getHeight());
        // minScale makes the bitmap's shorter side span the hole; maxScale allows up to 2x, or up
        // to view width over the short side when even the minimum enlarges. The starting scale
        // fits the whole bitmap inside the view, clamped into that range. Example: view 1000x1200,
        // radius 300 and bitmap 2000x1500 give minScale 0.4, maxScale 2, scale 0.5 and offsets 0
        // and 225.
        minScale = (float) circleDiameter / imageSize;
        maxScale = minScale > 1f ? viewWidth / imageSize : 2f;
        scale = Math.min(Math.max(Math.min(viewWidth / pickedBitmap.getWidth(), viewHeight / pickedBitmap.getHeight()), minScale), maxScale);

        offsetX = (viewWidth - pickedBitmap.getWidth() * scale) / 2;
        offsetY = (viewHeight - pickedBitmap.getHeight() * scale) / 2;
        invalidate();
    }

    public AvatarPickerViewSquareFrame(Context context) {
        this(context, null);
    }

    public AvatarPickerViewSquareFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarPickerViewSquareFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);
        matrix = new Matrix();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.bbkit_white));

        gestureDetector = new GestureDetector(getContext(), new GestureTapListener(0, this));
        scaleDetector = new ScaleGestureDetector(getContext(), new PinchScaleListener(this, 0));
        setOnTouchListener(new TouchDispatchListener(1, this));
    }

    public Bitmap getCroppedImage() {
        if (pickedBitmap == null) {
            return null;
        }

        // Inverts the draw transform (screen = offset + bitmap × scale) for the hole's corners and
        // clamps to the bitmap, then stretches that region into a fixed 200x200 ARGB_8888 bitmap.
        // With the fit example above this takes bitmap pixels 400..1600 by 150..1350.
        int left = Math.max(0, (int) ((viewWidth / 2 - circleRadius - offsetX) / scale));
        int top = Math.max(0, (int) ((viewHeight / 2 - circleRadius - offsetY) / scale));
        int right = Math.min(pickedBitmap.getWidth(), left + (int) (circleRadius * 2 / scale));
        int bottom = Math.min(pickedBitmap.getHeight(), top + (int) (circleRadius * 2 / scale));

        Rect src = new Rect(left, top, right, bottom);
        Rect dst = new Rect(0, 0, 200, 200);
        Bitmap croppedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        canvas.drawBitmap(pickedBitmap, src, dst, null);
        return croppedBitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both bitmaps are recycled here, including the one given to setPickedBitmap, so callers
        // must not reuse it after the view detaches; clearing also unsubscribes pending save and
        // notify streams.
        if (pickedBitmap != null && !pickedBitmap.isRecycled()) {
            pickedBitmap.recycle();
        }

        if (circleOverlay != null && !circleOverlay.isRecycled()) {
            circleOverlay.recycle();
        }

        subscriptions.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // draw original bitmap
        if (pickedBitmap != null && !pickedBitmap.isRecycled()) {
            // Apply the transformation to the image (scaling)
            matrix.reset();
            matrix.postScale(scale, scale);
            // Draw the scaled image beneath the overlay
            canvas.save();
            canvas.translate(offsetX, offsetY);
            canvas.drawBitmap(pickedBitmap, matrix, paint);
            canvas.restore();
        }

        if (circleOverlay == null || circleOverlay.isRecycled()) {
            return;
        }

        // The overlay covers the whole view and is drawn last, so it dims everything except the
        // hole.
        canvas.drawBitmap(circleOverlay, 0, 0, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // An unchanged size keeps the current overlay; rebuilding it on every layout pass would
        // also reset the user's framing through fitImageToFrame.
        if (viewWidth == getWidth() && viewHeight == getHeight()) {
            return;
        }

        viewWidth = getWidth();
        viewHeight = getHeight();
        circleRadius = getResources().getDimensionPixelOffset(com.melnofen.android.appkit.R.dimen.appkit_change_avatar_layout_circle_radius);
        float borderWidth = (float) getResources().getDimensionPixelOffset(com.melnofen.android.appkit.R.dimen.appkit_main_layout_avatar_border_width);
        borderPaint.setStrokeWidth(borderWidth);

        if (circleOverlay != null && !circleOverlay.isRecycled()) {
            circleOverlay.recycle();
        }

        circleOverlay = Bitmap.createBitmap(Math.round(viewWidth), Math.round(viewHeight), Bitmap.Config.ARGB_8888);
        Canvas circleCanvas = new Canvas(circleOverlay);

        // reset canvas with primary color
        int primaryColor = getResources().getColor(com.melnofen.android.appkit.R.color.primary);
        Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setColor(primaryColor);
        // Alpha 127 leaves the primary colour at about half opacity over the image.
        colorPaint.setAlpha(127);
        circleCanvas.drawPaint(colorPaint);

        PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // CLEAR erases the hole to full transparency; this paint is shared with onDraw, so its
        // mode is reset below, or onDraw would erase instead of drawing.
        paint.setXfermode(clearMode);
        Point center = new Point(getWidth() / 2, getHeight() / 2);
        int shadowOffset = 40;
        int left2 = center.x - circleRadius;
        int top2 = center.y - circleRadius;
        int right2 = center.x + circleRadius;
        int bottom2 = center.y + circleRadius;

        // The hole is a square of side 2 × circleRadius with corners rounded by 40 px, not a true
        // circle.
        circleCanvas.drawRoundRect(left2, top2, right2, bottom2, shadowOffset, shadowOffset, paint);

        int paintBorderColor = getResources().getColor(R.color.bbkit_middle_grey);
        borderPaint.setColor(paintBorderColor);
        int border = 1;
        // The border is drawn one pixel outside the hole in middle grey, replacing the white set
        // in the constructor.
        circleCanvas.drawRoundRect(left2 - border, top2 - border, right2 + border, bottom2 + border, shadowOffset, shadowOffset, borderPaint);

        paint.setXfermode(null);

        fitImageToFrame();
    }

    public final void notifySaveResult(OnFileSavedListener listener, SaveBitmapResult result, String path) {
        // The emitted value is ignored; observing on the main thread only moves the listener call
        // there, and keeping the subscription lets detaching cancel it.
        Subscription subscription = Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyFileSavedAction(listener, result, path));
        subscriptions.add(subscription);
    }

    public void saveFile(OnFileSavedListener listener, String path) {
        Bitmap newImg = getCroppedImage();
        // Checked before any file work, so a missing bitmap reports BITMAP_ERROR with no path.
        if (newImg == null) {
            notifySaveResult(listener, SaveBitmapResult.BITMAP_ERROR, null);
            return;
        }

        File destFile = new File(path);
        int lastSeparatorIndex = path.lastIndexOf(File.separator);

        // The parent folder is the text before the last separator and is created when absent; if
        // creation fails, FILE_PATH_ERROR is reported.
        File folder = new File(path.substring(0, lastSeparatorIndex));
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, path);
                return;
            }
        }

        Subscription subscription = Observable.create(new SaveBitmapTask(this, destFile, path, lastSeparatorIndex, newImg, listener))
                .subscribeOn(Schedulers.io())
                .subscribe();
        subscriptions.add(subscription);
    }

    public enum SaveBitmapResult {
        OK,
        BITMAP_ERROR,
        FILE_PATH_ERROR,
    }

}
