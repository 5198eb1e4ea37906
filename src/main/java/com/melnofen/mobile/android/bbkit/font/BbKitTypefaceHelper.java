/*
 * Keeps a font family and style pair for a component, fills in a default for whichever half is
 * missing, and runs an optional listener after each update that is not skipped. setFontFamily and
 * setFontStyle both route through setTypeface, so defaulting and notification happen in one place.
 * getTypeface builds a Typeface from the current pair through BbKitFontUtil on every call and
 * turns any exception into null. The static readers convert an int attribute into an enum through
 * fromOrdinal.
 */
package com.melnofen.mobile.android.bbkit.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;

/**
 * Utility class to provide an implementation for {@link BbKitTypefaceInfo}.
 */
public class BbKitTypefaceHelper implements BbKitTypefaceInfo {

    @NonNull public final Context context;
    @Nullable public final Runnable changeListener;

    public BbKitFontFamily fontFamily;
    public BbKitFontStyle fontStyle;

    public BbKitTypefaceHelper(@NonNull Context context, @Nullable Runnable changeListener) {
        this.context = context;
        this.changeListener = changeListener;
    }

    @Nullable
    public static BbKitFontFamily getFontFamilyFromAttrs(@NonNull TypedArray attrs, @StyleableRes int index) {
        // The attribute is read as an int ordinal, and -1 is what fromOrdinal receives when the
        // attribute is not set.
        return BbKitFontFamily.fromOrdinal(attrs.getInt(index, -1));
    }

    @Nullable
    public static BbKitFontStyle getFontStyleFromAttrs(@NonNull TypedArray attrs, @StyleableRes int index) {
        return BbKitFontStyle.fromOrdinal(attrs.getInt(index, -1));
    }

    @Override
    @Nullable
    public BbKitFontFamily getFontFamily() {
        return this.fontFamily;
    }

    @Override
    @Nullable
    public BbKitFontStyle getFontStyle() {
        return this.fontStyle;
    }

    @Override
    @Nullable
    public Typeface getTypeface() {
        try {
            // A null result tells callers such as BbKitTypefaceSpan to fall back to their own
            // typeface handling.
            return BbKitFontUtil.createTypeface(context, this.fontFamily, this.fontStyle);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        setTypeface(fontFamily, this.fontStyle);
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        setTypeface(this.fontFamily, fontStyle);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle) {
        // Avoid triggering unnecessary updates
        if (this.fontFamily == fontFamily && this.fontStyle == fontStyle) {
            return;
        }

        // Use #OPEN_SANS as a default font family
        if (fontFamily == null && fontStyle != null) {
            fontFamily = BbKitFontFamily.OPEN_SANS;
        }

        // Use #REGULAR as a default font style
        if (fontStyle == null && fontFamily != null) {
            fontStyle = BbKitFontStyle.REGULAR;
        }

        // Null for both stays null for both. For example, (null, BOLD) is stored as OPEN_SANS/BOLD
        // and (SOME_FAMILY, null) as SOME_FAMILY/REGULAR.
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;

        // The fields are assigned first, so a listener that calls the getters or getTypeface sees
        // the new pair.
        if (this.changeListener != null) {
            this.changeListener.run();
        }
    }

    public void setTypefaceFromAttrs(@NonNull TypedArray attrs,
            @StyleableRes int fontFamilyAttr, @StyleableRes int fontStyleAttr) {
        // A null array or a negative index logs a warning and leaves the stored pair and listener
        // untouched.
        if (attrs != null && fontFamilyAttr >= 0 && fontStyleAttr >= 0) {
            setTypeface(getFontFamilyFromAttrs(attrs, fontFamilyAttr),
                    getFontStyleFromAttrs(attrs, fontStyleAttr));
        } else {
            Logr.warn("BbKitTypefaceHelper", "Failed to initialize Typeface from attributes");
        }
    }

}
