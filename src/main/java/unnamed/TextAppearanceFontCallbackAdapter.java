/*
 * Font callback that links resource font loading to a Material TextAppearance. It records the
 * outcome on the appearance, marks the font as resolved and passes the result to the wrapped
 * callback.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceFontCallbackAdapter extends ResourcesCompat.FontCallback {
    public final TextAppearanceFontCallback callback;
    public final TextAppearance appearance;

    public TextAppearanceFontCallbackAdapter(TextAppearance appearance, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        // The font is marked resolved even on failure, so the appearance counts as settled either
        // way; the failure reason code is passed on unchanged.
        this.appearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(i);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The loaded typeface is restyled with the appearance's text style before being stored and
        // passed on, with false as the second argument.
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        this.appearance.fontResolved = true;
        this.callback.onFontRetrieved(this.appearance.font, false);
    }
}
