/*
 * Font families a TypefaceHelper can select; REGULAR has no font file.
 */
package com.melnofen.android.bbkit.font;

public enum FontFamily {
    REGULAR,
    OPEN_SANS,
    NOTO_SERIF,
}
