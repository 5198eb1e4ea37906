package com.melnofen.android.BbFoundation.util;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * Utility class that is used to retrieve cookies from framework. Framework must register callbacks to retrieve cookies.
 *
 */
public class SessionUtil {
    public static BbCookie cookieProvider;

    public static String getCookie(String cookieName) {
        // The field is read once, so the null check and the call use the same provider even if
        // init runs meanwhile.
        BbCookie provider = cookieProvider;
        if (provider == null) {
            Logr.error("SessionUtil not initialized !!!");
            return null;
        }

        return provider.getCookie(cookieName);
    }

    /**
     * Set up cookieManager callbacks
     *
     * @param cookieCallback the provider used to retrieve cookies
     */
    public static void init(BbCookie cookieCallback) {
        // Calling again replaces the provider; passing null makes getCookie log and return null
        // again.
        cookieProvider = cookieCallback;
    }

    /**
     * Interface that is used to make calls to the cookie manager.
     */
    public interface BbCookie {
        /**
         * Gets a cookie of the current session
         *
         * @param cookieName Name of the cookie to retrieve
         * @return String of the cookie contents. Null if the cookie does not exist.
         */
        String getCookie(String cookieName);
    }
}
