/*
 * Reads string resources through the application singleton, so callers need no Context. Each
 * getter throws IllegalStateException when called before the application instance exists.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.BbAppKitApplication;

public class ResourceUtil {

    @NonNull
    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    @NonNull
    public static String getString(@StringRes int resId, Object... formatArgs) {
        // The format arguments are forwarded to Resources.getString, which fills the resource's
        // format placeholders.
        return getResources().getString(resId, formatArgs);
    }

    public static Resources getResources() {
        Context context = BbAppKitApplication.getInstance();
        if (context == null) {
            throw new IllegalStateException(ResourceUtil.class.getCanonicalName() + "only can be invoked after Application created");
        }
        return context.getResources();
    }
}
