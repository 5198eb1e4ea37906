/*
 * Converts values between React Native bridge containers and Java objects, using Gson's JsonObject
 * and JsonArray as the middle form. Inbound, the private toJson overloads turn a ReadableMap or
 * ReadableArray into a Json tree, and Gson then binds that tree to a class. Outbound, an object is
 * serialized to a Json tree and rebuilt as a WritableMap. Bundles, Java arrays and Lists are
 * instead walked directly with type checks. The overloads call one another recursively for nested
 * data, and the Gson instance is the only state, fixed at construction.
 */
package com.melnofen.mobile.android.bbfoundation.rn.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A utility class to convert arguments in JS back to Java.
 *
 */
public class JSArguments {
    private static final String TAG = "JSArgumentConverter";
    /**
     * Every Gson-based conversion uses this instance, so its naming strategy and adapters decide
     * how Java fields map to keys.
     */
    private Gson mGson;

    private JSArguments(Gson gson) {
        mGson = gson;
    }

    /**
     * Returns the one shared instance, built from getGsonBuilder.
     */
    public static JSArguments getInstance() {
        return DefaultInstanceHolder.sInstance;
    }

    /**
     * Builds a new, uncached instance on every call. Start from getGsonBuilder to keep the default
     * naming and adapters.
     */
    public static JSArguments getInstance(Gson gson) {
        return new JSArguments(gson);
    }

    @NonNull
    public static GsonBuilder getGsonBuilder() {
        // Each call returns a fresh builder, so callers can add adapters without affecting the
        // shared instance. BbFieldNamingStrategy maps a field mUserId to the key userId in both
        // directions.
        return new GsonBuilder()
                .setFieldNamingStrategy(new BbFieldNamingStrategy())
                .registerTypeAdapter(Integer.class, new JsonSerializer<Integer>() {
                    @Override
                    public JsonElement serialize(final Integer src, final Type typeOfSrc, final JsonSerializationContext context) {
                        // src is unboxed, so this compares values. A value equal to MAX_VALUE is
                        // written as JSON null: 2147483647 gives null, while 42 gives 42. The
                        // Double, Long and Float adapters below apply the same rule.
                        return src == Integer.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                })
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(final Double src, final Type typeOfSrc, final JsonSerializationContext context) {
                        return src == Double.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                })
                .registerTypeAdapter(Long.class, new JsonSerializer<Long>() {
                    @Override
                    public JsonElement serialize(final Long src, final Type typeOfSrc, final JsonSerializationContext context) {
                        return src == Long.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                })
                .registerTypeAdapter(Float.class, new JsonSerializer<Float>() {
                    @Override
                    public JsonElement serialize(final Float src, final Type typeOfSrc, final JsonSerializationContext context) {
                        return src == Float.MAX_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(src);
                    }
                });
    }

    /**
     * Convert {@link ReadableMap} to Java {@link Object} of given clazz.
     * @param arg JS map
     * @param clazz the Java class of the argument
     * @param <T> the object type of the argument
     * @return instance of the class converted from {@link ReadableMap}
     */
    public <T> T toObject(ReadableMap arg, @NonNull Class<T> clazz) {
        try {
            // Bridge numbers arrive as doubles, so a JS 3 becomes 3.0 here, and Gson narrows it to
            // the field's declared type. A null map gives a null tree, for which Gson's fromJson
            // returns null.
            JsonObject jsonObject = toJson(arg);
            return mGson.fromJson(jsonObject, clazz);
        } catch (JsonSyntaxException e) {
            // Only Gson binding errors are caught and turned into null. An
            // IllegalArgumentException from toJson still reaches the caller.
            Logr.error(TAG, e);
            return null;
        }
    }

    /**
     * Convert {@link ReadableMap} to {@link Bundle}.
     */
    @Nullable
    public static Bundle toBundle(@Nullable ReadableMap map) {
        return Arguments.toBundle(map);
    }

    /**
     * Convert {@link ReadableArray} to Java {@link List} of given type.
     * @param arg JS array
     * @param clazz the Java class of the argument
     * @param <T> the type of the element in list
     * @return a list of elements of given type
     */
    @Nullable
    public <T> ArrayList<T> toList(@Nullable ReadableArray arg, @NonNull Class<T> clazz) {
        // A null array stays null rather than becoming an empty list.
        JsonArray jsonArray = toJson(arg);
        ArrayList<T> list = null;

        if (jsonArray != null) {
            list = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                try {
                    list.add(mGson.fromJson(jsonElement, clazz));
                } catch (JsonSyntaxException e) {
                    // A failed element becomes a null placeholder so indices still match the JS
                    // array. For example, [1, "x"] read as Integer gives [1, null].
                    list.add(null);
                    Logr.error(TAG, e);
                }
            }
        }

        return  list;
    }

    /**
     * Convert {@link ReadableArray} to {@link ArrayList}
     */
    @Nullable
    public static ArrayList toList(@Nullable ReadableArray array) {
        return Arguments.toList(array);
    }

    /**
     * Convert a Java Object to its JS counterpart {@link WritableMap}.
     * @param value a Java Object, or any subclass
     */
    @NonNull
    public WritableMap toWritableMap(@NonNull final Object value) {
        WritableMap map;
        // A null value yields an empty map.
        if (value == null) {
            map =  Arguments.createMap();
        } else if (value instanceof Bundle) {
            // The cast selects the Bundle overload, which converts entry by entry without Gson.
            map = toWritableMap((Bundle) value);
        } else {
            // Only values that Gson serializes to a JSON object are accepted. A String, number,
            // array or collection arriving here throws IllegalArgumentException.
            JsonElement jsonElement = mGson.toJsonTree(value);
            if (jsonElement instanceof JsonObject) {
                // This call resolves to the private static JsonObject overload.
                map =  toWritableMap(jsonElement.getAsJsonObject());
            } else {
                throw new IllegalArgumentException("Could not convert " + value.getClass());
            }
        }
        return map;
    }

    /**
     * Convert {@link Bundle} to {@link WritableMap}.
     */
    @NonNull
    public WritableMap toWritableMap(@NonNull Bundle value) {
        WritableMap map = Arguments.createMap();
        Set<String> keys = value.keySet();
        for (String key : keys) {
            Object obj = value.get(key);

            if (obj == null) {
                map.putNull(key);
            } else if (obj instanceof Boolean) {
                map.putBoolean(key, (Boolean) obj);
            } else if (obj instanceof Number) {
                // Integer keeps its int form. Any other Number, such as a Long 7, is stored as the
                // double 7.0.
                if (obj instanceof Integer) {
                    map.putInt(key, (Integer) obj);
                } else {
                    map.putDouble(key, ((Number) obj).doubleValue());
                }
            } else if (obj instanceof String) {
                map.putString(key, (String) obj);
            } else if (obj.getClass().isArray()) {
                map.putArray(key, toWritableArray(obj));
            } else if (obj instanceof List<?>) {
                // Lists go to the bridge's Arguments.fromList, not to this class's List overload.
                map.putArray(key, Arguments.fromList((List) obj));
            } else if (obj instanceof Bundle) {
                map.putMap(key, toWritableMap((Bundle) obj));
            } else {
                // Any other value goes through Gson via the Object overload, which throws when it
                // does not serialize to a JSON object.
                map.putMap(key, toWritableMap(obj));
            }
        }
        return map;
    }

    /**
     * Convert a Java array Object into a {@link WritableArray}.
     */
    @NonNull
    public WritableArray toWritableArray(@NonNull Object value) {
        Class<?> clazz = value.getClass();

        if (!clazz.isArray()) throw new IllegalArgumentException("Unknown array type " + clazz);

        WritableArray array = Arguments.createArray();
        // Only boolean, int, float and double primitive arrays are handled, and floats are widened
        // to double. long[], short[], byte[] and char[] reach the final branch and throw.
        if (value instanceof boolean[]) {
            for (boolean v : (boolean[])value) array.pushBoolean(v);
        } else if (value instanceof int[]) {
            for (int v : (int[])value) array.pushInt(v);
        } else if (value instanceof float[]) {
            for (float v : (float[])value) array.pushDouble(v);
        } else if (value instanceof double[]) {
            for (double v : (double[])value) array.pushDouble(v);
        } else if (value instanceof String[]) {
            for (String v : (String[])value) array.pushString(v);
        } else if (value instanceof Bundle[]) {
            for (Bundle v : (Bundle[]) value) array.pushMap(toWritableMap(v));
        } else if (value instanceof Object[]) {
            return toWritableArray((Object[]) value);
        } else {
            throw new IllegalArgumentException("Unknown array type " + clazz);
        }
        return array;
    }

    /**
     * Convert an Object array into a {@link WritableArray}.
     */
    @NonNull
    public WritableArray toWritableArray(@NonNull Object[] value) {
        WritableArray array = Arguments.createArray();
        Class clazz;
        for (Object obj : value) {
            if (obj == null) {
                array.pushNull();
            } else {
                clazz = obj.getClass();
                // Classes are compared exactly, so a Long, a Short or a Bundle subclass matches
                // none of these branches and ends in the RuntimeException below. The List
                // overload, by contrast, accepts any Number.
                if (clazz == Boolean.class) {
                    array.pushBoolean((Boolean)obj);
                } else if (clazz == Integer.class) {
                    array.pushInt((Integer)obj);
                } else if (clazz == Float.class || clazz == Double.class) {
                    array.pushDouble(((Number) obj).doubleValue());
                } else if (clazz == String.class) {
                    array.pushString(obj.toString());
                } else if (clazz == Bundle.class) {
                    array.pushMap(toWritableMap((Bundle) obj));
                } else if (obj instanceof WritableMap) {
                    array.pushMap((WritableMap) obj);
                } else if (obj instanceof WritableArray) {
                    array.pushArray((WritableArray) obj);
                } else if (clazz.isArray()) {
                    // Nested arrays recurse through the Object overload, which dispatches on the
                    // array's component type.
                    array.pushArray(toWritableArray(obj));
                } else {
                    throw new RuntimeException("Cannot convert argument of type " + clazz);
                }
            }
        }
        return array;
    }

    /**
     * Convert a {@link List} into a {@link WritableArray}, handling the full range of primitives.
     */
    @NonNull
    public WritableArray toWritableArray(@NonNull List value) {
        WritableArray writableArray = Arguments.createArray();

        for (Object entry : value) {
            if (entry == null) {
                writableArray.pushNull();
            } else if (entry instanceof Boolean) {
                writableArray.pushBoolean((Boolean)entry);
            } else if (entry instanceof Integer) {
                writableArray.pushInt((Integer)entry);
            } else if (entry instanceof Number) {
                writableArray.pushDouble(((Number) entry).doubleValue());
            } else if (entry instanceof String) {
                writableArray.pushString((String)entry);
            } else if (entry instanceof Bundle) {
                writableArray.pushMap(toWritableMap((Bundle) entry));
            } else if (entry instanceof List) {
                writableArray.pushArray(toWritableArray((List) entry));
            } else if (entry.getClass().isArray()) {
                writableArray.pushArray(toWritableArray(entry));
            } else {
                throw new IllegalArgumentException("Unknown value type " + entry.getClass());
            }
        }

        return writableArray;
    }

    @Nullable
    private static JsonObject toJson(@Nullable ReadableMap map) {
        // A null map yields null, which toObject then passes to Gson.
        if (map == null) return null;

        JsonObject object = new JsonObject();
        ReadableMapKeySetIterator iterator = map.keySetIterator();

        String key;
        while (iterator.hasNextKey()) {
            key = iterator.nextKey();
            switch (map.getType(key)) {
                case Null:
                    object.add(key, JsonNull.INSTANCE);
                    break;
                case Boolean:
                    object.addProperty(key, map.getBoolean(key));
                    break;
                case Number:
                    // Every bridge number is read as a double, so whole and fractional values both
                    // become JSON doubles.
                    object.addProperty(key, map.getDouble(key));
                    break;
                case String:
                    object.addProperty(key, map.getString(key));
                    break;
                case Map:
                    // Nested maps and arrays recurse, and the two toJson overloads call each other
                    // for mixed nesting.
                    object.add(key, toJson(map.getMap(key)));
                    break;
                case Array:
                    object.add(key, toJson(map.getArray(key)));
                    break;
                default:
                    // Reached only for a ReadableType not handled by the cases above.
                    throw new IllegalArgumentException("Could not convert object with key: "
                        + key + ".");
            }
        }

        return object;
    }

    @Nullable
    private static JsonArray toJson(@Nullable ReadableArray array) {
        // A null array yields null, which toList reports as a null list.
        if (array == null) return null;

        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null:
                    jsonArray.add(JsonNull.INSTANCE);
                    break;
                case Boolean:
                    jsonArray.add(array.getBoolean(i));
                    break;
                case Number:
                    // Numbers become doubles here too, matching the map conversion.
                    jsonArray.add(array.getDouble(i));
                    break;
                case String:
                    jsonArray.add(array.getString(i));
                    break;
                case Map:
                    jsonArray.add(toJson(array.getMap(i)));
                    break;
                case Array:
                    jsonArray.add(toJson(array.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object at index: " + i + ".");
            }
        }

        return jsonArray;
    }

    /**
     * Rebuilds a Gson object tree as a bridge map. Every number is stored with putDouble, so a
     * Java int field holding 5 arrives as 5.0.
     */
    @NonNull
    private static WritableMap toWritableMap(@NonNull JsonObject obj) {
        WritableMap map = Arguments.createMap();
        String key;

        for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
            JsonElement value = entry.getValue();
            key = entry.getKey();
            if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    map.putBoolean(key, primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    map.putDouble(key, primitive.getAsDouble());
                } else if (primitive.isString()) {
                    map.putString(key, primitive.getAsString());
                }
            } else if (value.isJsonArray()) {
                // Arrays are converted by the JsonArray overload, which calls back into this
                // method for objects nested in arrays.
                map.putArray(key, toWritableArray(value.getAsJsonArray()));
            } else if (value.isJsonNull()) {
                map.putNull(key);
            } else if (value.isJsonObject()) {
                map.putMap(key, toWritableMap(value.getAsJsonObject()));
            }
        }

        return map;
    }

    /**
     * Array counterpart of the JsonObject conversion, with the same rules: numbers become doubles
     * and nulls are kept as nulls.
     */
    @NonNull
    private static WritableArray toWritableArray(@NonNull JsonArray array) {
        WritableArray wa = Arguments.createArray();
        for (JsonElement e : array) {
            if (e.isJsonArray()) {
                wa.pushArray(toWritableArray(e.getAsJsonArray()));
            } else if (e.isJsonNull()) {
                wa.pushNull();
            } else if (e.isJsonPrimitive()) {
                JsonPrimitive primitive = e.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    wa.pushBoolean(primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    wa.pushDouble(primitive.getAsDouble());
                } else if (primitive.isString()) {
                    wa.pushString(primitive.getAsString());
                }
            } else if (e.isJsonObject()) {
                wa.pushMap(toWritableMap(e.getAsJsonObject()));
            }
        }

        return wa;
    }

    /**
     * sInstance is created when getInstance first touches this holder class, not when JSArguments
     * loads, and class initialization runs once under the JVM's lock.
     */
    static class DefaultInstanceHolder {
        static JSArguments sInstance = new JSArguments(getGsonBuilder().create());

        private DefaultInstanceHolder() {

        }
    }
}
