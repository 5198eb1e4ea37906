/*
 * Base Application that boots AppKit and owns one process-wide WebView held in a static field.
 * onCreate sets the static instance, builds the AppComponent from the subclass, hands it to
 * AppKit.init, and then creates the MutableContextWrapper that each lazily built WebView uses as
 * its context, so the WebView methods must run only after onCreate. getGlobalWebView creates and
 * configures the view on first use, getWebViewSettings applies settings, clients and the
 * JavaScript bridge, and initGlobalWebviewWithUrl loads the timeline URL into it. The inner client
 * rebuilds the view when its renderer dies, while clearDataInGlobalWebView wipes the view and
 * destroyGlobalwebview discards it. The class also holds per-process UI state: Rwd callbacks, a
 * schedule filter and an unread count.
 */
package com.melnofen.android.appkit;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Pair;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.melnofen.android.appkit.navigation.webview.GlobalMobileApp;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.calendar.FilterSelection;
import com.melnofen.android.calendar.ScheduleFilterEventModel;
import com.melnofen.android.fileview.CallbacksUtil;
import com.melnofen.android.fileview.RwdCallback;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppIdleHandler;
import unnamed.BbWebChromeClient;
import unnamed.GlobalWebViewRenderProcessClient;

@Instrumented
public abstract class BbAppKitApplication<T extends AppComponent> extends BbBaseApplication {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }


    /**
     * Called once from onCreate; a null result makes AppKit.init throw IllegalArgumentException,
     * so subclasses must return a component.
     */
    abstract public T generateAppComponent();

    public static BbAppKitApplication instance;
    public static boolean APPKIT_DEBUG_ENABLE = false;

    /**
     * Static, so the one WebView outlives activities; getGlobalWebView sets it,
     * setWebViewGlobalRefNull and the renderer-gone handler clear it, and every WebView method
     * here reads it.
     */
    public static WebView globalWebView;

    public ScheduleFilterEventModel scheduleFilterModel;

    public int unreadMessagesCount;


    /**
     * Created in onCreate and used as the context of each WebView that configureWebView builds; it
     * is null before that, so building a WebView earlier fails.
     */
    public MutableContextWrapper mutableContext;

    public static BbAppKitApplication getInstance() {
        return instance;
    }

    public static WebView getWebViewGlobalRef() {
        return BbAppKitApplication.globalWebView;
    }

    /**
     * Starts empty and is replaced as a whole by loadRwdJsonData, never appended to.
     */
    public List<RwdCallback> rwdCallbacks = new ArrayList<>();

    public List<RwdCallback> getRwdCallback() {
        return rwdCallbacks;
    }

    /**
     * Loads the Rwd callbacks from the given JSON, falling back to the bundled callbacks.json,
     * and then runs the given runnable.
     */
    public void loadRwdJsonData(String jsonObject, Runnable runnablePA) {
        // Both an empty or null JSON string and a string that fails to parse fall back to the
        // bundled callbacks.json asset; only the parse failure is logged.
        if (StringUtil.isEmpty(jsonObject)) {
            rwdCallbacks = CallbacksUtil.INSTANCE.readAndTransformJsonFromAssets(this, "callbacks.json");
        }else{
            try{
                rwdCallbacks = CallbacksUtil.INSTANCE.transformJsonToRwdCallback(jsonObject);
            }catch (Exception e){
                rwdCallbacks = CallbacksUtil.INSTANCE.readAndTransformJsonFromAssets(this, "callbacks.json");
                Logr.debug("BbAppKitApplication", e.getMessage());
            }
        }
        // Runs only after rwdCallbacks has been replaced, so the runnable sees the new list.
        runnablePA.run();
    }

    /**
     * Developer Mode enabled state variable.
     */
    public boolean developerModeEnabled = false;

    /**
     * Method to check the Developer Mode enabled state.
     *
     * @return Boolean 'true' if developer mode is enabled, else 'false'.
     */
    public final boolean getEnableDeveloperMode() {
        return developerModeEnabled;
    }

    /**
     * Method to set the Developer Mode enabled state.
     *
     * @param developerModeEnabled Boolean 'true' if developer mode has to be enabled, else 'false'.
     */
    public final void setEnableDeveloperMode(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     * Implementations should be as quick as possible (for example using
     * lazy initialization of state) since the time spent in this function
     * directly impacts the performance of starting the first activity,
     * service, or receiver in a process.
     * If you override this method, be sure to call super.onCreate().
     */
    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so getInstance() already returns this object while the
        // base class and AppKit set up.
        instance = this;
        super.onCreate();

        // Built before AppKit.init, which registers the component and data provider maps and
        // stores the setting and menu providers.
        T appComponent = generateAppComponent();
        LocaleHelper.languageCheck(this);

        //call init of AppKit
        AppKit.init(this, appComponent);

        // Queued on the main looper, so the handler's work runs when the queue goes idle rather
        // than inside onCreate.
        Looper.myQueue().addIdleHandler(new AppIdleHandler(this, 0));

        mutableContext = new MutableContextWrapper(this);
        scheduleFilterModel = new ScheduleFilterEventModel(FilterSelection.DAY_VIEW, new Pair<>(true, true));
        unreadMessagesCount = 0;

        // Update app language
        LocaleHelper.setPhoneLanguage(this, Locale.getDefault().toLanguageTag().replace("-", "_"));
    }

    public void initGlobalWebviewWithUrl() {
        try {
            Logr.debug("BbAppKitApplication", "Initializing webview");
            String machineRoleURL = CommonUtil.getSchoolBaseUrl() + "/ultra/mobileApiCall?action=OPEN_TIMELINE";
            // Creates the WebView through getGlobalWebView on the first call and applies all
            // settings before any load; any exception, including a null mutableContext, is only
            // logged.
            getWebViewSettings();
            if(globalWebView != null){
                WebViewInstrumentationCallbacks.loadUrlCalled(globalWebView);
                BbAppKitApplication.globalWebView.loadUrl(machineRoleURL);
            }
        } catch (Exception e) {
            Logr.error("GlobalWebView", "" + e.getMessage());
        }
    }

    public void setBaseContext(Context base) {
        // Re-points the wrapper the WebViews were built on, so the existing global WebView gets
        // the new base context without being recreated.
        mutableContext.setBaseContext(base);
    }

    public MutableContextWrapper getMutableContext() {
        return mutableContext;
    }

    public boolean isGlobalWebviewNull() {
        return globalWebView == null;
    }

    @Override
    public String appProductID() {
        return "";
    }


    public ScheduleFilterEventModel getScheduleFilterModel() {
        return scheduleFilterModel;
    }

    public void setScheduleFilterModel(ScheduleFilterEventModel scheduleFilterModel) {
        this.scheduleFilterModel = scheduleFilterModel;
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    public void setUnreadMessagesCount(int unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
    }

    public void setWebViewGlobalRefNull(){
        globalWebView = null;
    }

    @Override
    @Deprecated
    public String getAppTag() {
        return null;
    }

    /**
     * Compares dotted version strings part by part and returns -1, 0 or 1. For 1.2.10 against
     * 1.2.9 the loop stops at index 2, and 10 > 9 gives 1. A non-numeric part at the first
     * difference throws NumberFormatException.
     */
    public int versionCompare(String str1, String str2) {
        String[] vals1 = str1.split("\\.");
        String[] vals2 = str2.split("\\.");
        int i = 0;
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }

        if (i < vals1.length && i < vals2.length) {
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // Reached when one string is a prefix of the other, so the longer one wins: 1.2
            // against 1.2.0 gives -1, and equal strings give 0.
            return Integer.signum(vals1.length - vals2.length);
        }
    }

    /**
     * Despite its name it returns nothing; it configures the shared WebView, creating it if
     * needed. Each call installs a new WebViewClient, chrome client and MobileApp JavaScript
     * interface, so a repeat call replaces them rather than adding more.
     */
    public void getWebViewSettings() {
        WebView webView = getGlobalWebView();

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // getUserAgent reads the default string from the same view, so it needs the view that
        // getGlobalWebView has just created.
        webView.getSettings().setUserAgentString(getUserAgent());
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        BbKitWebViewHelper.applyCommonWebSettings(webView);
        BbKitWebViewHelper.setCookiesForWebView(webView, CommonUtil.getSchoolBaseUrl());

        // EXPOSE METHODS FROM GlobalMobileApp Object MobileApp.
        webView.addJavascriptInterface(GlobalMobileApp.getInstance(), "MobileApp");

        // USE CUSTOM WEBVIEW CLIENT
        webView.setWebViewClient(new BbKitWebViewClientImpl());

        // webview chrome
        webView.setWebChromeClient(new BbWebChromeClient());

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Pages loaded from file URLs may not read other files or cross-origin content.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Enable Zoom in WebView
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    public String getUserAgent() {

        String userAgentVersion;
        WebView webView = getGlobalWebView();

        try {
            String userAgent = webView.getSettings().getUserAgentString();

            // Takes the text from the first "Chrome" marker, then the part between its first slash
            // and first space; in "... Chrome/80.0.1 Mobile" this gives 80.0.1. A missing marker
            // or a missing space makes substring throw, and the catch returns the unchanged agent.
            String chromeUserAgent = userAgent.substring(userAgent.indexOf("Chrome"));
            userAgentVersion = chromeUserAgent.substring(chromeUserAgent.indexOf("/") + 1, chromeUserAgent.indexOf(" "));

            String newVersionNumber = "85.0.4183.81";

            // A lower parsed version, such as 80.0.1, is replaced by the fixed version; an equal
            // or higher version leaves the string as it is. replace swaps every occurrence of the
            // old version text.
            if (versionCompare(userAgentVersion, newVersionNumber) < 0) {
                userAgent = userAgent.replace(userAgentVersion, newVersionNumber);
            }
            return userAgent;
        } catch (Exception e){
            Logr.error("GlobalWebView", "Exception caught", e);
            return webView.getSettings().getUserAgentString();
        }
    }
    /**
     * Builds the shared view lazily on first use; later calls return the same instance until
     * something sets the field to null.
     */
    public WebView getGlobalWebView() {
        if (globalWebView == null) {
            globalWebView = configureWebView(null);
        }
        return globalWebView;
    }

    /**
     * Configures the given WebView, or a new one when it is null, with the hardware layer,
     * algorithmic darkening and renderer process settings.
     * @param webView The WebView instance, or null to create one.
     * @return The given or newly created WebView instance.
     */

    public WebView configureWebView(WebView webView) {
        if (webView == null) {
            // Uses the static instance's MutableContextWrapper rather than a caller's context, so
            // the view is not tied to one activity.
            webView = new WebView(BbAppKitApplication.getInstance().getMutableContext());
        }
        webView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);

        // Handle Algorithmic Darkening
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            // Where the feature exists, the WebView never darkens pages by itself.
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), false);
            Logr.debug("GlobalWebView", "Algorithmic darkening enabled");
        }

        // Android 16+ renderer settings
        if (BuildVersionUtil.hasAndroid16()) {
            // Only when hasAndroid16 is true: the renderer gets important priority while the view
            // is visible, the priority is waived when it is not, and a render process client is
            // attached.
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
            webView.setWebViewRenderProcessClient(new GlobalWebViewRenderProcessClient());
        }
        return webView;
    }

    public class BbKitWebViewClientImpl extends BbKitWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Rebuild the global WebView after its renderer process is gone.
            Logr.debug("GlobalWebView", "Renderer process gone (crashed=" + detail.didCrash() + "). Rebuilding global WebView.");

            // Detaches the dead view from its layout before it is destroyed.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            // The static view is torn down even if it is not the view passed in; clearing it in
            // finally makes the rebuild below always create a new instance, even when cleanup
            // throws.
            WebView deadWebView = BbAppKitApplication.globalWebView;
            if (deadWebView != null) {
                try {
                    deadWebView.onPause();
                    deadWebView.removeAllViews();
                    deadWebView.destroyDrawingCache();
                    deadWebView.pauseTimers();
                    deadWebView.destroy();
                } catch (Exception e) {
                    Logr.error("GlobalWebView", "Error during dead WebView cleanup", e);
                } finally {
                    BbAppKitApplication.globalWebView = null;
                }
            }
            try {
                BbAppKitApplication.this.initGlobalWebviewWithUrl();
            } catch (Exception e) {
                Logr.error("GlobalWebView", "Failed to reinitialise WebView after renderer crash", e);
            }
            // Returning true tells the platform the renderer loss was handled, so the app process
            // is not killed.
            return true;
        }

    }

    /**
     * Keeps the instance alive and attached, only wiping history, form data and cache and showing
     * a blank page.
     */
    public void clearDataInGlobalWebView() {
        if (globalWebView != null) {
            globalWebView.clearHistory();
            globalWebView.clearFormData();
            globalWebView.clearCache(true);
            WebViewInstrumentationCallbacks.loadUrlCalled(globalWebView);
            globalWebView.loadUrl("about:blank");
        }
    }

    /**
     * Unlike clearDataInGlobalWebView this discards the instance; after the reference is cleared,
     * the next getGlobalWebView call builds and configures a fresh view, which
     * initGlobalWebviewWithUrl must then load again.
     */
    public void destroyGlobalwebview() {
        if (globalWebView != null) {
            globalWebView.clearHistory();

            //Clear cache entries
            globalWebView.clearCache(true);

            // Load blank
            WebViewInstrumentationCallbacks.loadUrlCalled(globalWebView);
            globalWebView.loadUrl("about:blank");

            // Notify webview of application being backgrounded.
            globalWebView.onPause();

            // Remove children from view.
            globalWebView.removeAllViews();

            // Destroy the drawing caches
            globalWebView.destroyDrawingCache();

            // Pause javascript timers before destroying the WebView
            globalWebView.pauseTimers();

            // Destroy the webView
            globalWebView.destroy();

            setWebViewGlobalRefNull();
        }
    }
}
