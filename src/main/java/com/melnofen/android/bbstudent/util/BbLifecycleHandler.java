package com.melnofen.android.bbstudent.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.base.util.BbActivityLifecycleCallbacks;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Application-wide activity lifecycle handler of the student app, registered once in
 * StudentApplication.onCreate. It leaves a debug trail of the screens as they are created, shown
 * and destroyed; foreground and background changes are handled by BbBaseApplication's own
 * callbacks.
 */
public class BbLifecycleHandler extends BbActivityLifecycleCallbacks {

    public static final String TAG = "BbLifecycleHandler";

    @Override
    public void onActivityCreated(AppCompatActivity activity, Bundle savedInstanceState) {
        Logr.debug(TAG, "created: " + name(activity) + (savedInstanceState != null ? " (restored)" : ""));
    }

    @Override
    public void onActivityResumed(AppCompatActivity activity) {
        Logr.debug(TAG, "resumed: " + name(activity));
    }

    @Override
    public void onActivityDestroyed(AppCompatActivity activity) {
        Logr.debug(TAG, "destroyed: " + name(activity));
    }

    private static String name(AppCompatActivity activity) {
        return activity != null ? activity.getClass().getSimpleName() : "non-AppCompat activity";
    }
}
