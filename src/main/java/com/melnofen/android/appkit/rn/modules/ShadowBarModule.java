/*
 * Exposes a React Native module named "ShadowBar" with one call, setShadowVisible. On the UI queue
 * thread it looks up one component's shadow bar through the delegate and sets its visibility,
 * logging a warning when the component has none.
 */
package com.melnofen.android.appkit.rn.modules;

import com.melnofen.android.appkit.rn.ShadowBarDelegate;
import com.melnofen.android.appkit.rn.ShadowBarInteractionListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ShadowBarModule extends ReactContextBaseJavaModule {

    private static final String TAG = "ShadowBarModule";
    /**
     * Resolves component ids to shadow bar listeners and is queried on every call.
     */
    private ShadowBarDelegate mDelegate;

    public ShadowBarModule(ReactApplicationContext reactContext, ShadowBarDelegate shadowBarDelegate) {
        super(reactContext);
        this.mDelegate = shadowBarDelegate;
    }

    /**
     * The flag comes first and the component id second, so JavaScript must pass them in that
     * order; the flag is handed to setShadowBarVisibility unchanged.
     */
    @ReactMethod
    public void setShadowVisible(final boolean visible, final String componentId) {
        ReactApplicationContext context = getReactApplicationContext();
        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                ShadowBarInteractionListener shadowBar = mDelegate.getShadowBar(componentId);

                if (shadowBar != null) {
                    shadowBar.setShadowBarVisibility(visible);
                } else {
                    // An unknown component id only produces this warning; the caller receives no
                    // error.
                    Logr.warn(TAG, String.format("ShadowBar for component[%s] not found.", componentId));
                }
            }
        });
    }

    @Override
    public String getName() {
        return "ShadowBar";
    }
}
