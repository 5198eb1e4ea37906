/*
 * Holds the kit's palette as opaque ARGB color ints, parses "#RRGGBB" and "#AARRGGBB" strings into
 * color ints, and tells whether a color belongs to the grading scale.
 */
package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.ColorInt;

public final class BbKitColorUtil {

    /**
     * Every constant in this palette has alpha FF, meaning fully opaque.
     */
    @ColorInt
    public static final int BG_GREY = 0xFFF8F8F8;

    @ColorInt
    public static final int BLUE = 0xFF157AFB;

    @ColorInt
    public static final int BLACK = 0xff000000;

    @ColorInt
    public static final int BLUE_GREEN = 0xFF14C6CC;

    @ColorInt
    public static final int BRIGHT_BLUE = 0xFF26D7FD;

    @ColorInt
    public static final int DARK_BLUE = 0xFF2075A3;

    @ColorInt
    public static final int DARK_GREY = 0xFF262626;

    @ColorInt
    public static final int DARK_LINK_BLUE = 0xFF2073A1;

    @ColorInt
    public static final int DARK_PURPLE = 0xFF812D96;

    @ColorInt
    public static final int DIVIDER_GREY = 0xFFCDCDCD;

    @ColorInt
    public static final int GHOST_GREY = 0xFF767676;

    @ColorInt
    public static final int GRADING_BRIGHT_ORANGE = 0xFFFF9600;

    @ColorInt
    public static final int GRADING_GREEN = 0xFF39E379;

    @ColorInt
    public static final int GRADING_RED = 0xFFFF4A36;

    @ColorInt
    public static final int GRADING_YELLOW = 0xFFFFE300;

    @ColorInt
    public static final int GRADING_YELLOW_GREEN = 0xFFCDEE4B;

    @ColorInt
    public static final int HOVER_GREY = 0xFFF0F0F0;

    @ColorInt
    public static final int LIGHT_GREY = 0xFFE5E5E5;

    @ColorInt
    public static final int LIGHT_LINK_BLUE = 0xFF2C9EDE;

    @ColorInt
    public static final int LIGHT_ON_DARK_GREY = 0xFF8C8C8C;

    @ColorInt
    public static final int LIGHT_PINK = 0xFFFEF7F7;

    @ColorInt
    public static final int LIGHT_PURPLE = 0xFFFBF4FC;

    @ColorInt
    public static final int LIME = 0xFF80F56B;

    @ColorInt
    public static final int MAGENTA = 0xFFCC14AE;

    @ColorInt
    public static final int MIDDLE_GREY = 0xFF666666;

    @ColorInt
    public static final int PINK = 0xFFFF5991;

    @ColorInt
    public static final int PURPLE = 0xFFC56FD5;

    @ColorInt
    public static final int RED_ORANGE = 0xFFFF6600;

    @ColorInt
    public static final int TAB_HIGHLIGHT_BLUE = 0xFF006DC7;

    @ColorInt
    public static final int TAB_HIGHLIGHT_LIGHT_BLUE = 0xFF2F8DF7;

    @ColorInt
    public static final int TEAL = 0xFF85F3DA;

    @ColorInt
    public static final int WHITE = 0xffffffff;

    /**
     * Same value as GRADING_YELLOW, so isGradingColors also returns true for YELLOW.
     */
    @ColorInt
    public static final int YELLOW = 0xFFFFE300;

    @ColorInt
    public static final int AX_GREEN = 0xFF007D2C;
    @ColorInt
    public static final int AX_RED = 0xFFC23E37;

    /**
     * Gets a color int for the given color string presentation.
     * Support:
     * #RRGGBB: full opaque color for RR, GG, BB color bits
     * #AARRGGBB: AA alpha, RR red, GG green, BB blue
     * color string shall match "#[0-9A-Fa-f]{6}" or "#[0-9A-Fa-f]{8}"
     *
     * @param colorString      color string
     * @return                 color int
     * @throws IllegalArgumentException if the colorString doesn't match #RRGGBB or #AARRGGBB pattern
     */
    public static int createColor(String colorString) throws IllegalArgumentException {
        // The literal text "null", in any letter case, is rejected with the same message as a null
        // reference.
        if (colorString == null || "null".equalsIgnoreCase(colorString)) {
            throw new IllegalArgumentException("color string \"" + colorString + "\" can not match #RRGGBB or #AARRGGBB!");
        }

        // Exactly 6 or 8 hex digits must follow '#'; "#FFF", or a string without the leading '#',
        // throws.
        boolean opaque = colorString.matches("#[0-9A-Fa-f]{6}");
        if (!opaque && !colorString.matches("#[0-9A-Fa-f]{8}")) {
            throw new IllegalArgumentException("color string \"" + colorString + "\" can not match #RRGGBB or #AARRGGBB!");
        }

        String hex = colorString.substring(1, colorString.length());
        // Parsed as a long because eight digits such as "80FF0000" exceed the int range. intValue
        // keeps the low 32 bits, so the result is the negative int 0x80FF0000.
        int color = Long.valueOf(hex,16).intValue();
        if (opaque) {
            // Six digits leave alpha at zero, so full alpha is OR-ed in: "#FF0000" parses to
            // 0x00FF0000 and becomes 0xFFFF0000.
            color |= 0xff000000;
        }
        return color;
    }

    /**
     * Tells the given @ColorInt is one of grading scale colors.
     */
    public static boolean isGradingColors(@ColorInt int color) {
        // DARK_GREY counts as a grading color alongside the five GRADING_ values. Any other value
        // returns false, including a non-opaque variant of these colors.
        switch (color) {
            case DARK_GREY:
            case GRADING_GREEN:
            case GRADING_YELLOW_GREEN:
            case GRADING_YELLOW:
            case GRADING_RED:
            case GRADING_BRIGHT_ORANGE:
                return true;
        }
        return false;
    }
}
