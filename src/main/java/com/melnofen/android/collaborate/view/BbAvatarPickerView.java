/*
 * A cropping view draws a picked bitmap under a half-transparent grey overlay with a circular hole
 * in the center, and it exports the part under the hole. One finger pans, a pinch zooms and a
 * double tap refits the picture. Position is held as a uniform scale plus offsetX/offsetY, so
 * bitmap pixel (x, y) is drawn at (offsetX + x*scale, offsetY + y*scale); the gesture handlers,
 * clampOffsets and getCroppedImage all rely on that mapping. Layout must come first, because the
 * view size sets cropRadius, the overlay and the scale limits, and fitImageToView does nothing
 * while either side is zero. saveFile crops, then compresses and writes on a new thread, reporting
 * through OnFileSavedListener.
 */
package com.melnofen.android.collaborate.view;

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

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BbAvatarPickerView extends View
{

    /**
     * Zoom ceiling used when minScale is 1 or less, that is, when the bitmap's shorter side is at
     * least the crop diameter.
     */
    public static final int SCALE_MAX_MULTIPLE = 2;
    /**
     * JPEG quality passed to Bitmap.compress.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    private Bitmap pickedBitmap;
    private Bitmap overlayBitmap;
    private Paint paint;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    private Matrix matrix;

    private float minScale;
    private float maxScale;

    /**
     * Current zoom, kept within [minScale, maxScale] by the pinch handler and by fitImageToView.
     */
    private float scale = 1f;
    private float viewHeight;
    private float viewWidth;

    /**
     * Position of the bitmap's top-left corner in view pixels.
     */
    private float offsetX;
    private float offsetY;

    /**
     * Radius of the hole, a quarter of the view width; 0 until the first layout.
     */
    private int cropRadius = 0;

    /**
     * Time of the latest scaling event; single-finger gestures are ignored for 250 ms after it.
     */
    private long lastScaleTime = 0;

    public enum SaveBitmapResult
    {
        OK, BITMAP_ERROR, FILE_PATH_ERROR
    }

    public interface OnFileSavedListener
    {
        public void onFileSaved(String filePath);
        public void onFileSaveFailed(SaveBitmapResult errorTyp, String filePath);
    }

    public BbAvatarPickerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public BbAvatarPickerView(Context context)
    {
        this(context, null);
    }

    public BbAvatarPickerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initPaint()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
        initGestureListeners();
    }

    /**
     * A null or recycled bitmap is ignored, but the current one is still refitted, so zoom and
     * position reset either way.
     */
    public void setPickedBitmap(Bitmap bm)
    {
        if (bm != null && !bm.isRecycled())
        {
            this.pickedBitmap = bm;
        }
        fitImageToView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only on a real size change, so ordinary relayouts keep the user's pan and zoom.
        if (viewWidth != getWidth() || viewHeight != getHeight())
        {
            viewWidth = getWidth();
            viewHeight = getHeight();

            // The cast applies to viewWidth before the division, so this is integer division: a
            // width of 1083 gives a radius of 270.
            cropRadius = (int) viewWidth / 4;

            // The old overlay has the old size, so it is recycled and rebuilt before the picture
            // is refitted.
            recycleBitmap(overlayBitmap);
            createCropOverlay();
            fitImageToView();
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {

        if (pickedBitmap != null && !pickedBitmap.isRecycled())
        {
            drawPickedBitmap(canvas);
        }
        if (overlayBitmap != null && !overlayBitmap.isRecycled())
        {
            canvas.drawBitmap(overlayBitmap, 0, 0, paint);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The overlay is recycled on detach. It is rebuilt here only if a size is already known;
        // otherwise onLayout builds it.
        if (viewWidth > 0 && viewHeight > 0 && (overlayBitmap == null || overlayBitmap.isRecycled()))
        {
            createCropOverlay();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // This also recycles the caller's bitmap, so after a detach a new bitmap must be set
        // before anything is drawn again; setPickedBitmap ignores the recycled one.
        recycleBitmap(pickedBitmap);
        recycleBitmap(overlayBitmap);
    }

    private void drawPickedBitmap(Canvas canvas)
    {
        // Scale goes into the matrix and the offset into the canvas translation, which gives the
        // mapping offset + x*scale.
        matrix.reset();
        matrix.postScale(scale, scale);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.drawBitmap(pickedBitmap, matrix, paint);
        canvas.restore();
    }

    private void createCropOverlay()
    {

        // A full-view ARGB_8888 layer, so it has an alpha channel for the hole.
        overlayBitmap = Bitmap.createBitmap(Math.round(viewWidth), Math.round(viewHeight), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlayBitmap);

        int ashColor = getResources().getColor(R.color.collab_dark_grey);
        Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setColor(ashColor);
        // About 50% opacity over the picture.
        redPaint.setAlpha(127);
        canvas.drawPaint(redPaint);

        // CLEAR sets pixels to fully transparent, punching the circular hole through the grey
        // layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        canvas.drawCircle(viewWidth / 2, viewHeight / 2, cropRadius, paint);

        // The shared paint also draws both bitmaps in onDraw, so the transfer mode must be removed
        // here or those draws would clear pixels instead of painting them.
        paint.setXfermode(null);
    }

    private void initGestureListeners()
    {

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDoubleTap(MotionEvent e)
            {
                fitImageToView();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float scrollX, float scrollY)
            {

                // scrollX and scrollY are the distance since the previous scroll event, positive
                // when the finger moves left or up, so they are subtracted to make the picture
                // follow the finger.
                offsetX -= scrollX;
                offsetY -= scrollY;

                clampOffsets();

                invalidate();

                return true;
            }
        });

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {

            @Override
            public void onScaleEnd(ScaleGestureDetector detector)
            {
                lastScaleTime = System.currentTimeMillis();
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {

                lastScaleTime = System.currentTimeMillis();

                float s = detector.getScaleFactor();
                float oldScale = scale;

                scale *= s;

                scale = Math.min(Math.max(scale, minScale), maxScale);

                // Keeps the bitmap point under the view center c fixed. That point is (c - offset)
                // / oldScale in bitmap pixels and is put back at c with the new scale. Example: c
                // = 500, offsetX = 100, scale 1 to 2 gives 500 - 400 * 2 = -300. The clamped scale
                // is used, so at a limit the ratio is 1 and the offset stays.
                offsetX = viewWidth / 2 - (viewWidth / 2 - offsetX) * scale / oldScale;
                offsetY = viewHeight / 2 - (viewHeight / 2 - offsetY) * scale / oldScale;

                clampOffsets();

                invalidate();

                return true;
            }
        });

        setOnTouchListener(new OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The scale detector sees every event so it can track pointers going down and up.
                scaleGestureDetector.onTouchEvent(event);

                if (scaleGestureDetector.isInProgress())
                {
                    lastScaleTime = System.currentTimeMillis();
                }
                else if (event.getPointerCount() == 1 && System.currentTimeMillis() > lastScaleTime + 250)
                {
                    gestureDetector.onTouchEvent(event);
                }

                // Every event is consumed, so the view's own onTouchEvent and click handling never
                // run.
                return true;

            }
        });
    }

    private void clampOffsets()
    {
        if (pickedBitmap != null)
        {
            // Keeps the crop square (c ± cropRadius) inside the drawn bitmap. The left edge offset
            // may not pass c - r, and the right edge offset + width*scale may not fall short of c
            // + r. The lower bound is applied last, so it wins if the scaled bitmap is narrower
            // than the square. Example: width 1000, r 250, and a bitmap 800 px wide at scale 1
            // give offsetX in [-50, 250].
            offsetX = Math.max(Math.min(offsetX, viewWidth / 2 - cropRadius), viewWidth / 2 + cropRadius
                    - pickedBitmap.getWidth() * scale);

            offsetY = Math.max(Math.min(offsetY, viewHeight / 2 - cropRadius), viewHeight / 2 + cropRadius
                    - pickedBitmap.getHeight() * scale);
        }
    }

    private void fitImageToView()
    {
        if (pickedBitmap == null || viewHeight <= 0 || viewWidth <= 0)
        {
            return;
        }

        // Smallest zoom at which the bitmap's shorter side still spans the crop diameter.
        minScale = cropRadius * 2f / Math.min(pickedBitmap.getWidth(), pickedBitmap.getHeight());

        // When the bitmap is smaller than the hole at scale 1, the ceiling is the scale that makes
        // its shorter side as wide as the view; otherwise it is SCALE_MAX_MULTIPLE.
        maxScale = minScale > 1 ? viewWidth / Math.min(pickedBitmap.getWidth(), pickedBitmap.getHeight())
                : SCALE_MAX_MULTIPLE;

        // Starts from the scale that fits the whole bitmap inside the view, then clamps it to the
        // limits. Example: view 1000 x 1500, r 250 and a 2000 x 1000 bitmap give minScale 0.5,
        // maxScale 2 and fit 0.5, so scale is 0.5, offsetX 0 and offsetY 500.
        scale = Math.min(Math.max(
                Math.min(viewWidth / pickedBitmap.getWidth(), viewHeight / pickedBitmap.getHeight()), minScale), maxScale);

        // Centers the scaled bitmap; the offsets are not clamped here.
        offsetX = (viewWidth - pickedBitmap.getWidth() * scale) / 2;
        offsetY = (viewHeight - pickedBitmap.getHeight() * scale) / 2;

        invalidate();
    }

    private void recycleBitmap(Bitmap bitmap)
    {
        if (bitmap != null && !bitmap.isRecycled())
        {
            bitmap.recycle();
        }
    }

    public Bitmap getCroppedImage()
    {

        // Returns null if no bitmap has been set.
        if (this.pickedBitmap == null)
        {
            return null;
        }

        Bitmap b = this.pickedBitmap;

        int size = cropRadius * 2;
        // Inverts the draw mapping, x = (screen - offset) / scale, for the crop square's top-left
        // corner, clamped at 0.
        int startX = Math.max(0, (int) ((viewWidth / 2 - cropRadius - offsetX) / scale));
        int startY = Math.max(0, (int) ((viewHeight / 2 - cropRadius - offsetY) / scale));
        // These are the right and bottom coordinates for Rect, not sizes, capped at the bitmap's
        // edge. With the fitImageToView example: startX = (500 - 250 - 0) / 0.5 = 500 and right =
        // min(2000, 500 + 1000) = 1500.
        int width = Math.min(b.getWidth(), startX + (int) (size / scale));
        int height = Math.min(b.getHeight(), startY + (int) (size / scale));

        Rect src = new Rect(startX, startY, width, height);

        // The output is always 200 x 200 whatever the crop size, and the source rectangle is
        // scaled to fill it.
        Bitmap result = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Rect dst = new Rect(0, 0, result.getWidth(), result.getHeight());
        canvas.drawBitmap(b, src, dst, null);
        return result;
    }

	public void saveFile(final OnFileSavedListener listener, final String filePath)
	{
		// Cropping, the path checks and file creation run on the caller's thread. Only compression
		// and writing run on the new thread, so their results reach the listener on that thread.
		final Bitmap bitmap = getCroppedImage();
		if (bitmap == null)
		{
			notifySaveResult(listener, SaveBitmapResult.BITMAP_ERROR, null);
		}
		else
		{
			try
			{
				final File file = new File(filePath);
				final int separatorIndex = filePath.lastIndexOf(File.separator);
				final File fileDir = separatorIndex >= 0 ? new File(filePath.substring(0, separatorIndex))
						: file.getAbsoluteFile().getParentFile();
				if (fileDir.exists() || fileDir.mkdirs())
				{
					// The file must not exist yet: createNewFile returns false for an existing
					// file, which is reported as FILE_PATH_ERROR instead of being overwritten.
					if (file.createNewFile())
					{
						Thread saveThread = new Thread()
						{
							@Override
							public void run()
							{
								BufferedOutputStream out = null;
								try
								{
									out = new BufferedOutputStream(new FileOutputStream(file));
									// The text after the last dot picks the format. A path without
									// a dot yields the whole path, and anything but exactly "png"
									// is written as JPEG.
									int position = filePath.lastIndexOf('.');
									String extension = filePath.substring(position + 1);
									boolean compressed = bitmap.compress(toCompressFormat(extension), DEFAULT_COMPRESS_QUALITY, out);
									out.close();
									notifySaveResult(listener, compressed ? SaveBitmapResult.OK : SaveBitmapResult.BITMAP_ERROR, filePath);
								}
								catch (FileNotFoundException e)
								{
									notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, null);
								}
								catch (IOException e)
								{
									notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, null);
								}
								finally
								{
									if (out != null)
									{
										try
										{
											out.close();

											// The cropped bitmap was made only for this save, so
											// it is recycled once its stream has been opened and
											// closed.
											if (bitmap != null && !bitmap.isRecycled())
											{
												bitmap.recycle();
											}
										}
										catch (IOException e)
										{
											Logr.error(e.getMessage());
										}
									}
								}
							}
						};
						saveThread.start();
					}
					else
					{
						notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, filePath);
					}
				}
				else
				{
					notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, filePath);
				}
			}
			catch (IOException e)
			{
				notifySaveResult(listener, SaveBitmapResult.FILE_PATH_ERROR, null);
			}
		}
	}

    private void notifySaveResult(OnFileSavedListener listener, SaveBitmapResult result, String filePath)
    {
        if (listener != null)
        {
            // Failures always pass null as the path to the listener, whatever path was supplied.
            switch (result)
            {
            case OK:
                listener.onFileSaved(filePath);
                break;
            case BITMAP_ERROR:
                listener.onFileSaveFailed(result, null);
                break;
            case FILE_PATH_ERROR:
                listener.onFileSaveFailed(result, null);
                break;
            default:
                break;
            }
        }
    }

    private Bitmap.CompressFormat toCompressFormat(String name)
    {
        // The comparison is case-sensitive, so "PNG" falls through to JPEG.
        return name.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }
}
