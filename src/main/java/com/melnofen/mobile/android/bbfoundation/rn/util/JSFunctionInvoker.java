/*
 * Calls named JavaScript functions from Java by emitting one device event per call and matching
 * the reply by a random call id. The synchronous path parks a latch in latchMap and waits for it.
 * The asynchronous path parks a callback in callbackMap. The library reports each reply through
 * onFunctionReturned with the same id, which either stores the result and releases the latch or
 * runs the callback.
 */
package com.melnofen.mobile.android.bbfoundation.rn.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class JSFunctionInvoker {
  private static final String TAG = "JSFunctionInvoker";
  private static final String INTERNAL_BLACKBOARD_REACT_FUNC_CALL_ID = "__internal_blackboard_react_func_call_id__";
  private static final String INTERNAL_BLACKBOARD_REACT_FUNC_NAME = "__internal_blackboard_react_func_name__";
  private static final String INTERNAL_BLACKBOARD_REACT_FUNC_PARAMS = "__internal_blackboard_react_func_params__";
  private static final String INTERNAL_BLACKBOARD_REACT_FUNC_MESSAGE_TOPIC = "__internal_blackboard_react_func_message__";
  private static final long MAX_INVOCATION_DURATION = TimeUnit.SECONDS.toMillis(20);
  /**
   * All three maps are keyed by call id and shared by every thread. A pending synchronous call has
   * an entry in latchMap, and a pending asynchronous one has an entry in callbackMap.
   */
  private static final ConcurrentHashMap<String, CountDownLatch> latchMap = new ConcurrentHashMap<>();
  private static final ConcurrentHashMap<String, ReadableMap> resultMap = new ConcurrentHashMap<>();
  private static final ConcurrentHashMap<String, Callback> callbackMap = new ConcurrentHashMap<>();

  /**
   * Typed wrapper: JSArguments turns the parameter object into a WritableMap and turns the
   * returned map back into destinationClass.
   */
  public static <T> T invoke(@NonNull ReactContext context, @NonNull String function, @Nullable Object parameter, Class<T> destinationClass) {
    final JSArguments ja = JSArguments.getInstance();
    ReadableMap retMap = invoke(context, function, ja.toWritableMap(parameter));
    return ja.toObject(retMap, destinationClass);
  }

  public static ReadableMap invoke(@NonNull ReactContext context, String function, WritableMap parameter) {
    // A fresh UUID per call keeps concurrent calls from taking each other's replies.
    String callId = UUID.randomUUID().toString();
    CountDownLatch latch = new CountDownLatch(1);
    // Registered before the event goes out, so a reply that comes back at once finds its latch.
    latchMap.put(callId, latch);
    emitEvent(context, callId, function, parameter);

    try {
      // Blocks the calling thread until the reply counts the latch down or 20 seconds (20000 ms)
      // pass. The boolean result is ignored, so a timeout falls through to the lookup below.
      latch.await(MAX_INVOCATION_DURATION, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      Logr.debug(TAG, "timeout when invoking JS function: " + function, e);
    }
    // Gives the stored reply, or null when none arrived in time.
    return resultMap.remove(callId);

  }

  public static <T> void asyncInvoke(@NonNull final ReactContext context,
                                     @NonNull final String function,
                                     @Nullable final Object parameter,
                                     @NonNull final Callback<T> callback,
                                     @NonNull final Class<T> classOfT) {
    final JSArguments ja = JSArguments.getInstance();
    // The raw ReadableMap reply is converted to classOfT before the caller's callback sees it.
    asyncInvoke(context, function, ja.toWritableMap(parameter), new Callback<ReadableMap>() {
      @Override
      public void call(ReadableMap result) {
        callback.call(ja.toObject(result, classOfT));
      }
    });
  }


  public static void asyncInvoke(@NonNull ReactContext context,
                                 String function,
                                 WritableMap parameter,
                                 Callback<ReadableMap> callback) {
    String callId = UUID.randomUUID().toString();
    // Registered before emitting so the reply finds its callback. This path never waits and never
    // times out.
    callbackMap.put(callId, callback);
    emitEvent(context, callId, function, parameter);
  }

  private static void emitEvent(@NonNull ReactContext context,
                                @NonNull String callId,
                                @NonNull String tag,
                                WritableMap parameter) {
    WritableMap map = Arguments.createMap();
    map.putString(INTERNAL_BLACKBOARD_REACT_FUNC_CALL_ID, callId);
    map.putString(INTERNAL_BLACKBOARD_REACT_FUNC_NAME, tag);
    map.putMap(INTERNAL_BLACKBOARD_REACT_FUNC_PARAMS, parameter);
    context
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(INTERNAL_BLACKBOARD_REACT_FUNC_MESSAGE_TOPIC, map);
  }


  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static void onFunctionReturned(String callId, ReadableMap result) {
    // Removing the latch means a second reply with the same id finds nothing here.
    CountDownLatch latch = latchMap.remove(callId);

    if (latch != null) {
      // The result is stored before countDown, so the waiter woken in invoke finds it in
      // resultMap.
      resultMap.put(callId, result);
      latch.countDown();
    }

    // The callback runs on the thread that reports the reply, not on the thread that made the
    // call.
    Callback callback = callbackMap.remove(callId);
    if (callback != null) {
      callback.call(result);
    }
  }

  public interface Callback<T> {
    void call(T t);
  }
}
