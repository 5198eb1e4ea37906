/*
 * Maps a font family and style to a font file path and turns that path into a Typeface.
 * getTypeFace asks getFontPath for the path, then loads it through FontCache, or falls back to
 * Typeface.DEFAULT when the path is empty. Only the OPEN_SANS family with six of its styles maps
 * to a path; every other family or style gives an empty string.
 */
package com.melnofen.android.plannerdiscovery.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.melnofen.mobile.android.bbfoundation.util.FontCache;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

public class BbFontTypeFaceUtil {
    public static final String OPEN_SANS_REGULAR_FONT_PATH      = "fonts/OpenSans-Regular.ttf";
    public static final String OPEN_SANS_SEMI_BOLD_FONT_PATH    = "fonts/OpenSans-SemiBold.ttf";
    public static final String OPEN_SANS_BOLD_FONT_PATH         = "fonts/OpenSans-Bold.ttf";
    public static final String OPEN_SANS_ITALIC_FONT_PATH       = "fonts/OpenSans-Italic.ttf";
    public static final String OPEN_SANS_SEMI_BOLD_ITALIC_FONT_PATH = "fonts/OpenSans-SemiBold-Italic.ttf";
    public static final String OPEN_SANS_BOLD_ITALIC_FONT_PATH     = "fonts/OpenSans-BoldItalic.ttf";
    public static final String OPEN_SANS_EXTRA_BOLD_FONT_PATH      = "fonts/OpenSans-ExtraBold.ttf";
    public static final String OPEN_SANS_EXTRA_BOLD_ITALIC_FONT_PATH = "fonts/OpenSans-ExtraBoldItalic.ttf";
    public static final String OPEN_SANS_LIGHT_FONT_PATH        = "fonts/OpenSans-Light.ttf";
    public static final String OPEN_SANS_LIGHT_ITALIC_FONT_PATH = "fonts/OpenSans-LightItalic.ttf";

    public static final String NOTO_SERIF_REGULAR_FONT_PATH     = "fonts/NotoSerif-Regular.ttf";
    public static final String NOTO_SERIF_ITALIC_FONT_PATH      = "fonts/NotoSerif-Italic.ttf";
    public static final String NOTO_SERIF_BOLD_FONT_PATH        = "fonts/NotoSerif-Bold.ttf";
    public static final String NOTO_SERIF_BOLD_ITALIC_FONT_PATH = "fonts/NotoSerif-BoldItalic.ttf";

    public static Typeface getTypeFace(Context context, BbKitFontFamily fontFamily, BbKitFontStyle fontStyle){
        String fontStylePath = getFontPath(fontFamily, fontStyle);
        // The length check is how a missing mapping is detected. For example, OPEN_SANS with
        // SEMI_BOLD yields the SemiBold path and a cached font, while any unmapped pair returns
        // Typeface.DEFAULT without calling FontCache.
        return fontStylePath.length() > 0 ? FontCache.getFont(context, fontStylePath) : Typeface.DEFAULT;
    }

    /**
     * Returns an empty string, never null, when nothing matches. Switching on a null family, or on
     * a null style when the family is OPEN_SANS, throws NullPointerException.
     */
    public static String getFontPath(BbKitFontFamily fontFamily, BbKitFontStyle fontStyle){
        String fontStylePath = "";

        switch (fontFamily){
            case OPEN_SANS:
                switch (fontStyle){
                    case REGULAR:
                        fontStylePath = OPEN_SANS_REGULAR_FONT_PATH;
                        break;
                    case SEMI_BOLD:
                        fontStylePath = OPEN_SANS_SEMI_BOLD_FONT_PATH;
                        break;
                    case ITALIC:
                        fontStylePath = OPEN_SANS_ITALIC_FONT_PATH;
                        break;
                    case SEMI_BOLD_ITALIC:
                        fontStylePath = OPEN_SANS_SEMI_BOLD_ITALIC_FONT_PATH;
                        break;
                    case LIGHT:
                        fontStylePath = OPEN_SANS_LIGHT_FONT_PATH;
                        break;
                    case LIGHT_ITALIC:
                        fontStylePath = OPEN_SANS_LIGHT_ITALIC_FONT_PATH;
                        break;
                    // Styles without a listed case leave the path empty, so getTypeFace hands back
                    // the default typeface.
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return fontStylePath;
    }
}
