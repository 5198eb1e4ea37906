/*
 * Exposes a React Native module named "NavigationBar" with one call, setTitle. On the UI queue
 * thread it finds the toolbar listener for a component through the delegate and sets its title,
 * logging a warning when no toolbar is registered for that id.
 */
package com.melnofen.android.appkit.rn.modules;

import com.melnofen.android.appkit.rn.NavigationBarDelegate;
import com.melnofen.android.appkit.rn.ToolbarInteractionListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NavigationBarModule extends ReactContextBaseJavaModule {


    private static final String TAG = "NavigationBarModule";
    /**
     * Provides the toolbar listener for each component id and is queried each time setTitle runs.
     */
    private NavigationBarDelegate mDelegate;

    public NavigationBarModule(ReactApplicationContext reactContext, NavigationBarDelegate navigationBarDelegate) {
        super(reactContext);
        this.mDelegate = navigationBarDelegate;
    }

    /**
     * Takes the title first and the component id second, the reverse of the other modules' order,
     * so JavaScript must pass arguments in this order.
     */
    @ReactMethod
    public void setTitle(final String title, final String componentId) {
        ReactApplicationContext context = getReactApplicationContext();
        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                ToolbarInteractionListener navigationBar = mDelegate.getNavigationBar(componentId);

                if (navigationBar != null) {
                    navigationBar.setTitle(title);
                } else {
                    // A missing toolbar is not reported to the caller; the title update is dropped
                    // and only this warning is logged.
                    Logr.warn(TAG, String.format("NavigationBar for component[%s] not found.", componentId));
                }
            }
        });
    }

    @Override
    public String getName() {
        return "NavigationBar";
    }
}
