/*
 * Wraps two accessibility calls. announceText speaks text through the given view, but logs an
 * error and returns when the view is null or the text is empty. isAccessibilityEnabled reports
 * whether the system AccessibilityManager is enabled.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class AccessibilityUtil {

    /**
     * To announce text if accessibility is on.
     * @param view View class
     * @param text Message.
     */
    public static void announceText(@Nullable View view, @Nullable CharSequence text) {
        if (view == null || TextUtils.isEmpty(text)) {
            Logr.error("Attempt to speak announcement through accessibility manager, but the view or text was empty.");
            return;
        }
        view.announceForAccessibility(text);
    }

    public static boolean isAccessibilityEnabled(@NonNull Context context) {
        return context.getSystemService(AccessibilityManager.class).isEnabled();
    }
}
