/*
 * Pairs a drawable resource id with a string resource id for the icon's content description. Both
 * are fixed at construction and read either through the public fields or through the getters.
 */
package com.melnofen.mobile.android.bbkit.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Drawable and content description resources of an icon.
 */
public class IconRes {
    @DrawableRes
    public final int drawableId;
    @StringRes
    public final int contentDescriptionId;

    public IconRes(@DrawableRes int drawableId, @StringRes int contentDescriptionId) {
        this.drawableId = drawableId;
        this.contentDescriptionId = contentDescriptionId;
    }

    @StringRes
    public int getContentDescriptionId() {
        return contentDescriptionId;
    }

    @DrawableRes
    public int getDrawableId() {
        return drawableId;
    }
}
