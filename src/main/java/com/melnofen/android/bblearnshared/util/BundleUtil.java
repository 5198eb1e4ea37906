/*
 * Turns objects into JSON strings through one shared Gson instance and stores them in a Bundle or
 * as Intent extras under a key. It reads them back by parsing the stored string into a requested
 * Class or generic Type. setGson must run before any conversion, because every method goes through
 * the static field. Null values are logged and not stored, and a missing bundle or key yields
 * null.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class BundleUtil {

    /**
     * Shared by all callers and null until setGson runs, so any conversion before then throws a
     * NullPointerException.
     */
    private static Gson gson;

    public static void setGson(Gson gson) {
        BundleUtil.gson = gson;
    }

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Gson uses the Type overloads to keep generic parameters, such as a list's element type,
     * which a plain Class cannot carry.
     */
    public static String toJsonString(Object obj, Type type) {
        return gson.toJson(obj, type);
    }

    public static <T> T fromJsonString(String jsonString, Class<T> cls) {
        return gson.fromJson(jsonString, cls);
    }

    public static <T> T fromJsonString(String jsonString, Type type) {
        return gson.fromJson(jsonString, type);
    }

    /**
     * For a null value nothing is written, so an earlier entry under the same key stays in place.
     */
    public static void saveIntoBundle(Bundle bundle, String key, Object value) {
        if (value == null) {
            Logr.error("save null into bundle !!!");
        } else {
            bundle.putString(key, toJsonString(value));
        }
    }

    public static void saveIntoBundle(Bundle bundle, String key, Object value, Type type) {
        if (value == null) {
            Logr.error("save null into bundle !!!");
        } else {
            bundle.putString(key, toJsonString(value, type));
        }
    }

    public static void saveIntoBundle(Intent intent, String key, Object value) {
        if (value == null) {
            Logr.error("save null into bundle !!!");
        } else {
            intent.putExtra(key, toJsonString(value));
        }
    }

    public static void saveIntoBundle(Intent intent, String key, Object value, Type type) {
        if (value == null) {
            Logr.error("save null into bundle !!!");
        } else {
            intent.putExtra(key, toJsonString(value, type));
        }
    }

    /**
     * Returns null in two cases: when the bundle is null, which is not logged, and when the key
     * holds no string, which is logged.
     */
    public static <T> T getFromBundle(Bundle bundle, String key, Class<T> cls) {
        T t = null;
        if (bundle != null) {
            String jsonString = bundle.getString(key);
            if (jsonString == null) {
                Logr.error("saved obj is null !!!");
            } else {
                t = fromJsonString(jsonString, cls);
            }
        }
        return t;
    }

    public static <T> T getFromBundle(Bundle bundle, String key, Type type) {
        T t = null;
        if (bundle != null) {
            String jsonString = bundle.getString(key);
            if (jsonString == null) {
                Logr.error("saved obj is null !!!");
            } else {
                t = fromJsonString(jsonString, type);
            }
        }
        return t;
    }

    /**
     * Bundle.getString(key, def) also returns def when the key is absent or maps to null.
     */
    public static String getSafeString(Bundle b, String key, String def) {
        return b != null ? b.getString(key, def) : def;
    }
}
