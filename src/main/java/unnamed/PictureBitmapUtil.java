/*
 * Renders a recorded Picture into a new Bitmap through Bitmap.createBitmap(Picture).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

import androidx.annotation.DoNotInline;

public abstract class PictureBitmapUtil {
   @DoNotInline
   public static Bitmap toBitmap(Picture picture) {
      return Bitmap.createBitmap(picture);
   }
}
