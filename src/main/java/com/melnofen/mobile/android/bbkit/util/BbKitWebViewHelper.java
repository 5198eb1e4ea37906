/*
 * Static helpers that prepare Android WebViews. They copy session cookies into the process-wide
 * CookieManager, apply shared WebSettings and user-agent changes, rewrite HTML image sources
 * before display, and create a WebView ahead of use. setBaseUrl normalizes a URL into the shared
 * static baseUrl, which setCookiesForWebView then reads, so all callers share that one value.
 * Cookies arrive from SessionUtil as one semicolon-separated string and are written pair by pair.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.os.SystemClock;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbUAUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.melnofen.mobile.android.bbkit.data.HostBean;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.HostCookieConsumer;

public class BbKitWebViewHelper {
    private static final String LOG_TAG = "BbKitWebViewHelper";
    /**
     * Shared by all callers and overwritten by every setCookiesForWebView call.
     */
    public static String baseUrl = "";
    /**
     * getBeautifiedHtml puts these ahead of the document so iframes, divs and images are limited
     * to the page width.
     */
    public static final String HTML_IFRAME_MAX_WIDTH = "<style>iframe{max-width:100%;}</style>" +
                                                        "<style>div{max-width:100%;}</style>";
    public static final String HTML_IMAGE_MAX_WIDTH = "<style>img{display: inline;height: auto;max-width: 100%;}</style>";
    /**
     * Sets cookies for the protocol-and-domain form of the URL, and also for the full URL when the
     * two differ. With a null WebView, setCookies skips the third-party cookie setting.
     */
    public static void setCookiesForWebView(Context context, @NonNull String urlStr) {
        setBaseUrl(urlStr);
        String baseUrlWithDomain = UriBuilderUtil.getFullProtocolAndDomainStr(baseUrl);
        if (!StringUtil.equals(baseUrl, baseUrlWithDomain)) {
            setCookies(null, baseUrlWithDomain, SessionUtil.getCookie(baseUrlWithDomain));
        }
        setCookies(null, baseUrl, SessionUtil.getCookie(baseUrl));
    }

    public static void setCookiesForWebView(WebView webView, @NonNull String urlStr) {
        setBaseUrl(urlStr);
        String baseUrlWithDomain = UriBuilderUtil.getFullProtocolAndDomainStr(baseUrl);
        if (!StringUtil.equals(baseUrl, baseUrlWithDomain)) {
            webView.getContext();
            setCookies(webView, baseUrlWithDomain, SessionUtil.getCookie(baseUrlWithDomain));
        }
        webView.getContext();
        setCookies(webView, baseUrl, SessionUtil.getCookie(baseUrl));
    }

    public static void setCookies(WebView webView, String baseUrlWithDomain, String cookieJson) {
        // An empty cookie string returns before the CookieManager is touched.
        if (StringUtil.isEmpty(cookieJson)) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Allow third-party cookies for this WebView
        if( webView != null ) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // Example: "a=1; b=2;" splits into "a=1" and " b=2", because split drops trailing empty
        // strings. After trim and the empty check, a=1 and b=2 are each set separately, since
        // setCookie takes one cookie per call.
        String [] cookies = cookieJson.split(";");

        for (String temp : cookies) {
            String cookie = temp.trim();

            if (!StringUtil.isEmpty(cookie))
            {
                cookieManager.setCookie(baseUrlWithDomain, cookie);
            }
        }

        // flush writes the cookies to persistent storage.
        cookieManager.flush();
    }

    public static void applyCommonWebSettings( @NonNull WebView webView ) {
        if( webView != null ) {
            // Get the WebSettings instance
            WebSettings webSettings = webView.getSettings();
            
            // Enable JavaScript
            webSettings.setJavaScriptEnabled(true);
            
            // Enable responsive layouts using viewport meta tags
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            
            // Enable zoom, but hide the on-screen zoom controls
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            
            // Enable DOM storage
            webSettings.setDomStorageEnabled(true);
            
            // Enable database storage
            webSettings.setDatabaseEnabled(true);
            
            // Allow mixed content in compatibility mode
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // Allow third-party cookies for this WebView
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);

            // Apply algorithmic darkening if supported
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true);
            }

            // The user agent changes only when BbUAUtil is available; the 'wv' marker is removed
            // first, and the result goes through getUA before being set.
            if (BbUAUtil.getInstance() != null) {
                String UA = webSettings.getUserAgentString();
                //remove 'wv' key
                UA = removeWebViewKeyFromUserAgent(UA);
                //optimize and set User Agent
                webSettings.setUserAgentString(BbUAUtil.getInstance().getUA(UA));
            }
        }
    }

    /**
     * Applies the session cookies of the url to the WebView for each host.
     * @param webView the WebView to receive the cookies
     * @param url the url whose session cookies are used
     * @param hosts the hosts to set the cookies for
     */
    public static void applyCookiesToWebView(@NonNull WebView webView, @NonNull String url, @NonNull ArrayList<HostBean> hosts) {
        // Any exception from reading the cookies or from the per-host consumer is logged at debug
        // level and not rethrown, so hosts after a failing one get no cookies.
        try {
            // Get the session cookies for the url
            String cookies = SessionUtil.getCookie(url);
            // Apply the cookies for each host
            hosts.forEach(new HostCookieConsumer( 0, webView, cookies ));
        }catch(Exception e){
            Logr.debug("BbKitWebViewHelper","Exception caught", e);
        }
    }


    public static void setBaseUrl( String baseUrlString ) {
        BbKitWebViewHelper.baseUrl = baseUrlString;
        if (!URLUtil.isValidUrl(BbKitWebViewHelper.baseUrl)) {
            BbKitWebViewHelper.baseUrl = "http://" + BbKitWebViewHelper.baseUrl;
        }
        else if (!URLUtil.isNetworkUrl(BbKitWebViewHelper.baseUrl)) {
            return;
        }
        try {
            URL url = new URL(BbKitWebViewHelper.baseUrl);
        } catch (MalformedURLException e) {
        }
    }


    /**
     * Rewrites img sources and adds style and font links. A src starting with "//" gets "https:"
     * prepended, and a src on i.ytimg.com has a leading http: switched to https:. A relative path
     * or any other src is left alone.
     */
    public static String getBeautifiedHtml(String rawStr) {
        Document document = Jsoup.parse(rawStr);
        Elements multimediaAssets = document.select("img");
        for (Element asset : multimediaAssets) {
            String url = asset.attr("src");
            String protocol = StringUtil.safeSubstring(url, 0, 5);
            // Compares the first five characters, so "http:" marks plain http and "https" marks
            // secure URLs; either one sends the image on to the i.ytimg.com check.
            if (!protocol.equalsIgnoreCase("http:") && !protocol.equalsIgnoreCase("https")) {
                // The url string can be protocol-relative, like '//img.domain.com/something.jpg'.
                // In this case, we'd like to concat 'https'.
                if (url.startsWith("//")) {
                    asset.attr("src", "https:" + url);
                }
            }
            else {
                // If the URL of the thumbnail comes from 'i.ytimg.com',
                // replace 'http' with 'https'. Images from other hosts are left as they are.
                if (url.contains("i.ytimg.com")) {
                    URL ytBaseAsset = null;
                    try
                    {
                         ytBaseAsset = new URL(url);
                    }
                    catch (MalformedURLException e)
                    {
                        Logr.error(LOG_TAG,"Malformed YouTube thumbnail URL: " + url, e);
                    }

                    // An unparseable thumbnail URL has already been logged and keeps its original
                    // src.
                    if (ytBaseAsset == null)
                        continue;
                    String ytThumbUrl = ytBaseAsset.toString().replaceFirst("^http:", "https:");
                    asset.attr("src", ytThumbUrl);
                }
            }
        }

        // Jsoup.parse always builds html, head and body, so normally one link element is inserted
        // just before the body.
        Elements bodyTags = document.select("body");
        for (Element body : bodyTags) {
            body.before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
        }

        // The style blocks go in front of the serialized document, not inside its head.
        return HTML_IMAGE_MAX_WIDTH + HTML_IFRAME_MAX_WIDTH + document.html();
    }

    /**
     * Method to preWarm WebView
     * @param context
     */
    public static  WebView preWarmWebView(@NonNull  Context context){

        // elapsedRealtime is monotonic, so clock changes don't affect the logged duration.
        long START_TIME = SystemClock.elapsedRealtime();
        Logr.debug(LOG_TAG, "WV_PREWARM_V2_NO_LOAD_URL start");

        try {
            // Uses the application context when one is returned, so the WebView doesn't refer to
            // an Activity; otherwise it falls back to the passed context.
            Context webViewContext = context.getApplicationContext();
            if (webViewContext == null) {
                webViewContext = context;
            }
            return new WebView(webViewContext );
        }
        catch (Exception e) {
            Logr.error(LOG_TAG, "WV_PREWARM_V2_NO_LOAD_URL failed", e);
        }
        finally {
            // Runs on both success and failure, so the duration is always logged; null is returned
            // only when WebView creation throws.
            long END_TIME = SystemClock.elapsedRealtime();
            Logr.debug(LOG_TAG,
                    "WV_PREWARM_V2_NO_LOAD_URL end durationMs=" + (END_TIME - START_TIME));
        }
        return null;
    }

    /**
     * Method to remove WebView key
     * @param userAgentWithWebViewKey
     * @return UA without WebViewKey
     */
    public static String removeWebViewKeyFromUserAgent(String userAgentWithWebViewKey) {
        // Replaces every occurrence, so "(Linux; Android 13; wv)" becomes "(Linux; Android 13)". A
        // user agent without "; wv)" comes back unchanged, and a null argument throws
        // NullPointerException.
        return userAgentWithWebViewKey.replace("; wv)", ")");
    }

}
