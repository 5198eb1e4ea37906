/*
 * Decodes an image file into a Bitmap no larger than the screen needs, and can turn it upright
 * using its EXIF orientation. getBitmap first reads only the image bounds. When the image is far
 * bigger than the screen, it uses calculateInSampleSize to pick a sampling factor. It then decodes
 * through BitmapUtil and, if asked, rotates by the angle from
 * getImageRotateAngleFromExifInterface.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;

/**
 * <p>
 * Image util to help with image process functions.
 * </p>
 * 
 */
@Instrumented
public class ImageUtil {

    /**
     * Fetch bitmap from local url
     * 
     * @param context
     * @param path
     * @return
     */
    public static Bitmap getBitmap(@NonNull Context context, String path) {
    	return getBitmap(context, path, false);
    }
    
    public static Bitmap getBitmap(@NonNull Context context, String path, boolean calculateScalingSize) {

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Extract meta data from bitmap
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding no pixels are allocated; only outWidth and outHeight are
        // filled, which is all the size test below needs.
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(path, options);
        final int reqWidth = DeviceUtil.getScreenWidth(context);
		final int reqHeight = DeviceUtil.getScreenHeight(context);
        Bitmap src = null;
        // Sampling applies only when the pixel count exceeds four screen areas. On a 1080x1920
        // screen, a 4000x3000 photo has 12,000,000 pixels against 8,294,400, so it is sampled,
        // while a 3000x2000 image (6,000,000) is decoded at full size.
        if (options.outWidth * options.outHeight > (2 * reqHeight) * (2 * reqWidth)) {
        	options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            src = BitmapUtil.decodeBitmap(path, options);
        } else {
            src = BitmapUtil.decodeBitmap(path);
        }
        
        // When true, the decoded bitmap is rotated by its EXIF angle; no resizing happens in this
        // block.
        if (calculateScalingSize) {
			int imageRotateAngle = getImageRotateAngleFromExifInterface(path);
			if (imageRotateAngle != 0) {
				Matrix rotateMatrix = new Matrix();
				rotateMatrix.postRotate(imageRotateAngle);
				Bitmap dstBmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), rotateMatrix, true);
				// createBitmap can return the source itself, so the source is recycled only when a
				// new bitmap was made.
				if (dstBmp != src) {
					src.recycle();
				}
				
				return dstBmp;
			}
		}
		
		return src;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Integer division truncates and the larger ratio wins. A 4000x3000 image against
        // 1080x1920 gives widthRatio 3 and heightRatio 1, so inSampleSize is 3; an image that fits
        // gets 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = height / reqHeight;
            final int widthRatio = width / reqWidth;

            // Choose the largest ratio as inSampleSize value
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }

	public static int getImageRotateAngleFromExifInterface(String imagePath) {
		try {
			File image = new File(imagePath);
			ExifInterface exif = new ExifInterface(image.getAbsolutePath());
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// any other value will just return 0
			switch (orientation) {
				// Only the plain 90, 180 and 270 degree orientations map to an angle. Flipped or
				// transposed orientations, a missing tag and an unreadable file all give 0.
				case ExifInterface.ORIENTATION_ROTATE_90: {
					return 90;
				}
				case ExifInterface.ORIENTATION_ROTATE_180: {
					return 180;
				}
				case ExifInterface.ORIENTATION_ROTATE_270: {
					return 270;
				}
			}
		} catch (IOException e) {
			Logr.error(ImageUtil.class.getSimpleName(), "Exception caught", e);
		}

		return 0;
	}
}
