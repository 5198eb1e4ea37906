/*
 * Decodes image files and allocates bitmaps, retrying at a smaller size whenever memory runs out.
 * It also makes a blurred copy of a bitmap with RenderScript. The decode and create helpers call
 * themselves again on OutOfMemoryError, so a caller may get a smaller bitmap than it asked for.
 */
package com.melnofen.mobile.android.bbfoundation.util;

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
public class BitmapUtil {

  public static Bitmap decodeBitmap(String filePath) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    return decodeBitmap(filePath, options);
  }

  public static Bitmap decodeBitmap(String filePath, BitmapFactory.Options options) {
    Bitmap bitmap;
    try {
      bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, options);
    } catch (OutOfMemoryError memErr) {
      // Doubling the sample size halves width and height on each retry: a 4000x3000 image decodes
      // at 4000x3000, then 2000x1500, then 1000x750. The caller's options object is changed in
      // place.
      options.inSampleSize *= 2;
      bitmap = decodeBitmap(filePath, options);
    }
    return bitmap;
  }

  public static Bitmap blurBitmap(Context context, Bitmap bmpOriginal) {
    // ScriptIntrinsicBlur accepts radii up to 25, so this is the strongest blur it allows.
    final float BLUR_RADIUS = 25f;

    Bitmap outputBitmap = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(),
        Bitmap.Config.ARGB_8888);

    RenderScript rs = RenderScript.create(context);
    ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

    final Allocation tmpIn = Allocation.createFromBitmap(rs, bmpOriginal);
    final Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
    theIntrinsic.setRadius(BLUR_RADIUS);
    theIntrinsic.setInput(tmpIn);
    theIntrinsic.forEach(tmpOut);
    tmpOut.copyTo(outputBitmap);
    // The input is recycled here, so the caller must not use bmpOriginal after this call.
    bmpOriginal.recycle();
    rs.destroy();
    return outputBitmap;
  }

  public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
    Bitmap bitmap = null;
    try {
      bitmap = Bitmap.createBitmap(width, height, config);
    } catch (OutOfMemoryError err) {
      // Each retry halves both sides with integer division, so 1001x600 becomes 500x300.
      bitmap = createBitmap(width/2, height/2, config);
    }
    return bitmap;
  }

}
