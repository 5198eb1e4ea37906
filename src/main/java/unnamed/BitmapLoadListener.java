/*
 * Image-loading listener that keeps the bitmap of the last completed load in a public field. The
 * field is null until a load completes, and each later completion overwrites it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * {@link SimpleImageLoadingListener} to extract the loaded {@link Bitmap}.
 */
public final class BitmapLoadListener extends SimpleImageLoadingListener {
  public Bitmap loadedBitmap;

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      loadedBitmap = loadedImage;
  }
}
