/*
 * Turns objects into JSON strings with one shared Gson instance, and stores them in or reads them
 * back from Bundles and Intent extras. setGson fills the static field that every conversion reads,
 * so it has to run before any save or load. Save methods write a string under the key. Load
 * methods read that string and parse it back into the requested class or Type.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Intent;
import android.os.Bundle;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class BundleUtil {
  /**
   * All callers and threads share this one instance, and setGson replaces it as a whole.
   */
  public static Gson gson;

  /**
   * Setup Gson object.
   */
  public static void setGson(Gson gson) {
    BundleUtil.gson = gson;
  }

  public static <T> T fromJsonString(String json, Class<T> clazz) {
    if (gson == null) {
      return gson.fromJson(json, clazz);
    }
    return GsonInstrumentation.fromJson(gson, json, clazz);
  }

  /**
   * Returns null both when the bundle is null and when the key holds no string; only the second
   * case is logged.
   */
  public static <T> T getFromBundle(Bundle bundle, String key, Class<T> clazz) {
    if (bundle == null) {
      return null;
    }
    String savedObj = bundle.getString(key);
    if (savedObj == null) {
      Logr.error("saved obj is null !!!");
      return null;
    } else {
      return fromJsonString(savedObj, clazz);
    }
  }

  /**
   * A null object is logged and skipped, so any earlier value under the key is left untouched.
   */
  public static void saveIntoBundle(Bundle bundle, String key, Object object) {
    if (object == null) {
      Logr.error("save null into bundle !!!");
      return;
    }
    bundle.putString(key, toJsonString(object));
  }

  public static String toJsonString(Object object) {
    if (gson == null) {
      return gson.toJson(object);
    }
    return GsonInstrumentation.toJson(gson, object);
  }

  public static <T> T fromJsonString(String json, Type type) {
    if (gson == null) {
      return gson.fromJson(json, type);
    }
    return GsonInstrumentation.fromJson(gson, json, type);
  }

  public static String toJsonString(Object object, Type type) {
    if (gson == null) {
      return gson.toJson(object, type);
    }
    return GsonInstrumentation.toJson(gson, object, type);
  }

  /**
   * The Type overloads let generic values, such as a List of some class, round-trip; a plain Class
   * cannot describe them because of erasure.
   */
  public static <T> T getFromBundle(Bundle bundle, String key, Type type) {
    if (bundle == null) {
      return null;
    }
    String savedObj = bundle.getString(key);
    if (savedObj == null) {
      Logr.error("saved obj is null !!!");
      return null;
    } else {
      return fromJsonString(savedObj, type);
    }
  }

  public static void saveIntoBundle(Bundle bundle, String key, Object object, Type type) {
    if (object == null) {
      Logr.error("save null into bundle !!!");
      return;
    }
    bundle.putString(key, toJsonString(object, type));
  }

  public static void saveIntoBundle(Intent intent, String key, Object object) {
    if (object == null) {
      Logr.error("save null into bundle !!!");
      return;
    }
    intent.putExtra(key, toJsonString(object));
  }

  public static void saveIntoBundle(Intent intent, String key, Object object, Type type) {
    if (object == null) {
      Logr.error("save null into bundle !!!");
      return;
    }
    intent.putExtra(key, toJsonString(object, type));
  }

  /**
   * Falls back to defaultValue when the bundle is null or when the key has no string value.
   */
  public static String getSafeString(Bundle bundle, String key, String defaultValue) {
    if (bundle == null) {
      return defaultValue;
    }
    return bundle.getString(key, defaultValue);
  }

}
