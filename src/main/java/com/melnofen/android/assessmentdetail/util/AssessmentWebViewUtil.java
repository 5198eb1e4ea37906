/*
 * Attaches a touch listener to a WebView that calls the callback when a touch is released without
 * moving, and ignores a null view. The listener returns false, so the WebView still gets each
 * event.
 */
package com.melnofen.android.assessmentdetail.util;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/**
 * Assessment web view utils to monitor touch event.
 */

public class AssessmentWebViewUtil {

    @SuppressLint("ClickableViewAccessibility")
    public static void setWebViewOnClickListener(WebView view, WebViewOnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new WebViewClickTouchListener(listener));
    }

    public interface WebViewOnClickListener {
        void onClick();
    }
}
