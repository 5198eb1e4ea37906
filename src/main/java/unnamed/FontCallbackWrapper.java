/*
 * Wraps a font callback so that a retrieved typeface is first applied to the paint's measuring
 * state through the text appearance, and only then passed on, so the wrapped callback sees an
 * already updated paint. Failures are forwarded unchanged with their reason code, leaving the
 * paint untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallbackWrapper extends TextAppearanceFontCallback {
   public final Context context;
   public final TextPaint paint;
   public final TextAppearanceFontCallback callback;
   public final TextAppearance appearance;

   public FontCallbackWrapper(TextAppearance textAppearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      super();
      this.appearance = textAppearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      this.callback.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
      Context context = this.context;
      TextPaint paint = this.paint;
      // Must run before forwarding: a callback that measures text right away would otherwise use
      // the old typeface's metrics.
      this.appearance.updateTextPaintMeasureState(context, paint, typeface);
      this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
   }
}
