package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DataCallUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbFoundation.util.UriBuilderUtil;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Data call helpers for the Learn server: contact info, URL assembly and cookie transfer
 * between the http client and the platform cookie manager.
 */
public class LearnDataCallUtil extends DataCallUtil {

    /**
     * LEARN_HOST and LEARN_BASE_URI are set together by setLearnContactInfo and cleared by
     * clearLearnContactInfo.
     */
    protected static HttpHost LEARN_HOST;
    protected static String LEARN_BASE_URI;
    protected static String MLCS_REG_ID;

    protected static boolean mIsDemo = false;

    // Last contact URL, used to restore the contact info when it is not set
    private static String learnContactUrl = "";

    public static boolean isDemo() {
        return mIsDemo;
    }

    /**
     * Clears the WebView cookies, the default CookieHandler and the http client cookies.
     *
     * @param c
     */
    public static void clearCookies(Context c) {
        // Called for its side effect: it makes sure a CookieSyncManager instance exists before
        // CookieManager is used.
        CookieUtil.getCSM(c);

        // Flush the CookieManager (ie flush the WebView's cookies)
        CookieManager.getInstance().removeAllCookie();

        // Null out the CookieHandler (stopping java.net.URL usage of cookies)
        CookieHandler.setDefault(null);

        // Clear out cookies from previous users
        clearHttpClientCookies();
    }

    /**
     * Performs the same steps as clearCookies.
     */
    public static void clearBrowserCookies(Context c){

        CookieUtil.getCSM(c);

        // Flush the CookieManager (ie flush the WebView's cookies)
        CookieManager.getInstance().removeAllCookie();

        // Null out the CookieHandler (stopping java.net.URL usage of cookies)
        CookieHandler.setDefault(null);

        // Clear out cookies from previous users
        clearHttpClientCookies();

    }

    public static class LearnAssembleUrl extends AssembleUrl {

        public LearnAssembleUrl(Context context, String target, int targetHost, Integer version) {
            super(context, target, targetHost, version);
        }

        /**
         * Only target host 202 is accepted; any other value throws IllegalArgumentException before
         * the URL is built. Because the host is 202, the check further down always passes and "v"
         * (when a version is set) and "ver" are always appended.
         */
        public LearnAssembleUrl invoke() {

            // Ask the server for en_US text
            StringBuilder params = new StringBuilder();
            final String version = DeviceUtil.getVersionName(mContext);
            final String baseUri;

            switch (mTargetHost) {
                case 202:
                    // BEWARE: We may not have a base URI yet!
                    baseUri = LEARN_BASE_URI == null ? "" : LEARN_BASE_URI;
                    params.append("language=en_US");
                    mHost = getLearnHost(mContext);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid targetHost <" + mTargetHost + ">");
            }

            try {
                StringBuilder uri = new StringBuilder(baseUri);
                // This is a substring test, so a target that already appears anywhere in the base
                // URI is not appended a second time.
                if (!baseUri.contains(mTarget)) {
                    uri.append(mTarget);
                }
                if (StringUtil.isNotEmpty(params.toString())) {
                    // The trailing '/' is dropped so the parameters follow the path directly. For
                    // example, "/learn/" plus target "x/" becomes "/learn/x" before the delimiter
                    // and "language=en_US" are added.
                    if (uri.toString().endsWith("/")) {
                        uri.deleteCharAt(uri.length() - 1);
                    }
                    UriBuilderUtil.addUrlDelimiter(uri);
                    uri.append(params.toString());
                }
                if (mTargetHost != 0 && 201 != mTargetHost) {
                    if (mVersion != null) {
                        UriBuilderUtil.addUrlDelimiter(uri);
                        uri.append("v=").append(mVersion);
                    }
                    UriBuilderUtil.addUrlDelimiter(uri);
                    uri.append("ver=").append(UriBuilderUtil.makeURLSafe(version));
                }
                mUriStr = uri.toString();
                Logr.info("Calling uri <" + (mHost == null ? "" : mHost.toString()) + mUriStr + ">");
            } catch (Exception e) {
                // The error is only logged; invoke still returns this, and mUriStr is not assigned
                // on this path.
                Logr.error("Exception thrown while assembling URL.  Throwing as StandardNetworkException", e);
            }

            return this;
        }
    }

    public static String getLearnHostString(Context c) {
        HttpHost host = getLearnHost(c);
        return host == null ? null : host.toString();
    }

    public static HttpHost getLearnHost(final Context context) {
        // Rebuilds the host from the last contact URL when the static fields have been cleared or
        // were never filled.
        if (!isLearnContactInfoSet() && !TextUtils.isEmpty(learnContactUrl)) {
            setLearnContactInfo(context, learnContactUrl, false);
        }
        // Null when no contact URL has ever been set.
        return LEARN_HOST;
    }

    /**
     * Checks whether or not the static variables LEARN_BASE_URI and LEARN_HOST have been set.
     */
    public static boolean isLearnContactInfoSet() {
        return !StringUtil.isEmpty(LEARN_BASE_URI) && LEARN_HOST != null;
    }

    /**
     * Sets the LEARN_BASE_URI and LEARN_HOST variables.
     *
     * @param context
     * @param limitedCookies
     */
    public static void setLearnContactInfo(Context context, String contactUrl, boolean limitedCookies) {

        URI uri = null;

        // On a parse failure the stack trace is printed and the previous contact info is kept.
        try {
            uri = new URI(contactUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (uri != null && uri.getHost() != null) {
            String ls = uri.getHost().toLowerCase();
            // The host is lowercased. uri.getPort() is -1 when the URL has no port, which HttpHost
            // treats as the scheme's default port.
            LEARN_HOST = new HttpHost(
                    ls,
                    uri.getPort(),
                    uri.getScheme()
            );
            LEARN_BASE_URI = uri.getPath();
            if (StringUtil.isNotEmpty(LEARN_BASE_URI) && !LEARN_BASE_URI.endsWith("/")) {
                LEARN_BASE_URI += "/";
            }

            // Remembered so getLearnHost can restore the contact info
            LearnDataCallUtil.learnContactUrl = contactUrl;

            // Applied again every time the contact info changes.
            setKeepAliveStrategy(mHttpClient);
        }
    }

    /**
     * Removes all cookies from the http client's cookie store.
     */
    public static void clearHttpClientCookies() {
        mHttpClient.getCookieStore().clear();
    }

    /**
     * Transfers the cookies from the http client cookie store to the platform CookieManager.
     *
     * @param c
     */
    public static void addCookiesToCookieSyncManager(final Context c) {
        final CookieSyncManager csm = CookieUtil.getCSM(c);
        final CookieManager cm = CookieManager.getInstance();

        List<Cookie> cookies = mHttpClient.getCookieStore().getCookies();
        if (!cookies.isEmpty()) {
            Logr.debug("Got cookies to transfer to CSM");

            boolean cookiesSet = false;
            synchronized (cookies) {
                for (final Cookie cookie : cookies) {
                    if (cookie != null) {
                        // Only the name and value are transferred; path, expiry and the secure
                        // flag of the client cookie are not.
                        String cookieString = "" + cookie.getName() + "=" + cookie.getValue();
                        Logr.debug("Transfer to CSM: " + cookie.getName());
                        cm.setCookie(cookie.getDomain(), cookieString);
                        cookiesSet = true;
                    }
                }
            }
            // Sync runs only when at least one cookie was written.
            if (cookiesSet) {
                csm.sync();
            }
        }
    }

    /**
     * Transfers the cookies from the platform-provided CookieManager
     * to the http client's cookie store, for the host of the given url and its super domains.
     * If the given learnBaseUrl is https, will also add the cookies from that url as secure.
     *
     * @param c
     * @param learnBaseUrl the url to copy cookies for; the Learn host is used if null
     * @return a map of the known cookies, with the cookie name as their keys
     */
    public static Map<String, String> addCookiesFromCookieSyncManager(Context c, String learnBaseUrl) {

        Map<String, String> cookieList = CollectionUtil.newHashMap();
        CookieUtil.syncCookies(c);

        CookieManager platformCookieManager = CookieManager.getInstance();

        if (learnBaseUrl == null) {
            learnBaseUrl = getLearnHostString(c);
        }
        if (TextUtils.isEmpty(learnBaseUrl)) {
            Logr.error("cookie url is invalid");
        } else {

            // Fill the map with the cookies that are currently stored in the http client.
            String learnBaseDomain = UriBuilderUtil.parseDomainFromHostString(learnBaseUrl);
            // The map is seeded with the client's current cookies so matching browser cookies are
            // not added twice.
            List<Cookie> existingPlatformCookies = mHttpClient.getCookieStore().getCookies();

            synchronized (existingPlatformCookies) {
                for (Cookie cookie : existingPlatformCookies) {
                    cookieList.put(cookie.getName(), cookie.getValue());
                }
            }

            // List of host strings from which to copy cookies.
            List<String> superDomains = CookieUtil.buildSuperDomains(learnBaseDomain);

            // Example: for "a.b.c" the list is ["b.c", "a.b.c"]. "b.c" is stored with the domain
            // ".b.c", and the full host "a.b.c" is stored without a dot.
            for (int i = 0; i < superDomains.size(); i++) {
                String superDomain = superDomains.get(i);
                Logr.debug("Getting browser cookies for <" + superDomain + ">");
                String cookiesForSuperDomain = platformCookieManager.getCookie(superDomain);

                String domainToUse = superDomain;

                // Prepend with '.' if not the final super domain
                if (i < superDomains.size() - 1) {
                    domainToUse = "." + superDomain;
                }
                cookieList = addCookiesForHost(domainToUse, cookiesForSuperDomain, cookieList, false);
            }

            // Secure copies are made only for name/value pairs not already seen, so a cookie
            // picked up in the super-domain pass stays non-secure.
            if (learnBaseUrl.startsWith("https://")) {
                String cookiesFromLearnBaseUrl = platformCookieManager.getCookie(learnBaseUrl);
                cookieList = addCookiesForHost(learnBaseDomain, cookiesFromLearnBaseUrl, cookieList, true);
            }
        }

        return cookieList;
    }

    /**
     * Adds the cookies in the cookieHeaderValue to the given host and creates a new BasicClientCookie per cookie for the local httpclient's
     * cookie store. Will not add duplicate cookies (cookies with the same value as the one set in connectedCookies). If a new cookie is added,
     * the connectedCookies map will get updated.
     *
     * @param host              The host portion of the URL.
     * @param cookieHeaderValue The cookie header value to add, in the format "name1=val1;name2=val2;".
     * @param connectedCookies  The cookies that are already connected to the client. A map of <name, value>
     * @param forceSecure       Set to true if these cookies should be flagged as secure.
     * @return A map of all the known cookies, with the cookie name as their keys.
     */
    private static Map<String, String> addCookiesForHost(String host, String cookieHeaderValue, Map<String, String> connectedCookies,
                                                         boolean forceSecure) {
        Logr.info("Got cookie for host <" + host + ">");

        if (cookieHeaderValue != null) {
            StringTokenizer st = new StringTokenizer(cookieHeaderValue, ";");

            CookieStore httpClientCookieStore = mHttpClient.getCookieStore();

            while (st.hasMoreTokens()) {
                String curToken = st.nextToken();
                if (curToken.indexOf('=') < 0) {
                    continue;
                }
                String name = curToken.substring(0, curToken.indexOf('=')).trim();
                // The value is everything after the first '='; for example "a=b=c" gives name "a"
                // and value "b=c".
                String value = curToken.substring(curToken.indexOf('=') + 1).trim();

                // If getting duplicate cookies, do not add them again.
                if (value.equals(connectedCookies.get(name))) {
                    Logr.info("Got duplicate cookie, ignoring <" + name + ">");
                    continue;
                }

                Logr.info("Adding name <" + name + ">");
                BasicClientCookie bcc = new BasicClientCookie(name, value);
                bcc.setDomain(host);
                // Every transferred cookie gets the path "/".
                bcc.setPath("/");
                if (forceSecure) {
                    bcc.setSecure(true);
                }
                httpClientCookieStore.addCookie(bcc);

                connectedCookies.put(name, value);
            }
        }
        return connectedCookies;
    }

    /**
     * learnContactUrl is left untouched, so a later getLearnHost call restores the host from the
     * last contact URL.
     */
    public static void clearLearnContactInfo() {
        LEARN_HOST = null;
        LEARN_BASE_URI = null;
        MLCS_REG_ID = null;
    }

    public static void debugPrintCookies() {
        debugPrintCookies("");
    }

    public static void debugPrintCookies(String prefix) {
        try {
            Logr.info(prefix + "Cookies on request:");
            List<Cookie> cookies = mHttpClient.getCookieStore().getCookies();
            if (cookies.isEmpty()) {
                Logr.info("None");
            } else {
                // Unlike the transfer methods, this loop does not lock the list, so a concurrent
                // change can interrupt it; that case is caught below.
                for (final Cookie cookie : cookies) {
                    Logr.info(prefix + "- " + cookie.getName() + " (" + cookie.getDomain() + ")");
                }
            }
        } catch (ConcurrentModificationException ex) {
            Logr.warn("Exception while trying to debug print cookes.", ex);
        }
    }
}
