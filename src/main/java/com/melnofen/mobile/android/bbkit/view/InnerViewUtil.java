/*
 * Static helper that gives a TextView end ellipsizing by default.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.text.TextUtils;
import android.widget.TextView;

public class InnerViewUtil {
    private InnerViewUtil() {
    }
    public static void setDefaultEllipsize(TextView view) {
        // Skips null views and keeps any ellipsize mode already set, so a view set to START stays
        // START.
        if (null != view && null == view.getEllipsize()) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
