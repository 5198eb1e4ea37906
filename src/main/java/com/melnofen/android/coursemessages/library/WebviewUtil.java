/*
 * Prepares course message HTML for display in a WebView and hands values from the app to the
 * page's JavaScript. loadContentInWebView configures the WebView, stores the caller's handler in a
 * static field, rewrites the body through getOriginalContent and loads it against the school base
 * URL. getOriginalContent turns object elements into links or notices, normalises image sources,
 * filters the markup through a safelist and adds a font stylesheet and right-to-left direction.
 * injectValuesToLoadHtml passes the comment, course id, locale, base path and XSRF token to the
 * page before it appends the bundle script. onAttachmentClick starts the file view component
 * through the stored handler, so loadContentInWebView must have run first.
 */
package com.melnofen.android.coursemessages.library;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

import unnamed.ContentWebViewClient;
import unnamed.MapUtil;

public class WebviewUtil {
    /**
     * A single handler is shared by all calls; each loadContentInWebView call replaces it, and
     * doStartComponent uses whichever was stored last.
     */
    public static OverflowOptionsHandler optionsHandler;
    public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String URL_VIEW_KEY = "view_url";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_COURSE_ID = "course_id";

    /**
     * Extends the relaxed safelist so that style, class and dir survive on any tag, and keeps
     * relative links instead of dropping them during cleaning.
     */
    private static final Safelist MESSAGE_SAFELIST = Safelist.relaxed()
            .addAttributes(":all", "style", "class", "dir")
            .preserveRelativeLinks(true);

    /**
     * The parameters are cast to HashMap for the URI builder, so callers must pass a HashMap
     * instance, as onAttachmentClick does.
     */
    public static void doStartComponent(String component, Map<String, String> parameters) {
        String url = ComponentURI.buildUri(component, Component.Mode.PUSHED, (HashMap) parameters);
        optionsHandler.startFileViewComponent(url);
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot: "notes.tar.gz"
     * gives "gz" and "README" gives "".
     */
    public static String getFileExtension(String fileName) {
        int slashIndex = fileName.lastIndexOf('.');
        String extension = "";
        if (slashIndex >= 0) {
            extension = fileName.substring(slashIndex + 1);
        }
        return extension;
    }

    /**
     * An object whose extension is on the list becomes a styled paragraph that starts with a
     * notice such as "AVI file type is not supported"; any other extension leaves the element
     * unchanged. Matching is case-sensitive, and only tif is listed in both cases.
     */
    public static void getNSString(Element parent, String extension) {
        ArrayList<String> unsupportedXtensions = new ArrayList();
        unsupportedXtensions.add("tif");
        unsupportedXtensions.add("TIF");
        unsupportedXtensions.add("wma");
        unsupportedXtensions.add("wav");
        unsupportedXtensions.add("ra");
        unsupportedXtensions.add("aiff");
        unsupportedXtensions.add("m4v");
        unsupportedXtensions.add("mov");
        unsupportedXtensions.add("mpeg");
        unsupportedXtensions.add("wmv");
        unsupportedXtensions.add("rm");
        unsupportedXtensions.add("asf");
        unsupportedXtensions.add("mpg");
        unsupportedXtensions.add("avi");
        if (unsupportedXtensions.contains(extension)) {
            parent.tagName("p");
            Elements paragraph = parent.select("p");
            parent.prepend(extension.toUpperCase() + " file type is not supported");
            parent.attr("style", "background-color: white;width: 250px;border: 2px solid grey;padding: 6px;text-align: " + "center;margin-top: 10px;display: block");
        }
    }

    /**
     * Rewrites message HTML for the WebView and returns the full document. Relative URLs resolve
     * against the school base URL, or against an empty base when that URL is unknown.
     */
    public static String getOriginalContent(String messageBody) {
        String baseUrl = CommonUtil.getSchoolBaseUrl();
        Document doc = Jsoup.parse(messageBody, baseUrl != null ? baseUrl : "");
        Elements imageElements = doc.select("img");
        Elements objectElements = doc.getElementsByTag("object");
        String fileExtension;
        Elements paramElements;
        // The first param inside each object supplies the file name used for the extension.
        for (int index = 0; index < objectElements.size(); ++index) {
            paramElements = objectElements.get(index).select("param");
            fileExtension = getFileExtension(paramElements.isEmpty() ? "" : paramElements.first().val());
            getNSString(objectElements.get(index), fileExtension);
            // Every object, whether or not it got a notice, becomes a link whose href is the src
            // of an embed inside it. The embeds are removed after the loop, so the link stays and
            // the player goes.
            objectElements.get(index).tagName("a");
            objectElements.get(index).attr("href", objectElements.get(index).getElementsByTag("embed").attr("src"));
        }

        doc.select("embed").remove();
        Iterator<Element> iter = imageElements.iterator();
        while (iter.hasNext()) {
            Element imgElement = iter.next();
            String src = imgElement.attr("src");
            // Only the first five characters are compared, so "https" matches https URLs and
            // "http:" matches http ones; protocol-relative sources fall through to the else
            // branch.
            String schemaPrefix = StringUtil.safeSubstring(src, 0, 5);
            if (schemaPrefix.equalsIgnoreCase("http:") || schemaPrefix.equalsIgnoreCase("https")) {
                // Only YouTube thumbnails are switched to https, and other absolute image URLs
                // stay as written. A thumbnail URL that fails to parse is logged and skipped,
                // keeping its original src.
                if (src.contains("i.ytimg.com")) {
                    URL thumbnailUrl = null;

                    try {
                        thumbnailUrl = new URL(src);
                    } catch (MalformedURLException exception) {
                        Logr.error("WebviewUtil", "Malformed YouTube thumbnail URL: ".concat(src), exception);
                    }

                    if (thumbnailUrl == null) {
                        continue;
                    }

                    // Change 'http' schema of YouTube's thumbnail URL to 'https' scheme.
                    src = thumbnailUrl.toString().replaceFirst("^http:", "https:");
                    imgElement.attr("src", src);
                }
            } else if (src.startsWith("//")) {
                imgElement.attr("src", "https:".concat(src));
            }
        }

        // Cleaning runs after the rewrites so the rewritten elements are filtered too. Jsoup's
        // cleaner builds a new document from the body only, so the stylesheet link and the text
        // direction are added to the cleaned document afterwards.
        doc = new Cleaner(MESSAGE_SAFELIST).clean(doc);

        Elements bodyElement = doc.select("body");
        for (Iterator iterator = bodyElement.iterator(); iterator.hasNext(); ) {
            Element body = (Element) iterator.next();
            // The stylesheet URL uses the default host of WebViewAssetLoader and the /assets/ path
            // that loadContentInWebView registers.
            body.before("<link rel=\"stylesheet\" href=\"https://appassets.androidplatform.net/assets/fontface.css\" />");
        }

        // For right-to-left layouts the body gets dir="rtl" so the message text runs in that
        // direction.
        if (BbRtlUtil.isRtl(BbAppKitApplication.getInstance())) {
            doc.body().attr("dir", "rtl");
        }

        return doc.html();
    }

    public static void onAttachmentClick(String name, String courseId, String contentId, String viewUrl) {
        // The map holds title and course_id first, then content_id and view_url, and goes to the
        // file view component as its parameters.
        HashMap<String, String> params = MapUtil.hashMapOf(KEY_TITLE, name, KEY_COURSE_ID, courseId);
        params.put(KEY_CONTENT_ID, contentId);
        params.put(URL_VIEW_KEY, viewUrl);
        doStartComponent(COMPONENT_CONTENT_BROWSER_NAME, params);
    }

    public static String getCourseId(String courseId) {
        // Removes every "ULTRA-" occurrence, so "ULTRA-_12_1" becomes "_12_1"; null or empty input
        // gives an empty string.
        return (!StringUtil.isEmpty(courseId) ? courseId.replace("ULTRA-", "") : "");
    }

    public static void injectValuesToLoadHtml(WebView webView, String courseId, String xsrfToken,
                                              String comment) {

        String source = CommonUtil.getSchoolBaseUrl();

        // Escape the comment so it stays inside the single-quoted JavaScript string
        if (!StringUtil.isEmpty(comment)) {
            // Backslashes are doubled first, because the later replacements add backslashes of
            // their own that must not be doubled again. A comment of it's becomes it\'s.
            comment = comment.replace("\\", "\\\\");
            comment = comment.replace("\n", "\\n");
            comment = comment.replace("\r", "\\r");
            comment = comment.replace("'", "\\'");
        } else {
            comment = "";
        }

        // The course id goes through JSONObject.quote, which yields a double-quoted, escaped
        // literal. The locale (for example en_US) is placed between single quotes unchanged.
        String readValues = "init('" + comment + "'," + JSONObject.quote(getCourseId(courseId)) + ",'" +
                LocaleUtil.getPreferredLocale(webView.getContext()).toString() + "','true','');";
        // Evaluations are issued in order: init, getBasePath, getXSRFToken, and then the script
        // that adds bundle.js. The values are therefore sent before the bundle script tag is
        // appended.
        webView.evaluateJavascript(readValues, null);
        webView.evaluateJavascript("getBasePath(" + JSONObject.quote(source) + ");", null);
        webView.evaluateJavascript("getXSRFToken(" + JSONObject.quote(xsrfToken) + ");", null);

        // Appends a script tag for bundle.js to the head; its relative src resolves against the
        // page's base URL.
        String script = "(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src = 'bundle.js';" +
                "parent.appendChild(script)" +
                "})()";
        webView.evaluateJavascript(script, null);
    }

    public static void loadContentInWebView(final boolean showInjectedContent, String bodyText, String courseId, String xsrfToken,
                                            final WebView webView, final OverflowOptionsHandler overflowOptionsHandler,
                                            String viewUrl) {
        // Stored statically so that onAttachmentClick, which receives no handler, can reach it
        // later.
        optionsHandler = overflowOptionsHandler;
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(webView.getContext()))
                .build();

        BbKitWebViewHelper.applyCommonWebSettings(webView);

        /* Keep JavaScript in file URLs from reaching other content */
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // These settings are applied after applyCommonWebSettings, so they take precedence over
        // any values it set for the same options.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The client is built before bodyText is rewritten below, so it receives the raw body
        // text, not the cleaned HTML.
        webView.setWebViewClient(new ContentWebViewClient(assetLoader, courseId, xsrfToken, showInjectedContent, bodyText,
                webView, viewUrl));

        // A null or empty body skips the rewrite and goes straight to beautifying.
        if (bodyText != null && !bodyText.isEmpty()) {
            bodyText = getOriginalContent(bodyText);
        }

        // Loading against the school base URL lets relative links and image paths resolve to the
        // school server.
        webView.loadDataWithBaseURL(CommonUtil.getSchoolBaseUrl(), BbKitWebViewHelper.getBeautifiedHtml(bodyText), "text/html", "UTF-8", "");
    }

    /**
     * Forwards to injectValuesToLoadHtml with the arguments in a different order.
     */
    public static void showComment(String comment, String courseId, WebView webView, String xsrfToken) {
        injectValuesToLoadHtml(webView, courseId, xsrfToken, comment);
    }

    /**
     * Implemented by the caller of loadContentInWebView to open the file view component for a URI
     * built by doStartComponent.
     */
    public interface OverflowOptionsHandler {
        void startFileViewComponent(String fileViewUrl);
    }
}
