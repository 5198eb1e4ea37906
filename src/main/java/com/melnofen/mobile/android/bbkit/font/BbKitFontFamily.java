package com.melnofen.mobile.android.bbkit.font;

import androidx.annotation.Nullable;

/**
 * Font families of the kit. The ordinal is the value of the bbkitFontFamily attribute enum, so
 * {@link #fromOrdinal(int)} turns a styled attribute back into a family.
 */
public enum BbKitFontFamily {
    OPEN_SANS;

    /**
     * Returns the family with the given ordinal, or null when it is out of range (-1 is what an
     * unset attribute gives).
     */
    @Nullable
    public static BbKitFontFamily fromOrdinal(int ordinal) {
        BbKitFontFamily[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }
}
