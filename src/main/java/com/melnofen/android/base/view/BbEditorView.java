/*
 * WebView that hosts an HTML rich-text editor served from the app's assets through
 * WebViewAssetLoader. Java drives the page by building javascript: calls and running them with
 * evaluateJavascript. The page calls back through a WebAppInterface registered as MobileApp. Every
 * constructor starts the page load. injectValuesToLoadHtml sends the initial content and settings
 * through initEditor when loadingFinished is true, and installs a FileChooserChromeClient.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;

import unnamed.ChoiceAnimationRunnable;
import unnamed.FileChooserChromeClient;
import unnamed.MapUtil;

@Instrumented
public class BbEditorView
        extends WebView {
    public interface EditorListener {
        void onBbEditorRawData(String data);

        void onTextChanged(String data);

        void onViewExpand();
    }

    public interface EditorLoadListener {
        void onLoadComplete();
    }

    /**
     * Volatile because JavaScript-interface methods run on a WebView background thread, while the
     * getter is called from the UI thread.
     */
    public volatile String data = "";
    public ActivityResultLauncher fileChooserLauncher;
    public EditorListener editorListener;
    public EditorLoadListener editorLoadListener;
    public WebViewFileChooserUtil mFileChooserUtil;
    public boolean preview = false;
    /**
     * Gates initEditor in both injectValuesToLoadHtml overloads; this class reads it but does not
     * set it.
     */
    public boolean loadingFinished;
    public WebViewAssetLoader assetLoader;

    public BbEditorView(Context context) {
        super(context);
        initWebView();
    }

    public BbEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BbEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    public BbEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    /**
     * Shared by all four constructors: inflates the editor layout into this view, configures the
     * settings and the JavaScript bridge, then starts loading the page.
     */
    public final void initWebView() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutResId(), this, true);

        // Maps the /assets/ path on the loader's default host to the app's asset folder; requests
        // reach it only if the WebViewClient passes them to the loader.
        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(getContext()))
                .build();


        BbKitWebViewHelper.applyCommonWebSettings(this);
        // The editor page needs JavaScript and DOM storage, while pages loaded from file URLs get
        // no access to other files or origins.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setDomStorageEnabled(true);
        // The page reaches the WebAppInterface methods under the name MobileApp.
        addJavascriptInterface(new WebAppInterface(), "MobileApp");
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadBbEditorUrl();
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new BbEditorWebViewClient(this));


    }

    public final void initEditor(String schoolId, String xsrfToken, String data, String maxUploadSize) {

        // Stored before the page confirms anything, so getBbEditorData returns this value until
        // sendData replaces it.
        this.data = data;
        // Arguments go to init in this order, each single-quoted and escaped: data, school id,
        // locale, preview flag, max upload size. Every ULTRA- is removed from the id, so ULTRA-42
        // becomes 42, and an empty id becomes ''. The preview boolean arrives as the string 'true'
        // or 'false'.
        StringBuilder functionCallJs = MapUtil.beginScript("javascript:init('", escapeJsString(data), "','")
                .append(StringUtil.isEmpty(schoolId) ? "" : escapeJsString(schoolId.replace("ULTRA-", "")))
                .append("','")
                .append(escapeJsString(LocaleUtil.getPreferredLocale(getContext()).toString()))
                .append("','")
                .append(preview)
                .append("','")
                .append(escapeJsString(maxUploadSize))
                .append("');");
        // evaluateJavascript must run on the UI thread. The calls are sent in this order, and the
        // bundle script tag is added last.
        evaluateJavascript(functionCallJs.toString(), null);

        evaluateJavascript("javascript:getBasePath('" + escapeJsString(CommonUtil.getSchoolBaseUrl()) + "');", null);

        evaluateJavascript("javascript:getXSRFToken('" + escapeJsString(xsrfToken) + "');", null);

        evaluateJavascript(
                "javascript:localize('" + DeviceUtil.isRtl(getContext()) + "');",
                null);

        evaluateJavascript(
                "javascript:" +
                        "(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var script = document.createElement('script');" +
                        "script.type = 'text/javascript';" +
                        "script.src = '../course_bbeditor_bundle.js';" +
                        "parent.appendChild(script)" +
                        "})()", null);
    }

    /**
     * Escapes a value for a single-quoted JavaScript string in one pass, so backslashes added for
     * quotes are not escaped again. Example: it's becomes it\'s, and a line break becomes \n.
     * U+2028 and U+2029 are escaped too, because they end lines inside JavaScript string literals.
     */
    private static String escapeJsString(String value) {
        // A null value becomes the text null instead of throwing.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void enableTabletFullView() {
        evaluateJavascript("javascript:isFullScreenDisplay('true');", null);
    }

    public String getBbEditorData() {
        return data;
    }

    /**
     * Asynchronous: the result comes back through WebAppInterface.onBbEditorRawData to the
     * listener, not as a return value.
     */
    public void getBbEditorRawData() {
        evaluateJavascript("javascript:getBbEditorRawData();", null);
    }

    public int getLayoutResId() {
        return R.layout.appkit_bbeditor_layout;
    }

    public boolean isLoadingFinished() {
        return loadingFinished;
    }

    public void loadBbEditorUrl() {

        // The asset loader serves this page from the /assets/ folder
        this.loadUrl("https://appassets.androidplatform.net/assets/www/message_reply.html");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshBbEditorViewHeight();
    }

    public void refreshBbEditorViewHeight() {
        // Runs a ChoiceAnimationRunnable on the root view 100 ms later; every configuration change
        // also triggers this.
        getRootView().postDelayed(new ChoiceAnimationRunnable(10, this), 100);
    }

    public void setBbEditorListener(EditorListener listener) {
        editorListener = listener;
    }

    public void setBbEditorLoadListener(EditorLoadListener listener) {
        editorLoadListener = listener;
    }

    public void setFileChooserLauncher(ActivityResultLauncher<Intent> fileChooserLauncher) {
        this.fileChooserLauncher = fileChooserLauncher;
    }

    private void setupWebChromeClient(BbActivity activity) {
        // The two overloads differ only in the host passed to FileChooserChromeClient and in its
        // third argument.
        FileChooserChromeClient chromeClient = new FileChooserChromeClient(this, activity, 1);
        this.setWebChromeClient(chromeClient);
    }

    private void setupWebChromeClient(BbFragment fragment) {
        FileChooserChromeClient chromeClient = new FileChooserChromeClient(this, fragment, 0);
        this.setWebChromeClient(chromeClient);
    }

    public void injectValuesToLoadHtml(BbFragment fragment,
                                       String courseId, String authToken, String data, String maxUploadSize) {
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // If the page has not finished loading, no values are sent here, but the chrome client is
        // installed either way.
        if (loadingFinished)
            initEditor(courseId, authToken, data, maxUploadSize);

        setupWebChromeClient(fragment);
    }

    /**
     * The request code is ignored, and the result reaches the file chooser helper only when one is
     * set.
     */
    public void setOnActivityResult(int requestCode, Intent intent) {
        if (mFileChooserUtil != null)
            mFileChooserUtil.onActivityResult(intent);
    }

    public void injectValuesToLoadHtml(BbActivity activity,
                                       String courseId, String authToken, String data, String maxUploadSize) {
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (loadingFinished)
            initEditor(courseId, authToken, data, maxUploadSize);

        setupWebChromeClient(activity);
    }

    public void setOnActivityResult(Intent intent) {
        if (mFileChooserUtil != null)
            mFileChooserUtil.onActivityResult(intent);
    }

    public void setIsPreview(boolean preview) {
        this.preview = preview;
    }

    public void toggleExpand(boolean isExpand) {
        // The flag is inserted unquoted, so the page receives a real boolean, unlike the quoted
        // values sent elsewhere.
        evaluateJavascript("javascript:showFullTextArea(" + isExpand + ");", null);
    }

    /**
     * These methods run on the WebView's background thread, so listener callbacks arrive off the
     * UI thread.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void sendData(String data) {
            // data is updated before the listener is told, so getBbEditorData already returns the
            // new text inside onTextChanged.
            BbEditorView.this.data = data;
            if (editorListener != null)
                editorListener.onTextChanged(data);
        }

        @JavascriptInterface
        public void onBbEditorRawData(String data) {
            if (editorListener != null)
                editorListener.onBbEditorRawData(data);
        }

        @JavascriptInterface
        public void onViewExpand() {
            if (editorListener != null) {
                editorListener.onViewExpand();
            }
        }
    }
}
