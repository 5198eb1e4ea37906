package com.melnofen.android.bblearnstream.font;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * TypefaceSpan that applies the given typeface directly in both draw and measure state.
 */
public class BbTypefaceSpanFix extends TypefaceSpan {
	/**
	 * Both overrides apply this typeface, so the family name passed to super does not choose the
	 * font used to draw or measure.
	 */
	public final Typeface typeface;
	
	public BbTypefaceSpanFix(String family, Typeface type) {
		super(family);
		typeface = type;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setTypeface(typeface);
	}
	
	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(typeface);
	}

}
