/*
 * Loads Typefaces from app assets and keeps them in a shared LRU cache keyed by asset path, so
 * later calls for the same path reuse the loaded Typeface instead of creating it again.
 */
package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * This is a caching class for optimize performance of create Typeface.
 *
 */
public class FontCache {

    /**
     * The cache holds at most 12 fonts, since each entry counts as one; caching a thirteenth path
     * evicts the least recently used one.
     */
    public static LruCache<String, Typeface> fontCache = new LruCache<>(12);

    public static Typeface getFont(Context context, String fontPath) {
        Typeface font = fontCache.get(fontPath);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), fontPath);
            if(font == null) {
                Logr.error("Font not found at fontPath = " + fontPath);
            } else {
                fontCache.put(fontPath, font);
            }
        }
        return font;
    }
}
