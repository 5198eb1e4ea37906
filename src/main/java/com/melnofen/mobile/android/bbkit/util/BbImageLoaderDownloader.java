/*
 * Gives Universal Image Loader HTTP connections that carry a Cookie header and a CookieEncoded
 * header on every connection. The Cookie header is built from an optional custom map plus the
 * session cookie for each URL. One shared instance comes from getInstance.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/*Customize the Universal image loader HttpUrlConnection to inject cookies*/
@Deprecated
public class BbImageLoaderDownloader extends BaseImageDownloader {

    /** Thread safe singleton instance */
    public static volatile BbImageLoaderDownloader instance = null;

    /**
     * Uses double-checked locking; the volatile field makes the second check see a fully built
     * instance. The context kept is the one from the first caller.
     */
    public static BbImageLoaderDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new BbImageLoaderDownloader(context);
                }
            }
        }
        return instance;
    }


    /**
     * Set through setCustomCookiesMap; its entries are written in the map's iteration order.
     */
    public Map customCookies;

    public BbImageLoaderDownloader(Context context) {
        super(context);
    }

    @Override
    public HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection connection = super.createConnection(url, extra);

        // Custom pairs come first, each followed by "; ", and then the session cookie: {a=1} with
        // session cookie "s=2" gives "a=1; s=2".
        StringBuilder headerBuilder = new StringBuilder();
        if (customCookies != null){
            for (Object o : customCookies.entrySet()) {
                Map.Entry mapEntry = (Map.Entry) o;
                headerBuilder.append(mapEntry.getKey()).append("=").append(mapEntry.getValue()).append("; ");
            }
        }

        String cookie = SessionUtil.getCookie(url);
        if (cookie != null) {
            headerBuilder.append(cookie);
        }
        String headers = headerBuilder.toString();

        // With no custom map and no session cookie, the Cookie header is left out, while
        // CookieEncoded is still added.
        if (!StringUtil.isEmpty(headers)) {
            connection.addRequestProperty("Cookie", headers);
        }
        connection.addRequestProperty("CookieEncoded", "true");
        return connection;
    }

    public void setCustomCookiesMap(Map<String, String> cookiesMap) {
        customCookies = cookiesMap;
    }
}
