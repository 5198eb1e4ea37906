/*
 * Maps a font family and style to a font file path and loads it as a Typeface through FontCache.
 * getFontPath holds the whole mapping: OPEN_SANS has a file for each FontStyle, NOTO_SERIF shares
 * four files among all ten styles, and any other family yields an empty path. getTypeFace treats
 * that empty path as the signal to return the platform default typeface instead of loading a file.
 */
package com.melnofen.android.bbkit.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.mobile.android.bbfoundation.util.FontCache;

/**
 * Utility class for bb fonts
 */
public class BbFontTypeFaceUtil {

    // Font Assets
    public static final String OPEN_SANS_REGULAR_FONT_PATH                  = "fonts/OpenSans-Regular.ttf";
    public static final String OPEN_SANS_SEMI_BOLD_FONT_PATH                = "fonts/OpenSans-SemiBold.ttf";
    public static final String OPEN_SANS_LIGHT_FONT_PATH                    = "fonts/OpenSans-Light.ttf";
    public static final String OPEN_SANS_ITALIC_FONT_PATH                   = "fonts/OpenSans-Italic.ttf";
    public static final String OPEN_SANS_BOLD_FONT_PATH                     = "fonts/OpenSans-Bold.ttf";
    public static final String OPEN_SANS_BOLD_ITALIC_FONT_PATH              = "fonts/OpenSans-BoldItalic.ttf";
    public static final String OPEN_SANS_LIGHT_ITALIC_FONT_PATH             = "fonts/OpenSans-LightItalic.ttf";
    public static final String OPEN_SANS_EXTRA_BOLD_FONT_PATH               = "fonts/OpenSans-ExtraBold.ttf";
    public static final String OPEN_SANS_EXTRA_BOLD_ITALIC_FONT_PATH        = "fonts/OpenSans-ExtraBoldItalic.ttf";
    public static final String OPEN_SANS_SEMI_BOLD_ITALIC_FONT_PATH        = "fonts/OpenSans-SemiBold-Italic.ttf";

    /**
     * Only these four NOTO_SERIF files exist, so getFontPath maps the remaining styles onto them.
     */
    public static final String NOTO_SERIF_REGULAR_FONT_PATH                 = "fonts/NotoSerif-Regular.ttf";
    public static final String NOTO_SERIF_BOLD_FONT_PATH                    = "fonts/NotoSerif-Bold.ttf";
    public static final String NOTO_SERIF_ITALIC_FONT_PATH                  = "fonts/NotoSerif-Italic.ttf";
    public static final String NOTO_SERIF_BOLD_ITALIC_FONT_PATH             = "fonts/NotoSerif-BoldItalic.ttf";

    /**
     * Get the path to the ttf file
     * @param family the font family
     * @param style the font style within the font family
     * @return a path to the ttf file for the font and style or empty string if no valid combination is found
     */
    @NonNull
    public static String getFontPath(final FontFamily family, final FontStyle style) {
        // Switching on a null family or style throws NullPointerException, so callers must pass
        // non-null values. The REGULAR family reaches the empty outer default.
        switch(family) {
            case OPEN_SANS: {
                switch(style) {
                    case REGULAR:         return OPEN_SANS_REGULAR_FONT_PATH;
                    case SEMI_BOLD:       return OPEN_SANS_SEMI_BOLD_FONT_PATH;
                    case LIGHT:           return OPEN_SANS_LIGHT_FONT_PATH;
                    case ITALIC:          return OPEN_SANS_ITALIC_FONT_PATH;
                    case BOLD:            return OPEN_SANS_BOLD_FONT_PATH;
                    case BOLD_ITALIC:     return OPEN_SANS_BOLD_ITALIC_FONT_PATH;
                    case LIGHT_ITALIC:    return OPEN_SANS_LIGHT_ITALIC_FONT_PATH;
                    case EXTRA_BOLD:      return OPEN_SANS_EXTRA_BOLD_FONT_PATH;
                    case EXTRA_BOLD_ITALIC:   return OPEN_SANS_EXTRA_BOLD_ITALIC_FONT_PATH;
                    case SEMI_BOLD_ITALIC:    return OPEN_SANS_SEMI_BOLD_ITALIC_FONT_PATH;
                    // Covers any FontStyle constant not listed above, returning the empty path so
                    // the caller falls back to the default typeface.
                    default:                  return "";
                }

            }
            case NOTO_SERIF: {
                switch(style) {
                    case REGULAR:         return NOTO_SERIF_REGULAR_FONT_PATH;
                    case ITALIC:          return NOTO_SERIF_ITALIC_FONT_PATH;
                    // Styles without a NotoSerif file take the closest one: SEMI_BOLD and LIGHT
                    // use Regular, EXTRA_BOLD uses Bold, LIGHT_ITALIC and SEMI_BOLD_ITALIC use
                    // Italic, and EXTRA_BOLD_ITALIC uses BoldItalic.
                    case SEMI_BOLD:       return NOTO_SERIF_REGULAR_FONT_PATH;
                    case LIGHT:           return NOTO_SERIF_REGULAR_FONT_PATH;
                    case BOLD:            return NOTO_SERIF_BOLD_FONT_PATH;
                    case BOLD_ITALIC:     return NOTO_SERIF_BOLD_ITALIC_FONT_PATH;
                    case LIGHT_ITALIC:    return NOTO_SERIF_ITALIC_FONT_PATH;
                    case EXTRA_BOLD:      return NOTO_SERIF_BOLD_FONT_PATH;
                    case EXTRA_BOLD_ITALIC: return NOTO_SERIF_BOLD_ITALIC_FONT_PATH;
                    case SEMI_BOLD_ITALIC:  return NOTO_SERIF_ITALIC_FONT_PATH;
                    default:                return "";
                }
            }
            // REGULAR, and any other family without files, arrives here and leaves the outer
            // switch to return the empty path.
            default: {
                // fall through
            }
        }
        return "";
    }

    /**
     * Get Typeface from a given family and style
     * @param context a context
     * @param family a font family
     * @param style a font style within the font family
     * @return a Typeface representing the font and style
     */
    public static Typeface getTypeFace(final Context context, final FontFamily family, final FontStyle style) {
        @NonNull final String fontPath = getFontPath(family, style);
        // An empty path means there is no file for the pair, so the platform default is returned.
        // For example, (REGULAR, BOLD) gives "" and Typeface.DEFAULT with no bold applied, while
        // (NOTO_SERIF, SEMI_BOLD) loads NotoSerif-Regular.ttf through FontCache.
        return fontPath.length() > 0 ? FontCache.getFont(context, fontPath) : Typeface.DEFAULT;
    }
}
