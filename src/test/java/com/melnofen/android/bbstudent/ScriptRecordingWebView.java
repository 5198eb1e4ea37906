package com.melnofen.android.bbstudent;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView, keeping every script a page is handed (evaluateJavascript), not only the last: screens
 * that draw their content in a web page (the journal's entries, a discussion's posts) hand it over that way, and
 * Robolectric runs no page. A test names it in {@code @Config(shadows = ...)} and reads {@link #scripts(WebView)}.
 */
@Implements(WebView.class)
public class ScriptRecordingWebView extends ShadowWebView {
    private final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        synchronized (scripts) {
            scripts.add(script);
        }
        super.evaluateJavascript(script, callback);
    }

    /** The scripts {@code view} was handed, in order, one a line. */
    static String scripts(WebView view) {
        ScriptRecordingWebView shadow = org.robolectric.shadow.api.Shadow.extract(view);
        synchronized (shadow.scripts) {
            return String.join("\n", shadow.scripts);
        }
    }
}
