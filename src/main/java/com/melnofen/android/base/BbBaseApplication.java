/*
 * Sets up app-wide services for a base application that concrete apps extend. The constructor
 * picks a release logger (errors only) or a debug logger from the subclass's isDebug() and
 * getAppTag(). onCreate publishes the singleton, enables WebView remote debugging in debug builds,
 * starts the image loader, registers activity lifecycle callbacks and starts telemetry.
 * onEnterBackground and onEnterForeground pause or resume the shared global WebView, and overrides
 * must call super.
 */
package com.melnofen.android.base;

import android.webkit.WebView;

import androidx.annotation.CallSuper;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.log.DebugLogrImpl;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbkit.util.ImageUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import unnamed.ApplicationLifecycleCallbacks;

@Instrumented
public abstract class BbBaseApplication extends com.melnofen.mobile.android.bbfoundation.BbBaseApplication {
  /**
   * Null until onCreate runs, so getInstance() returns null if called earlier.
   */
  public static BbBaseApplication instance;
  public String screenName;
  // Number of started activities, maintained by the lifecycle callbacks
  public int activityCount = 0;

  public static boolean canShowBioMetricDialog;

  public static final String ACTION_ENTER_BACKGROUND = "com.melnofen.android.action.ENTER_BACKGROUND";
  public static final String ACTION_ENTER_FOREGROUND = "com.melnofen.android.action.ENTER_FOREGROUND";

  public BbBaseApplication() {
    // isDebug() and getAppTag() are abstract and run here, before the subclass constructor body,
    // so their results must not depend on fields that subclass sets in its constructor.
    final boolean isDebug = isDebug();
    Logr.setIsReleaseBuild(
        !isDebug); // Exclude non-error log statements if this is not a debug build
    if (!isDebug) {
      Logr.setLogr(new ReleaseLogrImpl(getAppTag()));
      Logr.error("Logging only errors <this is not an error>");
    } else {
      Logr.setLogr(new DebugLogrImpl(getAppTag()));
      Logr.info("Logging all logs");
    }
  }

  @Override
  public abstract String appProductID();

  public abstract String getAppTag();

  public abstract boolean isDebug();

  public static BbBaseApplication getInstance() {
    return instance;
  }

  public String getAppName() {
    return getString(R.string.appkit_app_name);
  }

  public String getScreenName() {
    return screenName;
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  @Override public void onCreate() {
    // Assigned before super.onCreate() so that getInstance() already returns this object while the
    // superclass's onCreate runs.
    instance = this;
    super.onCreate();

    // Only allow remote debugging with WebView if it is a debug build
    if (isDebug()) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    ImageUtil.initImageLoader(getApplicationContext());

    LogInstrumentation.i(getAppTag(), "Starting BbStudent as a " + isDebug() + " build");

    // The callbacks get this application so they can update activityCount and trigger the enter
    // background and foreground hooks.
    registerActivityLifecycleCallbacks(new ApplicationLifecycleCallbacks(this));

    TelemetryKit.init();
  }

  @CallSuper
  public void onEnterBackground() {
    canShowBioMetricDialog = true;
    // The global WebView may not exist yet; when it is null, nothing is paused.
    WebView globalWeb = BbAppKitApplication.getWebViewGlobalRef();
    if (globalWeb != null) {
      globalWeb.onPause();
      // pauseTimers() is process-wide in WebView, so it halts JavaScript timers for every WebView,
      // not only this one.
      globalWeb.pauseTimers();
      Logr.debug("APPLICATION",
          "onEnterBackground: Global WebView paused");
    }
  }

  @CallSuper
  public void onEnterForeground() {
    canShowBioMetricDialog = true;
    WebView globalWeb = BbAppKitApplication.getWebViewGlobalRef();
    if (globalWeb != null) {
      // resumeTimers() undoes the process-wide pauseTimers() from onEnterBackground.
      globalWeb.onResume();
      globalWeb.resumeTimers();
      Logr.debug("APPLICATION",
          "onEnterForeground: Global WebView resumed");
    }
  }
}
