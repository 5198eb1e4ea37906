/*
 * Bridges JS to a component's data provider. invoke converts the JS parameter map to Gson JSON and
 * calls the provider method on an io thread. It converts the return value back to bridge types
 * with the provider's own Gson, then resolves or rejects the promise on the main thread. subscribe
 * registers a Subscriber for a topic that re-emits each message as a device event named after that
 * topic, and unsubscribe removes it. Numbers cross the bridge as doubles in both directions.
 */
package com.melnofen.android.appkit.rn.modules;

import com.melnofen.android.appkit.dataprovider.BaseDataProvider;
import com.melnofen.android.appkit.dataprovider.Message;
import com.melnofen.android.appkit.dataprovider.Subscriber;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.ReactCommonException;
import com.melnofen.android.appkit.rn.Constants;
import com.melnofen.android.appkit.rn.DataProviderDelegate;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Use DataProvider to access native data methods from React Native
 */
public class DataProviderModule extends ReactContextBaseJavaModule {
    private static final String TAG = "DataProviderModule";
    /**
     * Serialises subscribe and unsubscribe, so the has-registered check and the registration in
     * subscribe cannot interleave with another call.
     */
    private final Object mLock = new Object();
    private DataProviderDelegate mDelegate;

    public DataProviderModule(ReactApplicationContext reactContext, DataProviderDelegate delegate) {
        super(reactContext);
        mDelegate = delegate;
    }

    /**
     * Never throws back to JS. Any failure while resolving the provider, converting params or
     * invoking, including a null provider or a failed cast, becomes an InvokeResult that carries
     * the error, and deliver rejects the promise with it.
     */
    @ReactMethod
    public void invoke(final String componentId, String method, ReadableMap params,
            Promise promise) {
        final InvokeRequest request = new InvokeRequest(componentId, method, params, promise);
        // The inputs travel in one request object, so the io step has everything it needs and the
        // main-thread step still holds the promise.
        Observable.just(request)
                .observeOn(Schedulers.io())
                .map(new Func1<InvokeRequest, InvokeResult>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public InvokeResult call(InvokeRequest request) {
                        InvokeResult result;
                        try {
                            // If the delegate returns null, the invoke call below throws
                            // NullPointerException, and the catch turns that into a rejection.
                            BaseDataProvider provider = (BaseDataProvider) mDelegate.getDataProvider(
                                    request.componentId);
                            Object value = provider.invoke(request.method, toJson(request.params));
                            // The provider's GsonBuilder is used so its type adapters shape the
                            // result. Example: a returned map {count: 3} becomes a WritableMap
                            // with count stored as the double 3.0.
                            Gson gson = provider.getGsonBuilder().create();
                            result = new InvokeResult(request.promise,
                                    wrapJson(gson.toJsonTree(value)));
                        } catch (Throwable e) {
                            result = new InvokeResult(request.promise, e);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InvokeResult>() {
                    @Override
                    public void call(InvokeResult result) {
                        result.deliver();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logr.error(TAG, throwable);
                    }
                });
    }

    /**
     * A topic that is already registered is left alone, so repeated calls add no second
     * subscriber. A missing provider or a failed cast is logged instead of thrown to JS.
     */
    @ReactMethod
    public void subscribe(final String componentId, final String topic) {
        // Subscribe topic
        synchronized (mLock) {
            try {
                final BaseDataProvider dataProvider = (BaseDataProvider)
                        mDelegate.getDataProvider(componentId);
                if (!dataProvider.hasRegistered(topic)) {
                    // Register subscriber if not registered yet.
                    // Broadcast message to bridge when topic notified.
                    dataProvider.on(topic, new Subscriber() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void recv(String topic, Message msg) {
                            Gson gson = dataProvider.getGsonBuilder().create();
                            getReactApplicationContext()
                                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit(topic, wrapJson(gson.toJsonTree(msg)));
                        }
                    });
                }
            } catch (Exception e) {
                Logr.warn(TAG,
                        String.format("Subscribe topic failed in component %s.", componentId), e);
            }
        }
    }

    /**
     * Failures such as a missing provider for the id are caught and logged only.
     */
    @ReactMethod
    public void unsubscribe(String componentId, String topic) {
        // Unsubscribe topic
        synchronized (mLock) {
            try {
                BaseDataProvider dataProvider = (BaseDataProvider)
                        mDelegate.getDataProvider(componentId);
                dataProvider.unsubscribe(topic);
            } catch (Exception e) {
                Logr.warn(TAG,
                        String.format("Unsubscribe topic failed in component %s.", componentId), e);
            }
        }
    }

    /**
     * Note: JS only flows int64 precisely between -(2^53) and +(2^53) exclusive
     */
    private JsonObject toJson(ReadableMap map) {
        // Mirrors the bridge map into Gson JSON, recursing into nested maps and arrays. A null map
        // gives null rather than an empty object, so the provider receives null params.
        JsonObject json;
        if (map == null) {
            json = null;
        } else {
            json = new JsonObject();
            ReadableMapKeySetIterator iterator = map.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                switch (map.getType(key)) {
                    case Null:
                        json.add(key, JsonNull.INSTANCE);
                        break;
                    case Boolean:
                        json.addProperty(key, map.getBoolean(key));
                        break;
                    case Number:
                        // The bridge hands every number over as a double, so an integer 42 from JS
                        // is stored as 42.0.
                        json.addProperty(key, map.getDouble(key));
                        break;
                    case String:
                        json.addProperty(key, map.getString(key));
                        break;
                    case Map:
                        json.add(key, toJson(map.getMap(key)));
                        break;
                    case Array:
                        json.add(key, toJson(map.getArray(key)));
                        break;
                    // A type outside the six handled ones aborts the whole conversion. Inside
                    // invoke, that ends in a promise rejection.
                    default:
                        throw new IllegalArgumentException(
                                "Could not convert object with key: " + key + ".");
                }
            }
        }
        return json;
    }

    /**
     * Note: JS only flows int64 precisely between -(2^53) and +(2^53) exclusive
     */
    private JsonArray toJson(ReadableArray array) {
        // Uses the same type mapping as the map version, applied by index so the elements keep
        // their order.
        JsonArray json = new JsonArray();
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null:
                    json.add(JsonNull.INSTANCE);
                    break;
                case Boolean:
                    json.add(array.getBoolean(i));
                    break;
                case Number:
                    json.add(array.getDouble(i));
                    break;
                case String:
                    json.add(array.getString(i));
                    break;
                case Map:
                    json.add(toJson(array.getMap(i)));
                    break;
                case Array:
                    json.add(toJson(array.getArray(i)));
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Could not convert object at index: " + i + ".");
            }
        }
        return json;
    }

    /**
     * Entry point for provider results. Objects become WritableMap, arrays become WritableArray,
     * and primitives become Boolean, Double or String. A null element or JsonNull gives null, so
     * the promise resolves with null.
     */
    private Object wrapJson(JsonElement element) {
        Object rem = null;
        if(element != null) {
            if(element.isJsonObject()) {
                rem = wrapJson(element.getAsJsonObject());
            } else if(element.isJsonArray()) {
                rem = wrapJson(element.getAsJsonArray());
            } else if(element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if(primitive.isBoolean()) {
                    rem = primitive.getAsBoolean();
                } else if(primitive.isNumber()) {
                    // Widening to double loses precision above 2^53. Example: the long
                    // 9007199254740993 arrives as 9007199254740992.0.
                    rem = primitive.getAsDouble();
                } else if(primitive.isString()) {
                    rem = primitive.getAsString();
                }
            }
        }
        return rem;
    }

    /**
     * Copies each entry under its key. A JsonNull value becomes an explicit null entry instead of
     * being dropped.
     */
    private WritableMap wrapJson(JsonObject object) {
        WritableMap rem = Arguments.createMap();
        for(Map.Entry<String, JsonElement> entry:object.entrySet()) {
            JsonElement element = entry.getValue();
            String key = entry.getKey();

            if(element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if(primitive.isBoolean()) {
                    rem.putBoolean(key, primitive.getAsBoolean());
                } else if(primitive.isNumber()) {
                    rem.putDouble(key, primitive.getAsDouble());
                } else if(primitive.isString()) {
                    rem.putString(key, primitive.getAsString());
                }

            } else if(element.isJsonArray()) {
                rem.putArray(key, wrapJson(element.getAsJsonArray()));
            } else if(element.isJsonNull()) {
                rem.putNull(key);
            } else if(element.isJsonObject()) {
                rem.putMap(key, wrapJson(element.getAsJsonObject()));
            }
        }

        return rem;
    }

    private WritableArray wrapJson(JsonArray array) {
        WritableArray rem = Arguments.createArray();
        for (JsonElement element:array) {
            if(element.isJsonArray()) {
                rem.pushArray(wrapJson(element.getAsJsonArray()));
            } else if(element.isJsonNull()) {
                rem.pushNull();
            } else if(element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if(primitive.isBoolean()) {
                    rem.pushBoolean(primitive.getAsBoolean());
                } else if(primitive.isNumber()) {
                    rem.pushDouble(primitive.getAsDouble());
                } else if(primitive.isString()) {
                    rem.pushString(primitive.getAsString());
                }
            } else if(element.isJsonObject()) {
                rem.pushMap(wrapJson(element.getAsJsonObject()));
            }
        }
        return rem;
    }

    @Override
    public String getName() {
        return Constants.MODULE_DATA_PROVIDER;
    }

    /**
     * Carries one JS call's inputs across the thread switch. params stays a bridge ReadableMap
     * until the io step converts it.
     */
    class InvokeRequest {
        String componentId;
        String method;
        ReadableMap params;
        Promise promise;

        InvokeRequest(String componentId, String method, ReadableMap params, Promise promise) {
            this.componentId = componentId;
            this.method = method;
            this.params = params;
            this.promise = promise;
        }
    }

    /**
     * Only one of value or error is set, because each public constructor passes null for the
     * other. Overloads are chosen by static type: the catch passes a Throwable, and the success
     * path passes the Object from wrapJson. deliver resolves when error is null and rejects
     * otherwise.
     */
    class InvokeResult {
        Promise promise;
        Object value;
        Throwable error;

        public InvokeResult(Promise promise, Throwable error) {
            this(promise, null, error);
        }

        public InvokeResult(Promise promise, Object value) {
            this(promise, value, null);
        }

        private InvokeResult(Promise promise, Object value, Throwable error) {
            this.promise = promise;
            this.value = value;
            this.error = error;
        }

        void deliver() {
            if (error == null) {
                promise.resolve(value);
            } else {
                rejectWithError();
            }
        }

        /**
         * ReactCommonException keeps its own code. CommonException gets the code
         * CommonError.<value> from getError().getValue(); a value TIMEOUT, for example, gives
         * CommonError.TIMEOUT. These two are logged as warnings. Any other throwable is logged as
         * an error and rejected with the throwable alone.
         */
        private void rejectWithError() {
            if (error instanceof ReactCommonException) {
                ReactCommonException e = (ReactCommonException) error;
                Logr.warn(TAG, error);
                promise.reject(e.getCode(), e.getMessage(), e);
            } else if (error instanceof CommonException){
                Logr.warn(TAG, error);
                CommonException e = (CommonException) error;
                promise.reject(String.format("CommonError.%s",e.getError().getValue()),
                        e.getMessage(), e);
            } else {
                Logr.error(TAG, error);
                promise.reject(error);
            }
        }
    }
}
