/*
 * Static wrappers that read strings, plurals, dimensions, drawables and colors from the
 * application-wide Resources, so callers need no Context. Every lookup goes through getResources,
 * which throws IllegalStateException if the application instance is not yet available.
 */
package com.melnofen.android.submissiondetail.util;

import android.content.Context;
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

public class AssessmentResUtil {

    @NonNull
    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    @NonNull
    public static String getQuantityString(@PluralsRes int id, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(id, quantity, formatArgs);
    }

    @NonNull
    public static String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    @Nullable
    public static Drawable getDrawable(@DrawableRes int id) {
        // Resource id 0 is never a real resource, so it maps to null instead of a lookup that
        // would throw.
        if (id == 0) {
            return null;
        }
        return getResources().getDrawable(id);
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // Id 0 returns 0, which as a color int is fully transparent.
        if (id == 0) {
            return 0;
        }
        return getResources().getColor(id);
    }

    public static Resources getResources() {
        final Context context = BbAppKitApplication.getInstance();
        if (context == null) {
            // The message is concatenated without a space, so it reads as the class name directly
            // followed by "only".
            throw new IllegalStateException(AssessmentResUtil.class.getCanonicalName() + "only can be invoked after Application created");
        }
        return context.getResources();
    }
}
