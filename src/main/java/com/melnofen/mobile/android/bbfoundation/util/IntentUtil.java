package com.melnofen.mobile.android.bbfoundation.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Starts activities of other apps: the browser for a web address and the store for the app's
 * own listing.
 */
public class IntentUtil {

    private static final String TAG = "IntentUtil";
    private static final String MARKET_DETAILS_URL = "market://details?id=";
    private static final String STORE_DETAILS_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Whether some activity on the device handles the intent, so that starting it cannot fail
     * with an ActivityNotFoundException.
     */
    public static boolean checkIntentSafety(Intent intent, Context context) {
        if (intent == null || context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        return !packageManager.queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean openWebUrl(Context context, String url) {
        if (StringUtil.isEmpty(url)) {
            Logr.warn(TAG, "No url to open");
            return false;
        }
        return openWebUrl(context, Uri.parse(url));
    }

    /**
     * Opens the address in the app that views it (the browser for a web address). Returns whether
     * an app was started for it.
     */
    public static boolean openWebUrl(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        return startView(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the app's own listing in the store app, or on the store's web site without one.
     */
    public static void openStoreListingInAppMarket(Context context) {
        String packageName = context.getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS_URL + packageName));
        if (checkIntentSafety(marketIntent, context)) {
            startView(context, marketIntent);
        } else {
            startView(context, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_DETAILS_URL + packageName)));
        }
    }

    private static boolean startView(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logr.error(TAG, "No activity found to view " + intent.getData(), e);
            return false;
        }
    }
}
