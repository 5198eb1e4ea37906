package com.melnofen.android.BbFoundation.util;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;

/**
 * Utility class for image operations
 *
 */
@Instrumented
public class ImageUtil {
    public static final String TAG = "ImageUtil";

    /**
     * Retrieve the image inside the local storage of the application by file path.
     * The image will be compressed.
     *
     * @param context  and android context
     * @param filePath local image's full file path
     * @param rotate   determine whether rotate bitmap or not
     * @return Bitmap object
     */
    public static Bitmap getBitmap(@NonNull Context context, String filePath, boolean rotate) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(filePath)) {
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
            BitmapFactoryInstrumentation.decodeFile(filePath, opt);
            // Calculate inSampleSize
            //Only downsample images larger than twice the screen size in each dimension.
            int widthPx = DeviceUtil.getScreenWidth(context);
            int heightPx = DeviceUtil.getScreenHeight(context);
            // Downsampling starts only above four times the screen area. Example: a 1080 x 1920
            // screen gives a threshold of 2160 x 3840 = 8,294,400 pixels.
            if ((opt.outWidth * opt.outHeight) > (widthPx * 2 * (heightPx * 2))) {
                // The sample size is measured against the screen size itself, not the doubled
                // threshold.
                opt.inSampleSize = calculateInSampleSize(opt, widthPx, heightPx);
                // Decode bitmap with inSampleSize set
                opt.inJustDecodeBounds = false;
                bitmap = BitmapUtil.decodeBitmap(filePath, opt);
            } else {
                bitmap = BitmapUtil.decodeBitmap(filePath);
            }
            if (rotate) {
                // Only the 90, 180 and 270 degree orientations lead to a rotation; anything else
                // returns 0.
                int rotateAngle = getImageRotateAngleFromExifInterface(filePath);
                //Rotate this bitmap if needed
                if (rotateAngle != 0) {
                    Matrix mat = new Matrix();
                    mat.postRotate(rotateAngle);
                    // Passing true filters the rotated pixels for a smoother result.
                    Bitmap bmpTransformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

                    //Only set if we are rotating. Don't recycle the old bitmap if it didn't rotate
                    if (bmpTransformed != bitmap) {
                        bitmap.recycle();
                        bitmap = bmpTransformed;
                    }
                }
            }
        }

        return bitmap;
    }

    public static Bitmap getBitmap(@NonNull Context context, String filePath) {
        return getBitmap(context, filePath, false);
    }


    public static int calculateInSampleSize(BitmapFactory.Options opt,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = opt.outHeight;
        final int width = opt.outWidth;

        if (height <= reqHeight && width <= reqWidth) {
            return 1;
        }

        // Integer division truncates. Example: a 4000 x 3000 image for 1080 x 1920 gives max(3, 1)
        // = 3. When only one side exceeds its limit, the other ratio may be 0 and the larger one
        // wins.
        return Math.max(width / reqWidth, height / reqHeight);
    }


    /**
     * If input file is image file, when you open image in your local, it may be rotate with exifInterface.
     * If your image rotate has something error, you can reset it by this method
     *
     * @param filePath the image file path
     * @return the rotation angle in degrees, 0 if none or unreadable
     */
    public static int getImageRotateAngleFromExifInterface(String filePath) {
        int rotateAngle = 0;
        try {
            File imageFile = new File(filePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped and transposed orientations are not mapped and also give 0; read errors are
            // logged and return 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;
            }

        } catch (IOException e) {
            Logr.error(TAG + ":" + e.getMessage());
            e.printStackTrace();
        }

        return rotateAngle;
    }
}
