/*
 * Reads strings, plurals, drawables, dimensions and colors from the resources of the running
 * application. Each accessor goes through getResources and getAppContext, so any call made before
 * BbAppKitApplication has an instance throws IllegalStateException.
 */
package com.melnofen.android.assessmentdetail.util;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.BbAppKitApplication;

/**
 * The util class for fetching resources. The i18n string, color resource,
 * and drawable resource are all included here.
 */

public class AssessmentResUtil {
    @NonNull
    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    @NonNull
    public static String getString(
            @StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    @NonNull
    public static String getQuantityString(
            @PluralsRes int id, int quantity, Object... formatArgs) {
        // The quantity picks the plural form for the current locale, and formatArgs fill its
        // placeholders.
        return getResources().getQuantityString(id, quantity, formatArgs);
    }

    @Nullable
    public static Drawable getDrawable(@DrawableRes int drawableId) {
        // A resource id of 0 gives null without a lookup, so a caller can pass an icon id of 0 to
        // mean no image.
        return drawableId == 0 ? null : getResources().getDrawable(drawableId);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    @ColorInt
    public static int getColor(@ColorRes int colorId) {
        // Id 0 returns color 0, which is fully transparent in ARGB, without touching the
        // resources.
        return colorId == 0 ? 0 : getResources().getColor(colorId);
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static Application getAppContext() {
        final BbAppKitApplication app = BbAppKitApplication.getInstance();
        if (app != null) {
            return app;
        }
        throw new IllegalStateException(AssessmentResUtil.class.getCanonicalName() +
                "only can be invoked after Application created");
    }
}
