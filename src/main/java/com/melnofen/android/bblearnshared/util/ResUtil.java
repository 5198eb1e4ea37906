/*
 * Returns string resources from the application instance's Resources, so callers need no Context.
 * Every call goes through getResources, which throws IllegalStateException while
 * BbLearnApplication.getInstance() returns null.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;

public class ResUtil {

    @NonNull
    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    @NonNull
    public static String getString(@StringRes int resId, Object... formatArgs) {
        // The format arguments are substituted into the resource string by Resources.getString.
        return getResources().getString(resId, formatArgs);
    }

    /**
     * Obtain the resources from application; throws if the application instance
     * is not available yet.
     */
    public static Resources getResources() {
        Context application = BbLearnApplication.getInstance();
        if (application != null) {
            return application.getResources();
        }
        throw new IllegalStateException(ResUtil.class.getCanonicalName() + "only can be invoked after Application created");
    }

}
