/*
 * Reads failure entries from a shared size-bounded cache, where each value is a millisecond
 * timestamp written in hex, and reports whether a key failed within the last thirty minutes.
 * isRecentlyFailed parses the stored value and evicts expired entries through removeFailure, which
 * also logs each removal.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.concurrent.TimeUnit;

public abstract class AvatarDownloadFailedCache {
    public static final StringByteSizeCache cache = new StringByteSizeCache(10240, 0);
    public static final long expiryMillis = TimeUnit.MINUTES.toMillis(30);

    public static boolean isRecentlyFailed(String key) {
        if (key == null) {
            return false;
        }
        String value = (String) cache.get(key);
        if (value == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long failedAt = 0;
        try {
            // A value that is not valid hex leaves failedAt at 0, so the age check below treats
            // the entry as expired and removes it.
            failedAt = Long.valueOf(value, 16).longValue();
        } catch (Exception ignored) {
        }
        // Example: an entry stored 29 minutes ago is 1,740,000 ms old, below 1,800,000, so it
        // counts as failed; at 31 minutes it is evicted.
        if (currentTimeMillis - failedAt < expiryMillis) {
            return true;
        }
        removeFailure(key);
        return false;
    }

    public static void removeFailure(String key) {
        if (key != null) {
            cache.remove(key);
            String tag = "AvatarDownloadFailedCache";
            StringBuilder sb = new StringBuilder("removed: ");
            sb.append(key);
            Logr.debug(tag, sb.toString());
        }
    }
}
