package com.melnofen.mobile.android.bbkit.font;

import androidx.annotation.Nullable;

/**
 * Font styles of the kit. The ordinal is the value of the bbkitFontStyle attribute enum, so
 * {@link #fromOrdinal(int)} turns a styled attribute back into a style.
 */
public enum BbKitFontStyle {
    REGULAR,
    SEMI_BOLD,
    LIGHT,
    ITALIC,
    BOLD,
    LIGHT_ITALIC,
    SEMI_BOLD_ITALIC;

    /**
     * Returns the style with the given ordinal, or null when it is out of range (-1 is what an
     * unset attribute gives).
     */
    @Nullable
    public static BbKitFontStyle fromOrdinal(int ordinal) {
        BbKitFontStyle[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }
}
