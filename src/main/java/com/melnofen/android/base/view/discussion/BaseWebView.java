/*
 * Provides the shared WebView base for the discussion views. It configures settings, cookies and
 * the inflated layout, injects the editor script bundle, and queues page actions. Nearly every
 * action method builds a runnable holding this view and posts it on the root view with a 100 ms
 * delay, so the call returns at once and the work runs later on the UI thread. Subclasses call
 * initWebViewSettings from their constructors before loading a page. They also use
 * mDoubleTapChecker and mDynamicValueResponseString, and write mEditorContent, which
 * getBbEditorData returns.
 */
package com.melnofen.android.base.view.discussion;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.StringRes;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

import unnamed.DeferredActionRunnable2;
import unnamed.WebViewScriptRunner;
import unnamed.WebViewScriptRunner2;

@Instrumented
public class BaseWebView extends WebView {
    /**
     * Field names that subclasses read from each response JSON object (totalResponseCount,
     * isDraft, responseId, discussionContent) and from the topic and thread objects (Topic).
     */
    protected static final String KEY_TOTAL_RESPONSE_COUNT = "totalResponseCount";
    protected static final String KEY_IS_DRAFT = "isDraft";
    protected static final String KEY_RESPONSE_ID = "responseId";
    protected static final String KEY_DISCUSSION_CONTENT = "discussionContent";
    protected static final String KEY_TOPIC = "Topic";

    /**
     * Created in initWebViewSettings with a 1000 ms window, so it stays null until that method
     * runs; subclasses consult it to drop repeated taps.
     */
    protected BbKitDoubleTapChecker mDoubleTapChecker;

    /**
     * Used as a format string for the response-count label. It starts at 0, which names no
     * resource, so setResponseDynamicStringRes must be called before a subclass formats the label.
     */
    @StringRes
    protected int mDynamicValueResponseString;

    /**
     * Latest editor text. It is volatile because JavaScript bridge methods write it on a WebView
     * background thread while getBbEditorData may read it on the UI thread.
     */
    protected volatile String mEditorContent = "";

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clear all rich text editor data.
     */
    public void clearBbEditorText() {
        // Posting with a delay rather than running directly lets callers on any thread return at
        // once, and queues the action behind the page work already posted.
        Runnable clearBbEditorTextRunnable = new WebViewScriptRunner(this, 2);
        getRootView().postDelayed(clearBbEditorTextRunnable, 100L);
    }

    /**
     * Enable the editor's full view on tablets.
     */
    public void enableTabletFullView() {
        Runnable enableTabletFullViewRunnable = new WebViewScriptRunner(this, 3);
        getRootView().postDelayed(enableTabletFullViewRunnable, 100L);
    }

    /**
     * Returns the cached text without asking the page, so it is only as fresh as the last write to
     * mEditorContent.
     */
    public String getBbEditorData() {
        return mEditorContent;
    }

    /**
     * Fetch raw data from the editor.
     */
    public void getBbEditorRawData() {
        Runnable getBbEditorRawDataRunnable = new WebViewScriptRunner(this, 4);
        getRootView().postDelayed(getBbEditorRawDataRunnable, 100L);
    }

    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    public AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Must run before a page is loaded. It creates the tap checker, inflates getLayoutResId into
     * this view, applies the shared settings and then overrides specific ones. School-domain
     * cookies are set only when the stored domain is non-empty.
     */
    public void initWebViewSettings() {
        mDoubleTapChecker = new BbKitDoubleTapChecker(1000L);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutResId(), this, true);

        BbKitWebViewHelper.applyCommonWebSettings(this);

        String userSchoolDomain = getPrefs().getSchoolDomainName();
        if (!TextUtils.isEmpty(userSchoolDomain)) {
            BbKitWebViewHelper.setCookiesForWebView(this, userSchoolDomain);
        }

        // These come after applyCommonWebSettings, so they override whatever it set for the same
        // options.
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * The base URL, token and RTL flag are sent before the script tag is appended, so the page
     * functions they call must already exist in the loaded HTML. The RTL flag is the text true or
     * false inside single quotes, and the bundle path is resolved relative to the current page.
     */
    public void loadBbEditorScript(String xsrfToken) {
        evaluateJavascript("javascript:getBasePath(" + jsString(CommonUtil.getSchoolBaseUrl()) + ");", null);
        evaluateJavascript("javascript:getXSRFToken(" + jsString(xsrfToken) + ");", null);
        String isRTL = DeviceUtil.isRtl(getContext())+"";
        evaluateJavascript("javascript:localize('" + isRTL + "');", null);
        evaluateJavascript("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = 'course_bbeditor_bundle.js';" +
                "parent.appendChild(script)" +
                "})()" , null);
    }

    /**
     * JSONObject.quote returns a double-quoted literal with quotes and backslashes escaped; for
     * example a"b becomes "a\"b", so a value stays inside the call it is placed in.
     */
    private static String jsString(String value) {
        return JSONObject.quote(value);
    }

    public void setFullHeight() {
        Runnable setFullHeightRunnable = new WebViewScriptRunner(this, 0);
        getRootView().postDelayed(setFullHeightRunnable, 100L);
    }

    public void setHalfHeight() {
        Runnable setHalfHeightRunnable = new WebViewScriptRunner(this, 1);
        getRootView().postDelayed(setHalfHeightRunnable, 100L);
    }

    public void setResponseDynamicStringRes(@StringRes int resourceId) {
        mDynamicValueResponseString = resourceId;
    }

    /**
     * The two overloads post different runnable types: this one passes both flags, and the
     * one-argument form below passes only show.
     */
    public void showSkeleton(final boolean enable, final boolean isAllowTap) {
        Runnable showSkeletonRunnable = new DeferredActionRunnable2(0, this, enable, isAllowTap);
        getRootView().postDelayed(showSkeletonRunnable, 100L);
    }

    public void showSkeleton(final boolean show) {
        Runnable showSkeletonRunnable = new WebViewScriptRunner2(this, show, 1);
        getRootView().postDelayed(showSkeletonRunnable, 100L);
    }

    public void toggleExpand(final boolean expand) {
        Runnable toggleExpandRunnable = new WebViewScriptRunner2(this, expand, 0);
        getRootView().postDelayed(toggleExpandRunnable, 100L);
    }
}
