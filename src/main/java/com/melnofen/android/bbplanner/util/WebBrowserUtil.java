package com.melnofen.android.bbplanner.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Opens partner and job pages in a browser tab on top of the app (a custom tab that shows the
 * page title), so the planner stays where it was.
 */
public final class WebBrowserUtil {
    private static final String TAG = "WebBrowserUtil";

    private WebBrowserUtil() {
    }

    /**
     * An empty url is ignored. The title is the name the caller shows for the page; the tab
     * displays the page's own title.
     */
    public static void openInnerWebBrowser(Context context, String url, String title) {
        if (context == null || StringUtil.isEmpty(url)) {
            Logr.error(TAG, "Can't open the page " + title + ": url = " + url);
            return;
        }
        CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).build();
        if (!(context instanceof android.app.Activity)) {
            tabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            tabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            Logr.error(TAG, "No browser for " + url);
        }
    }
}
