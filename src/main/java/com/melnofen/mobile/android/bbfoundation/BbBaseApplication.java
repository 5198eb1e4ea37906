/*
 * Abstract application base that registers itself in a static field and creates the Firebase
 * Analytics instance in onCreate, and builds an AndroidPrefs object on first request; subclasses
 * must supply appProductID.
 */
package com.melnofen.mobile.android.bbfoundation;

import androidx.multidex.MultiDexApplication;

import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BbBaseApplication extends MultiDexApplication {

    public static BbBaseApplication instance;

    public FirebaseAnalytics firebaseAnalytics;

    protected AndroidPrefs mAndroidPrefs = null;

    public BbBaseApplication() {

    }

    public static BbBaseApplication getInstance() {
        return instance;
    }

    public AndroidPrefs getAndroidPrefs()
    {
        if (mAndroidPrefs == null)
            mAndroidPrefs = new AndroidPrefs(getApplicationContext());

        return mAndroidPrefs;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public abstract String appProductID();

    @Override
    public void onCreate() {
        // Until this line runs, getInstance returns null; both fields are set before
        // super.onCreate is called.
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        super.onCreate();
    }
}
