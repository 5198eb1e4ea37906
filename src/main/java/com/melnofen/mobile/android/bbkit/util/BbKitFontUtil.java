/*
 * Maps a font style to a bundled font asset path and loads it through FontCache. Also injects a
 * stylesheet link to the bundled font-face CSS into HTML, so web content can use the same fonts.
 * Defines the kit's standard text sizes as well.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FontCache;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class BbKitFontUtil {
    public static final int FONT_SIZE_X_SMALL = 12;
    public static final int FONT_SIZE_SMALL = 14;
    public static final int FONT_SIZE_MEDIUM = 16;
    public static final int FONT_SIZE_LARGE = 18;
    public static final int FONT_SIZE_X_LARGE = 20;
    public static final int FONT_SIZE_XX_LARGE = 24;
    public static final int FONT_SIZE_XXX_LARGE = 26;
    private static final String TAG = "BbKitFontUtil";

    /**
     * fontFamily is only checked for null and does not affect which file is chosen; the style
     * alone selects the asset.
     */
    public static Typeface createTypeface(@NonNull Context context, @NonNull BbKitFontFamily fontFamily, @NonNull BbKitFontStyle fontStyle) throws RuntimeException {
        String fontNamePath = null;
        try {
            if (fontFamily != null && fontStyle != null) {
                switch (fontStyle) {
                    case BOLD:
                        fontNamePath = "fonts/OpenSans-Bold.ttf";
                        break;
                    case LIGHT:
                        fontNamePath = "fonts/OpenSans-Light.ttf";
                        break;
                    case ITALIC:
                        fontNamePath = "fonts/OpenSans-Italic.ttf";
                        break;
                    case REGULAR:
                        fontNamePath = "fonts/OpenSans-Regular.ttf";
                        break;
                    case SEMI_BOLD:
                        fontNamePath = "fonts/OpenSans-SemiBold.ttf";
                        break;
                    case SEMI_BOLD_ITALIC:
                        fontNamePath = "fonts/OpenSans-SemiBold-Italic.ttf";
                        break;
                    case LIGHT_ITALIC:
                        fontNamePath = "fonts/OpenSans-LightItalic.ttf";
                        break;
                    // A style with no case here, or a null argument, passes a null path to
                    // FontCache.
                    default:
                        fontNamePath = null;
                }
            }
            return FontCache.getFont(context, fontNamePath);
        } catch (RuntimeException error) {
            Logr.debug(TAG, "failed to create Typeface: fontFamily=" + fontFamily + ", fontStyle=" + fontStyle);
            throw error;
        }
    }

    public static String updateFontFileCssLink(String rawHtml) {
        StringBuilder sb = new StringBuilder("<link rel=\"stylesheet\" href=\"");
        sb.append("file:///android_asset/fontface.css\" />");
        String cssLink = sb.toString();
        // Jsoup.parse wraps any input, even a fragment, in html, head and body elements, so there
        // is normally one body and the link is inserted once, just before it. The whole document
        // is serialized back, not only the original fragment.
        org.jsoup.nodes.Document doc = Jsoup.parse(rawHtml);
        Elements bodyContainers = doc.select("body");
        for (Element bodyNode: bodyContainers) {
            bodyNode.before(cssLink);
        }
        return doc.html();
    }
}
