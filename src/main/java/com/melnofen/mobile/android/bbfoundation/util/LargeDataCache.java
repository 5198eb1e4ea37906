package com.melnofen.mobile.android.bbfoundation.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A memory cache for data strings whose size in bytes is larger than SIZE_THRESHOLD.
 * Cached data is referenced by a key instead of being passed around directly.
 */
public class LargeDataCache {

    public static volatile LargeDataCache instance;
    public static final int SIZE_THRESHOLD = 512000;
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static LargeDataCache getInstance() {
        if (instance == null) {
            synchronized (LargeDataCache.class) {
                if (instance == null) {
                    instance = new LargeDataCache();
                }
            }
        }

        return instance;
    }

    public static boolean shouldCache(@Nullable String data) {
        if (data == null) {
            return false;
        }

        // 2 : size of char is two byte.
        return data.length() * 2 > SIZE_THRESHOLD;
    }

    public void clear() {
        cache.clear();
    }

    @Nullable
    public String get(@Nullable String key) {
        if (key == null) {
            return null;
        }
        return (String) cache.get(key);
    }

    @Nullable
    public String getAndRemove(@Nullable String key) {
        if (key == null) {
            return null;
        }
        return (String) cache.remove(key);
    }

    public void remove(@Nullable String key) {
        if (key != null) {
            cache.remove(key);
        }
    }

    public void put(@NonNull String key, @NonNull String data) {
        cache.put(key, data);
    }

    @NonNull
    public String put(@NonNull String data) {
        // Stores the data under a newly generated random key.
        String key = UUID.randomUUID().toString();
        cache.put(key, data);
        return key;
    }
}
