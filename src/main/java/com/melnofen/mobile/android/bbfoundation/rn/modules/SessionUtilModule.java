/*
 * Exposes SessionUtil.getCookie to JavaScript as a Promise-based method of a module named
 * SessionUtilModule.
 */
package com.melnofen.mobile.android.bbfoundation.rn.modules;

import android.support.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SessionUtilModule extends ReactContextBaseJavaModule {
    private static final String TAG = "SessionUtilModule";
    public SessionUtilModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SessionUtilModule";
    }

    @ReactMethod
    public void getCookie(String key,Promise promise) {
        try {
            promise.resolve(SessionUtil.getCookie(key));
        } catch (Exception ex) {
            Logr.error(TAG, "Unexpected exception happens", ex);
            // The promise is resolved with an empty string rather than rejected, so callers never
            // see a rejection and cannot tell a failure apart from an empty value.
            promise.resolve("");
        }
    }
}
