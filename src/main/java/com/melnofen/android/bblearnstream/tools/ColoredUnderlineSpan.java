/*
 * Character span that draws an underline in its own color and thickness by calling
 * TextPaint.setUnderlineText(int, float) through reflection. When that call fails, it falls back
 * to the paint's ordinary underline.
 */
package com.melnofen.android.bblearnstream.tools;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.lang.reflect.Method;

public final class ColoredUnderlineSpan extends CharacterStyle implements
    UpdateAppearance {
  public final int color;
  public final float underlineThickness;

  public ColoredUnderlineSpan(int color) {
    this(color, 2f);
  }

  public ColoredUnderlineSpan(int color, float underlineThickness) {
    this.color = color;
    this.underlineThickness = underlineThickness;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    try {
      // Hidden API; fall back to a plain underline when it is not available
      Method setUnderlineText = TextPaint.class.getMethod("setUnderlineText",
          new Class[] { Integer.TYPE, Float.TYPE });
      // Any failure in the lookup or the invocation lands in the catch, where both color and
      // thickness are ignored.
      setUnderlineText.invoke(ds, this.color, Float.valueOf(this.underlineThickness));
    } catch (Exception e) {
      ds.setUnderlineText(true);
    }
  }
}
