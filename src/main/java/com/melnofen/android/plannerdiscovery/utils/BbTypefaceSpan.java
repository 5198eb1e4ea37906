/*
 * Applies a given Typeface to text through a span, setting it on the paint for both drawing and
 * measuring so that measured widths match what is drawn.
 */
package com.melnofen.android.plannerdiscovery.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class BbTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    /**
     * Constructs a {@link BbTypefaceSpan} from a family name and {@link Typeface}.
     */
    public BbTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Styles the paint had but the new typeface lacks are faked. For example, old BOLD_ITALIC
        // (3) over an ITALIC face (2) gives 3 & ~2 = 1, so only bold is simulated.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
