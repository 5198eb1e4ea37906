/*
 * Hosts a course-message editor page inside a WebView. Construction inflates a layout into the
 * view, configures JavaScript and storage settings, registers a bridge named MobileApp and
 * requests the bundled HTML page. Callers pass the message JSON and session values to
 * injectValuesToLoadHtml, which either runs loadEditor at once or hands the values to a content
 * WebViewClient while the page is not yet loaded. The page reports readiness through the bridge,
 * which calls the WebViewLoadListener.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public class CourseMessageDetailView extends WebView {

    public interface WebViewLoadListener {
        void onWebLinkClicked(String url);
        void onLoadCompleted();
    }

    /**
     * May be null; hideSkeleton checks it before calling.
     */
    public WebViewLoadListener webLoadListener;

    public WebViewAssetLoader assetLoader;

    /**
     * Decides in injectValuesToLoadHtml between running loadEditor now and deferring through a new
     * WebViewClient.
     */
    public boolean pageLoaded = false;

    public class WebAppInterface {
        @JavascriptInterface
        public void hideSkeleton() {
            if (webLoadListener != null) {
                webLoadListener.onLoadCompleted();
            }
        }
    }

    public CourseMessageDetailView(Context context) {
        super(context);
        initWebView();
    }

    public CourseMessageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public CourseMessageDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public CourseMessageDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }


    /**
     * Called from every constructor, so an overridden getLayoutResId runs before subclass fields
     * are initialised.
     */
    public final void initWebView() {
        final LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated views as children of this WebView.
        mInflater.inflate(getLayoutResId(), this, true);
        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(getContext()))
                .build();

        BbKitWebViewHelper.applyCommonWebSettings(this);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setLoadsImagesAutomatically(true);

        addJavascriptInterface(new WebAppInterface(), "MobileApp");
        // Set after LOAD_DEFAULT above, so the cache mode in effect is LOAD_NO_CACHE.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The client is set right after this request, before any load callbacks can arrive.
        loadUrl("https://appassets.androidplatform.net/assets/www/course_message.html");

        setWebViewClient(new CourseMessageDetailWebViewClient(this));
    }


    /**
     * Initialises the editor page with the given content, locale and tokens.
     */
    public final void loadEditor(String rawjson, String initSessionID, String courseId, String unsafeString) {
        if (StringUtil.isEmpty(rawjson)) {
            rawjson = "";
        } else {
            // replace removes every occurrence, not only a leading one: ULTRA-ULTRA-x becomes x.
            rawjson = rawjson.replace("ULTRA-", "");    // drop the "ULTRA-" prefix
        }

        // Builds init(courseId, rawjson, locale, 'true', unsafeString). JSONObject.quote wraps and
        // escapes the three caller strings as JS literals; the locale goes inside plain single
        // quotes.
        StringBuilder javascriptFunction = new StringBuilder()
                .append("javascript:init(")
                .append(JSONObject.quote(courseId)).append(",")
                .append(JSONObject.quote(rawjson)).append(",")
                .append("'").append(LocaleUtil.getPreferredLocale(getContext()).toString()).append("',")
                .append("'").append("true").append("',")
                .append(JSONObject.quote(unsafeString)).append(");");

        // The later calls are issued in this order: base path, XSRF token, a script tag that loads
        // the editor bundle, then localize.
        evaluateJavascript(javascriptFunction.toString(), null);

        evaluateJavascript("javascript:getBasePath(" + JSONObject.quote(CommonUtil.getSchoolBaseUrl()) + ");", null);
        evaluateJavascript("javascript:getXSRFToken(" + JSONObject.quote(initSessionID) + ");", null);
        evaluateJavascript("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = '../course_bbeditor_bundle.js';" +
                "parent.appendChild(script)" +
                "})()", null
        );
        // Passes the RTL flag as the string 'true' or 'false'.
        evaluateJavascript("javascript:localize('" + DeviceUtil.isRtl(getContext()) + "');", null);
    }

    /**
     * Layout inflated by initWebView; subclasses can override it to supply their own.
     */
    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    /**
     * While the page is not loaded, the values travel with a new content WebViewClient that
     * replaces the one set in initWebView.
     */
    public void injectValuesToLoadHtml(String json, String initSessionID, String establishedCourseId, String unsafeString) {
        if (pageLoaded) {
            loadEditor(json, initSessionID, establishedCourseId, unsafeString);
        } else {
            setWebViewClient(new CourseMessageDetailContentWebViewClient(this, json, initSessionID, establishedCourseId, unsafeString));
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calls the page's setupBbEditorPreview after each configuration change the view receives.
        evaluateJavascript("javascript:setupBbEditorPreview();", null);
    }

    public void setWebLoadListener(WebViewLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

}
