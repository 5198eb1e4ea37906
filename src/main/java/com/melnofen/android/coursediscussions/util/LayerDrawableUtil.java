package com.melnofen.android.coursediscussions.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.DrawableRes;

/**
 * Icons of hidden or unavailable discussions: the item's icon with the slash drawn over it.
 */
public class LayerDrawableUtil {
    /**
     * LayerDrawable draws later layers on top, so the slash comes second.
     */
    public static Drawable getLayerDrawableUtil(Context context, @DrawableRes int drawableId) {
        Drawable icon = context.getResources().getDrawable(drawableId);
        Drawable slashIcon = context.getResources().getDrawable(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_slash_default_selector);
        return new LayerDrawable(new Drawable[]{icon, slashIcon});
    }
}
