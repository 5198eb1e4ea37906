package com.melnofen.android.BbKit.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Change the typeface family of the text to which the span is applied.
 *
 * 用于修改特定的span字体
 */
public class BbTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    /**
     * @param family The {@link String} font family for this typeface.
     */
    public BbTypefaceSpan(String family, Typeface typeface) {
        // The family string goes only to the superclass; the typeface decides the rendered font.
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Applied in both draw and measure so the text is laid out and drawn the same way.
        BbTypefaceSpan.applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        BbTypefaceSpan.applyTypeface(paint, typeface);
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = 0;
        if (old != null) {
            oldStyle = old.getStyle();
        }
        // These are the style bits the old typeface had and the new one lacks; old BOLD_ITALIC
        // with new ITALIC leaves BOLD to fake.
        int fake = oldStyle & ~tf.getStyle();
        // fake bold or italic when the new typeface lacks that style
        // an arbitrary 0.25 skew factor is used to fake italic
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
