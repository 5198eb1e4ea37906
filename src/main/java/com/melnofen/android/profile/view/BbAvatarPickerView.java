/*
 * Shows a picked bitmap, scaled and offset, under a dimmed overlay with a clear circle in the
 * middle, and crops the part inside that circle into a 200x200 bitmap that can be written to a
 * file. onLayout reads the view size and circle radius, builds the overlay, then calls
 * updateScale, which sets the scale limits and centers the bitmap. onDraw paints the scaled,
 * translated bitmap with the overlay on top. Drawing, clampOffset and getCroppedImage all read the
 * same offset, scale and radius, so the crop matches what is shown. saveFile crops on the calling
 * thread, hands writing to a BitmapSaveThread, and results come back on the main thread through
 * notifySaveResult.
 */
package com.melnofen.android.profile.view;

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
import android.view.ScaleGestureDetector;
import android.view.View;

import com.melnofen.mobile.android.bbkit.R;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.GestureTapListener;
import unnamed.PinchScaleListener;
import unnamed.TouchDispatchListener;

public class BbAvatarPickerView extends View
{
    /**
     * JPEG quality passed to Bitmap.compress by BitmapSaveThread; PNG output ignores it.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    /**
     * Zoom limit used when the bitmap's shorter side already spans the circle's diameter at scale
     * 1 or less.
     */
    public static final int SCALE_MAX_MULTIPLE = 2;

    /**
     * Set through setPickedBitmap and recycled when the view is detached.
     */
    public Bitmap pickedBitmap;

    /**
     * Full-view layer with a transparent circle, rebuilt in onLayout when the size changes and
     * drawn over pickedBitmap.
     */
    public Bitmap overlayBitmap;

    public final Matrix transformMatrix;

    /**
     * Used for the picture and, briefly in onLayout, for the CLEAR drawing that cuts the circle
     * out of the overlay.
     */
    public final Paint bitmapPaint = new Paint();

    /**
     * Its stroke width is set in onLayout, once the dimension resource is read.
     */
    public final Paint borderPaint;

    public final GestureDetector gestureDetector;

    public final ScaleGestureDetector scaleDetector;

    /**
     * Last laid-out size in pixels. It is zero until the first layout, and updateScale does
     * nothing while it is zero.
     */
    public float viewHeight;

    public float viewWidth;

    /**
     * Top-left corner of the scaled bitmap in view coordinates.
     */
    public float offsetX;

    public float offsetY;

    public float scale = 1.0f;

    /**
     * Radius in pixels, read in onLayout. Every use centers the circle in the view.
     */
    public int circleRadius = 0;

    public float borderWidth = 0.0f;

    /**
     * Scale at which the bitmap's shorter side equals the circle's diameter.
     */
    public float minScale;

    public float maxScale;

    public long lastUpdateTime = 0;

    /**
     * Holds pending main-thread deliveries so onDetachedFromWindow can cancel them.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public BbAvatarPickerView(Context context)
    {
        this(context, null);
    }

    public BbAvatarPickerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BbAvatarPickerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        bitmapPaint.setAntiAlias(true);

        transformMatrix = new Matrix();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.bbkit_white));

        gestureDetector = new GestureDetector(getContext(), new GestureTapListener(1, this));
        scaleDetector = new ScaleGestureDetector(getContext(), new PinchScaleListener(this, 1));
        setOnTouchListener(new TouchDispatchListener(2, this));
    }

    /**
     * BITMAP_ERROR means nothing was picked or compress returned false. FILE_PATH_ERROR means the
     * directory could not be made or the file stream failed.
     */
    public enum SaveBitmapResult
    {
        OK,
        BITMAP_ERROR,
        FILE_PATH_ERROR,
    }

    /**
     * Delivers the save result to the listener on the main thread
     */
    public final void notifySaveResult(final OnFileSavedListener listener,
                                       final SaveBitmapResult result, final String path)
    {
        // The emitted item is ignored. It only carries SaveResultAction onto the main thread, so
        // the listener runs there even when called from BitmapSaveThread.
        Subscription subscribe = Observable.just("")
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveResultAction(listener, result, path));
        subscriptions.add(subscribe);
    }

    /**
     * Resets the zoom and recenters the bitmap, discarding any earlier offset. Example: a 400x600
     * bitmap, radius 300, view 1080x1920. minScale = 600/400 = 1.5, which is above 1, so maxScale
     * = 1080/400 = 2.7. The fit scale min(2.7, 3.2) = 2.7 lies in range. That gives offsetX = 0
     * and offsetY = (1920 - 1620)/2 = 150.
     */
    public final void updateScale()
    {
        // Needs both a bitmap and a finished layout. Both setPickedBitmap and onLayout call this,
        // so whichever comes second does the work.
        if (pickedBitmap == null || viewHeight <= 0 || viewWidth <= 0)
        {
            return;
        }

        float diameter = circleRadius * 2;
        float minView = Math.min(pickedBitmap.getWidth(), pickedBitmap.getHeight());
        minScale = diameter / minView;
        // A bitmap smaller than the circle may grow until its shorter side spans the view width;
        // otherwise zoom stops at twice natural size.
        maxScale = minScale > 1 ? (viewWidth / minView) : SCALE_MAX_MULTIPLE;

        // Starts from the scale that fits the whole bitmap in the view, then clamps it into
        // [minScale, maxScale].
        scale = Math
            .min(Math.max(Math.min(viewWidth / pickedBitmap.getWidth(), viewHeight / pickedBitmap.getHeight()), minScale), maxScale);
        offsetX = (viewWidth - pickedBitmap.getWidth() * scale) / 2;
        offsetY = (viewHeight - pickedBitmap.getHeight() * scale) / 2;
        invalidate();
    }


    /**
     * Limits offsetX to [viewWidth/2 + r - scaledWidth, viewWidth/2 - r], and offsetY the same
     * way. Example: view width 1080, r 300 and scaled width 1000 give offsetX in [-160, 240]. The
     * lower bound is applied last, so it wins when the bitmap is narrower than the diameter. Only
     * the fields change; any redraw is up to the caller.
     */
    public static void clampOffset(BbAvatarPickerView avatarPickerView)
    {
        if (avatarPickerView.pickedBitmap == null)
        {
            return;
        }
        // Keep the circle fully covered by the scaled bitmap
        avatarPickerView.offsetX = Math
            .max(Math.min(avatarPickerView.offsetX, avatarPickerView.viewWidth / 2 - avatarPickerView.circleRadius), avatarPickerView.viewWidth / 2 + avatarPickerView.circleRadius
                - avatarPickerView.pickedBitmap.getWidth() * avatarPickerView.scale);
        avatarPickerView.offsetY = Math.max(Math.min(avatarPickerView.offsetY, avatarPickerView.viewHeight / 2 - avatarPickerView.circleRadius), avatarPickerView.viewHeight / 2 + avatarPickerView.circleRadius
            - avatarPickerView.pickedBitmap.getHeight() * avatarPickerView.scale);
    }

    /**
     * Returns a new bitmap representing the cropped image
     *
     * @return A new bitmap or null if the user hasn't selected the image yet
     */
    public Bitmap getCroppedImage()
    {

        Bitmap bitmap = pickedBitmap;
        if (bitmap == null)
        {
            return null;
        }
        // Undoes offset and scale to map the circle's bounding square back to bitmap pixels,
        // clipped to the bitmap. Example: view width 1000, r 300, offsetX 100 and scale 2 give
        // left (500 - 300 - 100)/2 = 50 and right 50 + 600/2 = 300.
        int radius = this.circleRadius;
        // Left Top X
        int x = Math.max(0, (int)((this.viewWidth / 2f - radius - this.offsetX) / this.scale));
        // Left Top Y
        int y = Math.max(0, (int)((this.viewHeight / 2f - this.circleRadius - this.offsetY) / this.scale));
        // Right Bottom X
        int width = Math.min(bitmap.getWidth(), x + (int)((radius * 2) / this.scale));
        // Right Bottom Y
        int height = Math.min(bitmap.getHeight(), y + (int)((radius * 2) / this.scale));
        // Rect takes left, top, right, bottom, so width and height here are edge coordinates, not
        // sizes.
        Rect source = new Rect(x, y, width, height);
        // The output size is fixed, so the source square is stretched or shrunk to 200x200.
        Rect target = new Rect(0, 0, 200, 200);
        Bitmap result = Bitmap.createBitmap(target.width(), target.height(), Bitmap.Config.ARGB_8888);
        Canvas g = new Canvas(result);
        g.drawBitmap(bitmap, source, target, null);
        return result;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The overlay recycled at detach is rebuilt by the next layout, even at the same size.
        if (overlayBitmap != null && overlayBitmap.isRecycled())
        {
            // Zeroing the stored size defeats the same-size early return in onLayout.
            viewWidth = 0;
            viewHeight = 0;
            requestLayout();
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // onDraw checks isRecycled, so drawing after this skips these bitmaps instead of failing.
        if (pickedBitmap != null && !pickedBitmap.isRecycled())
        {
            pickedBitmap.recycle();
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled())
        {
            overlayBitmap.recycle();
        }
        // clear() cancels pending deliveries but, unlike unsubscribe(), leaves the composite
        // usable after the view is attached again.
        subscriptions.clear();
    }

    @Override
    public void onDraw(Canvas g)
    {
        if (pickedBitmap != null && !pickedBitmap.isRecycled())
        {
            // The matrix carries only the scale, and the canvas translation adds the offset.
            // save/restore keeps that translation off the overlay drawn next.
            transformMatrix.reset();
            transformMatrix.postScale(scale, scale);
            g.save();
            g.translate(offsetX, offsetY);
            g.drawBitmap(pickedBitmap, transformMatrix, bitmapPaint);
            g.restore();
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled())
        {
            g.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Only a size change rebuilds the overlay and rescales.
        if (viewWidth == getWidth() && viewHeight == getHeight())
        {
            return;
        }
        viewWidth = getWidth();
        viewHeight = getHeight();
        circleRadius = getResources().getDimensionPixelOffset(com.melnofen.android.profile.R.dimen.profile_component_fragment_change_avatar_layout_circle_radius);
        borderWidth = getResources().getDimensionPixelOffset(com.melnofen.android.profile.R.dimen.profile_component_main_layout_avatar_border_width);
        borderPaint.setStrokeWidth(borderWidth);
        if (overlayBitmap != null && !overlayBitmap.isRecycled())
        {
            overlayBitmap.recycle();
        }
        overlayBitmap = Bitmap.createBitmap(Math.round(viewWidth), Math.round(viewHeight), Bitmap.Config.ARGB_8888);

        Canvas overlayBitmapCanvas = new Canvas(overlayBitmap);
        int overlayColor = getResources().getColor(com.melnofen.android.profile.R.color.profile_component_change_avatar_layout_shadow_color);
        Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(overlayColor);
        // 127 of 255 makes the shadow about half opaque.
        overlayPaint.setAlpha(127);
        overlayBitmapCanvas.drawPaint(overlayPaint);

        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // CLEAR writes transparent pixels, cutting a hole of radius circleRadius - borderWidth
        // through the shadow. The border stroke is then centered on circleRadius. The mode is
        // removed afterwards because onDraw uses the same paint for the picture.
        bitmapPaint.setXfermode(porterDuffXfermode);
        overlayBitmapCanvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius - borderWidth, bitmapPaint);
        overlayBitmapCanvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, borderPaint);
        bitmapPaint.setXfermode(null);

        updateScale();
    }

    /**
     * Crops now, ensures the target directory exists, then writes on a new BitmapSaveThread.
     */
    public void saveFile(final OnFileSavedListener listener, final String path)
    {
        final Bitmap croppedImage = getCroppedImage();
        if (croppedImage == null)
        {
            notifySaveResult(listener, SaveBitmapResult.BITMAP_ERROR, null);
            return;
        }
        File checkedPath = new File(path);
        // The directory is the text before the last separator. A bare name such as "avatar.png"
        // falls back to the parent of its absolute path.
        int separatorIndex = path.lastIndexOf(File.separator);
        final File fileDir = separatorIndex >= 0 ? new File(path.substring(0, separatorIndex))
            : checkedPath.getAbsoluteFile().getParentFile();
        if (!fileDir.exists())
        {
            if (!fileDir.mkdirs())
            {
                notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, path);
                return;
            }
        }
        BitmapSaveThread bitmapSaveThread =
            new BitmapSaveThread(this, checkedPath, path, separatorIndex, croppedImage, listener);
        bitmapSaveThread.start();
    }

    /**
     * A null or recycled bitmap is ignored and the previous one kept. updateScale still runs and
     * recenters whatever is shown.
     */
    public void setPickedBitmap(Bitmap bitmap)
    {
        if (bitmap != null && !bitmap.isRecycled())
        {
            this.pickedBitmap = bitmap;
        }
        updateScale();
    }

    /**
     * Callback for the result of saving the cropped image
     */
    public interface OnFileSavedListener
    {
        public void onFileSaved(String path);

        /**
         * message is null in every call SaveResultAction makes.
         */
        public void onFileSaveFailed(SaveBitmapResult error, String message);
    }

}
