/*
 * Builds image-download connections that carry a Cookie header made from a preset cookie map,
 * followed by the cookie SessionUtil returns for each URL. One shared instance is created lazily
 * through getInstance, and callers set the map with setCustomCookiesMap before downloads.
 */
package com.melnofen.android.BbKit.downloader;

import android.content.Context;

import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

public class BbImageLoaderDownloader extends BaseImageDownloader {

    /**
     * Created on the first getInstance call with that call's Context; later contexts are ignored.
     */
    public static BbImageLoaderDownloader instance = null;
    public Map<String, String> cookies;

    public BbImageLoaderDownloader(Context context) {
        super(context);
    }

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

    @Override
    public HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection connection = super.createConnection(url, extra);
        StringBuilder cookieStringBuilder = new StringBuilder();
        if (cookies != null) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Each entry ends with "; ", so map {a=1} plus session cookie "s=2" gives "a=1;
                // s=2".
                cookieStringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("; ");
            }
        }
        String cookieString = SessionUtil.getCookie(url);
        if (cookieString != null) {
            cookieStringBuilder.append(cookieString);
        }
        String result = cookieStringBuilder.toString();

        // With no map and no session cookie the string is empty and the Cookie header is skipped.
        if (StringUtil.isNotEmpty(result)) {
            connection.addRequestProperty("Cookie", result);
        }
        // Added on every connection, even when no Cookie header was set.
        connection.addRequestProperty("CookieEncoded", "true");
        return connection;
    }

    /**
     * Preset cookies, sent ahead of the cookie from {@link SessionUtil#getCookie(String)}
     *
     * @param cookies cookie names mapped to their values
     */
    public void setCustomCookiesMap(Map<String, String> cookies) {
        // The map is stored as given and read on each createConnection call.
        this.cookies = cookies;
    }
}
