/*
 * Weights and slants; NOTO_SERIF maps several onto its four files.
 */
package com.melnofen.android.bbkit.font;

public enum FontStyle {
    REGULAR,
    SEMI_BOLD,
    LIGHT,
    ITALIC,
    BOLD,
    BOLD_ITALIC,
    LIGHT_ITALIC,
    EXTRA_BOLD,
    EXTRA_BOLD_ITALIC,
    SEMI_BOLD_ITALIC
}
