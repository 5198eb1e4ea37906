/*
 * Loads typefaces from app assets and keeps the six most recently used in a static cache keyed by
 * asset path, so repeated lookups reuse one Typeface.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class FontCache {
	public static final LruCache typefaceCache = new LruCache(6);

	public static Typeface getFont(Context context, String fontPath) {
		Typeface cachedTypeface = (Typeface) typefaceCache.get(fontPath);
		Typeface typeface;
		if (cachedTypeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(),
					fontPath);
			// A null result is not cached, so the next call for that path tries the asset again.
			if (typeface == null){
				Logr.error("Font not found at fontPath = " + fontPath);
				}
			else 
				typefaceCache.put(fontPath, typeface);
		} else {
			typeface = cachedTypeface;
		}
		return typeface;
	}
}
