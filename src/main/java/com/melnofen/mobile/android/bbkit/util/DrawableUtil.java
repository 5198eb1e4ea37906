package com.melnofen.mobile.android.bbkit.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers.
 */
public class DrawableUtil {

    /**
     * Tints the drawable with the color (a resolved color value). The drawable is mutated first,
     * so other users of the same resource keep their color.
     */
    public static void applyTint(Drawable drawable, int color) {
        if (drawable == null) {
            return;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
    }
}
