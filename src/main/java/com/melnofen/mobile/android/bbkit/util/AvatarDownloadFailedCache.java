package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.concurrent.TimeUnit;

/**
 * Keep a list of the failed avatar url to prevent retrying those urls for a while.
 */
public class AvatarDownloadFailedCache {
    private static final String TAG = "AvatarDownloadFailedCache";
    /**
     * Capacity is in bytes, not entries, because sizeOf counts the encoded key and value.
     */
    private static final int FAILED_URL_CACHE_SIZE = 10240;

    /**
     * The duration after which the failure is considered outdated.
     */
    private static final long FAILED_CACHE_INTERVAL = TimeUnit.MINUTES.toMillis(30);

    /**
     * Entries map url to failure time in hex, so an entry's size covers both strings.
     */
    private static final LruCache<String, String> FAILED_URL_CACHE = new LruCache<String, String>(FAILED_URL_CACHE_SIZE){
        /**
         * Overrides sizeOf(): measures the number of bytes of the key + value;
         */
        @Override
        public int sizeOf(final String key, final String value) {
            try {
                String defaultCharSet = System.getProperty("file.encoding");
                final int size=key.getBytes(defaultCharSet).length+value.getBytes(defaultCharSet).length;
                Logr.debug(TAG, "sizeOf(" + key + "): " + size);
                return size;
            } catch (final Exception e) {
                return 0;
            }
        }
    };

    /**
     * Stored values are hex millis, e.g. 1800000 is "1b7740". Unparseable text yields 0, which
     * reads as long expired.
     */
    private static long hexStringToTimeMillis(@NonNull final String hexStr) {
        try {
            return Long.valueOf(hexStr, 16);
        } catch (Exception e) {
            return 0;
        }
    }

    @NonNull
    private static String timeMillisToHexString(long timeMillis) {
        return Long.toHexString(timeMillis);
    }

    /**
     * @param url Avatar url
     * @return Returns whether the download has failed before
     */
    public static boolean isDownloadFailed(@Nullable final String url) {
        if (url == null) {
            return false;
        }
        final String savedTimeMillis = FAILED_URL_CACHE.get(url);
        if (savedTimeMillis == null) {
            return false;
        }
        // Expiry is lazy: a failure stops counting 30 minutes after it was recorded, and is
        // removed on that read.
        if (System.currentTimeMillis() - hexStringToTimeMillis(savedTimeMillis) >= FAILED_CACHE_INTERVAL) {
            // failure out-dated, pretend it is never failed and remove
            removeDownloadFailed(url);
            return false;
        }
        return true;
    }

    /**
     * Record a failed download for the given url.
     * @param url Download avatar url
     */
    public static void putDownloadFailed(@Nullable final String url) {
        if (url == null) {
            return;
        }

        // An unexpired failure keeps its first timestamp, so repeated failures never extend the
        // window. An expired one was just removed and is recorded afresh.
        if (isDownloadFailed(url)) {
            // already in cache
            return;
        }

        FAILED_URL_CACHE.put(url, timeMillisToHexString(System.currentTimeMillis()));
        Logr.debug(TAG, "put: " + url);
    }

    /**
     * Remove the failed cache for given url.
     * @param url Download avatar url
     */
    public static void removeDownloadFailed(@Nullable final String url) {
        if (url == null) {
            return;
        }
        FAILED_URL_CACHE.remove(url);
        Logr.debug(TAG, "removed: " + url);
    }
}
