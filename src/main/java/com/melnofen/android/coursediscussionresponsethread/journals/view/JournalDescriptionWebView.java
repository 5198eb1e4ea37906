/*
 * WebView that loads a bundled journal-description HTML page, then feeds it content and context
 * through JavaScript calls. Every constructor runs initWebView, which builds an asset loader,
 * applies shared settings, sets cookies for the stored school domain, enables JavaScript and DOM
 * storage, starts loading the page and attaches its clients. injectValuesToLoadHtml relies on the
 * loaded page defining the init, getBasePath, getXSRFToken and localize functions it calls.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitIFrameScrollWebView;

import unnamed.CommonWebViewClient;

/**
 * Description: class extended BbKitIFrameScrollWebView, to show a journal description.
 */
public class JournalDescriptionWebView extends BbKitIFrameScrollWebView {

    public static final String BB_EDITOR_INDEX_URI = "file:///android_asset/course_journal_description.html";

    public JournalDescriptionWebView(Context context) {
        super(context);
        initWebView();
    }

    public void injectValuesToLoadHtml(String mCourseId, String xsrfToken, String description) {
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Backslashes are escaped first so the escapes added afterwards are not doubled; single
        // quotes are escaped because the text is placed inside a single-quoted JavaScript string,
        // so "it's" becomes "it\'s".
        description = description.replace("\\", "\\\\").replace("'", "\\'");
        // The regex replacement "\\\\\"" emits a backslash followed by a quote, so each double
        // quote becomes \".
        String detailHTML = description.replaceAll("\"", "\\\\\"");
        // Raw line breaks would end the JavaScript string literal, so "a" CR LF "b" becomes the
        // literal characters a\r\nb.
        detailHTML = detailHTML.replace("\r", "\\r").replace("\n", "\\n");
        // The course id loses its "ULTRA-" prefix, so "ULTRA-_12_1" is sent as "_12_1", and an
        // empty id is sent as ''. The fourth argument is always the text true.
        evaluateJavascript("javascript:init('" + detailHTML + "','" + ((!StringUtil.isEmpty(mCourseId)) ? mCourseId.replace("ULTRA-", "") : "") + "','" + LocaleUtil.getPreferredLocale(getContext()).toString() + "','" + true + "');", null);
        //Pass the school base url to the html.
        evaluateJavascript("javascript:getBasePath('" + CommonUtil.getSchoolBaseUrl() + "');", null);
        //Pass the XSRF token to the html.
        evaluateJavascript("javascript:getXSRFToken('" + xsrfToken + "');", null);
        // Sends the string "true" or "false" depending on whether the device layout is
        // right-to-left.
        evaluateJavascript("javascript:localize('" + DeviceUtil.isRtl(getContext()) + "');", null);
        // Appends a script tag for course_bbeditor_bundle.js, resolved relative to the page URL,
        // after the values above have been passed.
        evaluateJavascript("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = 'course_bbeditor_bundle.js';" +
                "parent.appendChild(script)" +
                "})()", null);
    }

    public AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    public JournalDescriptionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public JournalDescriptionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Set by initWebView; it maps /assets/ request paths to the app's bundled assets.
     */
    public WebViewAssetLoader assetLoader;

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        assetLoader = new WebViewAssetLoader.Builder().addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(getContext())).build();
        BbKitWebViewHelper.applyCommonWebSettings(this);
        String domainName = getPrefs().getSchoolDomainName();
        // Cookies are set only when a school domain name is stored.
        if (!TextUtils.isEmpty(domainName)) {
            BbKitWebViewHelper.setCookiesForWebView(this, domainName);
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        // File URLs may not read other files or other origins, even though general file access is
        // on.
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load fetch the page again instead of using cached content.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadBbEditorUrl();
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new CommonWebViewClient(6, this));
        setWebChromeClient(new WebChromeClient());
    }

    public void loadBbEditorUrl() {
        // Loads the description page from the appassets.androidplatform.net host rather than a
        // file URL.
        loadUrl("https://appassets.androidplatform.net/assets/course_journal_description.html");
    }
}
