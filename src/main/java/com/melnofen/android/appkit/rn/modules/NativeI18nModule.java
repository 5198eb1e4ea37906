/*
 * Exposes a React Native module named "NativeI18n" that reports the device language as a
 * cross-platform language code. It does this on demand through getLocale, and also as a "locales"
 * constant built when React Native reads the module's constants.
 */
package com.melnofen.android.appkit.rn.modules;

import android.os.LocaleList;

import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.appkit.util.LocaleUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class NativeI18nModule extends ReactContextBaseJavaModule {

    private static final String TAG = "NativeI18nModule";
    private static final String LOCALES = "locales";

    public NativeI18nModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativeI18n";
    }

    @ReactMethod
    public void getLocale(Promise promise) {
        try {
            // Failures are logged and resolved as an empty string instead of rejected, so this
            // promise is never rejected.
            promise.resolve(LocaleUtil.getCrossPlatformFormatLanguageCode(getReactApplicationContext()));
        } catch (Exception e) {
            Logr.error(TAG, "Unexpected exception happens", e);
            promise.resolve("");
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // React Native reads these constants when it sets up the module, so the list reflects the
        // locale settings at that moment.
        Map<String, Object> constants = new HashMap<>();
        constants.put(LOCALES, getLocales());
        return constants;
    }

    private WritableArray getLocales() {
        WritableArray localeArray = Arguments.createArray();
        // From Nougat on, each entry of the locale list is converted in order; for example, a list
        // of English then French gives two codes in that order. Older versions push a single code
        // taken from the context.
        if (BuildVersionUtil.hasNougat()) {
            LocaleList localeList = LocaleUtil.getLocaleList(getReactApplicationContext());
            for (int i = 0; i < localeList.size(); i++) {
                Locale locale = localeList.get(i);
                localeArray.pushString(LocaleUtil.getCrossPlatformFormatLanguageCode(locale));
            }
        } else {
            localeArray.pushString(LocaleUtil.getCrossPlatformFormatLanguageCode(getReactApplicationContext()));
        }
        return localeArray;
    }

}
