/*
 * Exposes a JavaScript-callable module named ReactFuncEventEmitter that passes a call id and a
 * parameter map to JSFunctionInvoker.onFunctionReturned. publish wraps both values in a small
 * holder and moves the hand-off onto the Rx io scheduler, so it returns without waiting for
 * delivery. Any error raised during delivery is logged, not propagated.
 */
package com.melnofen.mobile.android.bbfoundation.rn.modules;

import android.support.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.rn.util.JSFunctionInvoker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReactFuncEventEmitter extends ReactContextBaseJavaModule {
    private static final String TAG = "ReactFuncEventEmitter";

    public ReactFuncEventEmitter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactFuncEventEmitter";
    }

    @ReactMethod
    public void publish(String callId, ReadableMap invocationParams) {
        // Observable.just emits the single holder and completes. observeOn(io) means
        // onFunctionReturned runs on an io worker thread rather than the caller's thread.
        Observable.just(new FuncInvocationParam(callId, invocationParams))
                .observeOn(Schedulers.io())
                .subscribe(new Action1<FuncInvocationParam>() {
                    @Override
                    public void call(FuncInvocationParam invocationParam) {
                        JSFunctionInvoker.onFunctionReturned(invocationParam.mCallId,
                                invocationParam.mParams);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An exception thrown by onFunctionReturned is routed here by Rx and only
                        // logged, so JavaScript gets no sign that delivery failed.
                        Logr.error(TAG, "failed to dispatch invocation from Javascript",
                                throwable);
                    }
                });
    }

    /**
     * Immutable pair that carries the call id and parameter map across the thread switch.
     */
    static class FuncInvocationParam {
        private final String mCallId;
        private final ReadableMap mParams;

        private FuncInvocationParam(String mCallId, ReadableMap mParams) {
            this.mCallId = mCallId;
            this.mParams = mParams;
        }
    }
}
