package com.melnofen.android.bbkit.view;

import android.graphics.Typeface;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;

/**
 * Contract for text views whose font is chosen by family and style. getTypeface has the same
 * signature as the TextView method, so TextView subclasses meet it without extra code.
 */
public interface BbTextWithTypeface {

    /**
     * get font family for current view
     * @return fontFamily {@link com.melnofen.android.bbkit.font.FontFamily}
     */
    public FontFamily getFontFamily();

    /**
     * get font style for current view
     * @return fontStyle {@link com.melnofen.android.bbkit.font.FontStyle}
     */
    public FontStyle getFontStyle();

    /**
     * set font family
     * @param  fontFamily {@link com.melnofen.android.bbkit.font.FontFamily}
     */
    public void setFontFamily(FontFamily fontFamily);

    /**
     * set a particular font with given font family and font style
     * @param  fontFamily {@link com.melnofen.android.bbkit.font.FontFamily}
     * @param  fontStyle {@link com.melnofen.android.bbkit.font.FontStyle}
     */
    public void setFontFamilyAndStyle(FontFamily fontFamily, FontStyle fontStyle);

    /**
     * set a particular font style
     * @param  fontStyle {@link com.melnofen.android.bbkit.font.FontStyle}
     */
    public void setFontStyle(FontStyle fontStyle);

    /**
     * get current typeface for a TextView
     * @return {@link android.graphics.Typeface}
     */
    public Typeface getTypeface();

}
