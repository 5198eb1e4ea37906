/*
 * Captures a screenshot and hands the saved file path to subclasses through onImageSaved.
 * startCapture launches the activity by its ACTION intent. On Lollipop and later the activity asks
 * for MediaProjection consent, mirrors the display into an ImageReader, turns the first frame into
 * a bitmap, saves it as a JPEG and finishes. Below Lollipop, startCapture itself draws the top
 * activity's decor view from its drawing cache and saves it. It then passes the path as an intent
 * extra, which onCreate forwards straight to onImageSaved. startScreenCapture stores the screen
 * size and density in fields that captureScreen later uses for the reader and the virtual display.
 */
package com.melnofen.android.feature.shake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class ScreenshotActivity extends BbActivity {

    /**
     * Intent action used by createIntent; the activity is reached by this action, not by class
     * name.
     */
    public static final String ACTION = "com.melnofen.android.feature.shake.ScreenshotActivity.ACTION";
    /**
     * Request code for the MediaProjection consent result handled in onActivityResult.
     */
    public static final int SCREEN_SHOT = 0x1101;
    private int screenWidth;
    private int screenHeight;
    private int screenDensity;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;

    public static void startCapture(Context context) {
        // On Lollipop and later the capture itself happens inside the launched activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(createIntent());
        } else {
            try {
                // Older releases have no MediaProjection, so the top activity's own view hierarchy
                // is drawn instead.
                Activity topActivity = AppKit.getInstance().getNavigator().getTopActivity();
                if (topActivity != null) {
                    View view = topActivity.getWindow().getDecorView();
                    if (view != null) {
                        // open drawing cache
                        view.setDrawingCacheEnabled(true);
                        // build drawing cache
                        view.buildDrawingCache();
                        // get the cached bitmap
                        Bitmap bmp = view.getDrawingCache();
                        // The cached bitmap is copied at the view's measured size, because the
                        // drawing cache is destroyed right after.
                        Bitmap resultBmp = Bitmap.createBitmap(bmp, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        view.setDrawingCacheEnabled(false);
                        view.destroyDrawingCache();
                        // saveImage returns null on failure, so onImageSaved can then receive a
                        // null path.
                        context.startActivity(createIntent(saveImage(context, resultBmp)));
                        // Returning here skips the failure toast below, which every other path
                        // reaches.
                        return;
                    } else {
                        Logr.error("ScreenshotActivity", "Root view not found, cannot take screenshot.");
                    }
                } else {
                    Logr.error("ScreenshotActivity", "Top activity not found, cannot take screenshot.");
                }
            } catch (Exception e) {
                Logr.error("ScreenshotActivity", "Take screenshot failed.", e);
            }
            Toast.makeText(context, "Cannot take screenshot.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a timestamp-named file. Returns the path, or
     * null if any Throwable occurs.
     */
    public static String saveImage(Context context, Bitmap bitmap) {
        String timeStamp = DateFormat.format("yyyyMMdd_hhmmss", new Date()).toString();
        try {
            String savePath = generateFilePath(context, timeStamp);
            File screenFile = new File(savePath);
            // Creates the screenshot folder if it does not exist yet.
            screenFile.getParentFile().mkdirs();
            FileOutputStream os = new FileOutputStream(screenFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } finally {
                os.close();
            }
            Log.d("ScreenshotActivity", "Successfully saved screenshot to " + savePath);
            return savePath;
        } catch (Throwable e) {
            Log.e("ScreenshotActivity", "Cannot save picture due to: ", e);
            return null;
        }
    }

    @NonNull
    protected static String generateFilePath(Context context, String timeStamp) {
        return StorageUtil.getLocalStoragePath(context) + File.separator + "screenshot"+ File.separator + timeStamp + ".jpg";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startScreenCapture();
        } else {
            // Below Lollipop the image was already saved by startCapture, so the path extra is
            // forwarded and the activity closes at once.
            onImageSaved(getIntent().getStringExtra("param_file_path"));
            finish();
        }
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        // Title for the storage permission dialog shown by the base activity.
        return "We can't take screenshot without storage permission.";
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startScreenCapture(){
        // The display metrics are stored so that captureScreen can size the ImageReader and
        // virtual display to match the screen.
        mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = metrics.densityDpi;
        // The system consent screen answers in onActivityResult with SCREEN_SHOT.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), SCREEN_SHOT);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes go to the base activity untouched.
        if (requestCode == SCREEN_SHOT) {
            if (resultCode == RESULT_OK) {
                // The version check is repeated because captureScreen requires Lollipop.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    captureScreen(intent);
                }
            } else {
                // Consent was denied or cancelled: the user is told, and the activity closes.
                onScreenshotPermissionRequestFailed();
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    protected void onScreenshotPermissionRequestFailed(){
        Toast.makeText(this, "MediaProjectionPermission need to be granted in order for appkit to take screenshot.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] grantedPermissions) {
        // When the base activity reports permissions as granted, the projection request is started
        // on supported releases.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startScreenCapture();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void captureScreen(Intent data) {
        // Turns the granted consent result into a MediaProjection; null means capture cannot go
        // on.
        mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, data);
        if (mediaProjection == null) {
            Log.e("ScreenshotActivity", "MediaProjection is null");
            finish();
        } else {
            // The reader matches the screen size, uses RGBA_8888 and holds at most one image. It
            // is passed on after a 200 ms delay on the io scheduler, then handed back to the main
            // thread.
            Observable.just(ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1))
                    .observeOn(Schedulers.io())
                    .delay(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object reader) {
                            onReaderReady((ImageReader) reader);
                        }

                        public void onReaderReady(final ImageReader imageReader) {
                            // The virtual display mirrors the screen into the reader's surface, so
                            // frames start arriving in the listener.
                            mediaProjection.createVirtualDisplay("ScreenShot", screenWidth, screenHeight, screenDensity,
                                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
                            // The listener runs on a Handler created here on the main thread.
                            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                                @Override
                                public synchronized void onImageAvailable(ImageReader reader) {
                                    // get captured image
                                    Image image = reader.acquireNextImage();
                                    int width = image.getWidth();
                                    int height = image.getHeight();
                                    final Image.Plane[] planes = image.getPlanes();
                                    final ByteBuffer buffer = planes[0].getBuffer();

                                    // every pixel has a certain bit width
                                    // calculate the width of the filled pixels
                                    int pixelStride = planes[0].getPixelStride();
                                    int rowStride = planes[0].getRowStride();
                                    // rowPadding is the bytes per row beyond the real pixels. For
                                    // example, width 1080, pixelStride 4 and rowStride 4352 give
                                    // 32 bytes, so the bitmap is made 1088 px wide to accept the
                                    // raw buffer.
                                    int rowPadding = rowStride - pixelStride * width;
                                    // generate Bitmap
                                    Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                                    bitmap.copyPixelsFromBuffer(buffer);
                                    // Crops the padded bitmap back to the real image width.
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                                    image.close();
                                    // The image is saved and reported first. Closing the reader
                                    // and stopping the projection then ends capture after this
                                    // first frame.
                                    onImageSaved(saveImage(ScreenshotActivity.this, bitmap));
                                    reader.close();
                                    mediaProjection.stop();
                                    finish();
                                }
                            }, new Handler());
                        }
                    });
        }
    }

    public static Intent createIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start the
        // activity.
        return new Intent(ACTION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent createIntent(String filePath) {
        // The path travels in the param_file_path extra that onCreate reads on older releases.
        return new Intent(ACTION).putExtra("param_file_path", filePath).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * New screenshot taken and stored in file path: #filePath.
     * @param filePath file path of the screenshot
     */
    public abstract void onImageSaved(String filePath);
}
