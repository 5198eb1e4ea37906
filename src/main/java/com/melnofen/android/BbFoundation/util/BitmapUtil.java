package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class BitmapUtil
{
    //[------------------------------------------------------------------------------]// UTILITY_FUNCTIONS
    /**
     * Safe method for decoding bitmap images. If an error occurs while decoding, then it
     * attempts to decode done with a lower bit map size.
     * @param path Path to bitmap file.
     * @return A bitmap based on the bitmap found in the file path.
     */
    public static Bitmap decodeBitmap(String path)
    {
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inSampleSize = 1; // Full size; halved on each out-of-memory retry

        return decodeBitmap(path, bitmapFactoryOptions);
    }

    /**
     * Safe method for decoding bitmap images. If an error occurs while decoding, then it
     * attempts to decode done with a lower bit map size.
     * @param path Path to bitmap file.
     * @param options Bitmap options
     * @return A bitmap based on the bitmap found in the file path.
     */
    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options)
    {
        Bitmap bitmapImage = null;
        try
        {
            // A file that cannot be decoded yields null. Only OutOfMemoryError triggers a retry.
            bitmapImage = BitmapFactoryInstrumentation.decodeFile(path, options);
        }
        catch (OutOfMemoryError e) {
            // Retry with a smaller bitmap.
            options.inSampleSize = options.inSampleSize * 2;
            // Each OutOfMemoryError doubles inSampleSize (1, 2, 4, ...) and decodes again. The
            // caller's options object is changed in place.
            bitmapImage = decodeBitmap(path, options);
        }

        return bitmapImage;
    }

    /**
     * Safe method for creating bitmap images. If an error occurs while creating the bitmap, then it
     * attempts to create it again with a lower bit map size.
     * @param width Bitmap png image width in pixels.
     * @param height Bitmap png image height in pixels.
     * @param conf {@link Bitmap.Config } for the png image.
     * @return A bitmap created from the png image, width/height and {@link Bitmap.Config } provided.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config conf)
    {
        Bitmap bitmap = null;
        try
        {
            bitmap = Bitmap.createBitmap(width, height, conf);
        }
        catch (OutOfMemoryError e)
        {
            // Halves both sides on each OutOfMemoryError, so 800x600 can come back as 400x300;
            // callers must read the returned size. A side of 1 halves to 0, which
            // Bitmap.createBitmap rejects.
            bitmap = createBitmap(width / 2, height / 2, conf);
        }
        return bitmap;
    }

    /**
     * Blurs a specific bitmap, returns new blurred bitmap.
     * Makes the original bitmap been recycled.
     * @param context Context is necessary because of RenderScript.
     * @param originalBitmap Original bitmap to be blurred.
     * @return Blurred bitmap.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap blurBitmap(Context context, Bitmap originalBitmap)
    {
        // Output matches the source size in ARGB_8888, the 4-byte layout that the U8_4 blur
        // element works on.
        Bitmap output = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation input = Allocation.createFromBitmap(rs, originalBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(rs, output);

        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        final float kBlurRadius = 25.0f;
        theIntrinsic.setRadius(kBlurRadius);
        theIntrinsic.setInput(input);
        theIntrinsic.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        // The source is recycled here, so callers must not touch originalBitmap afterwards. The
        // RenderScript context is destroyed only after the result has been copied out.
        originalBitmap.recycle();
        rs.destroy();
        return output;
    }

    //[------------------------------------------------------------------------------]//
}
