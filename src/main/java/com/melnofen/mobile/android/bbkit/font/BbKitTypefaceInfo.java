package com.melnofen.mobile.android.bbkit.font;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

/**
 * Something drawn with a kit font: it holds a font family and a font style and gives the
 * {@link Typeface} they make.
 */
public interface BbKitTypefaceInfo {

    @Nullable
    BbKitFontFamily getFontFamily();

    @Nullable
    BbKitFontStyle getFontStyle();

    @Nullable
    Typeface getTypeface();

    void setFontFamily(@Nullable BbKitFontFamily fontFamily);

    void setFontStyle(@Nullable BbKitFontStyle fontStyle);

    void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle);
}
