/*
 * Exposes a React Native module named "NativeNavigator" that lets JavaScript open a route, pop, or
 * set the URI of a component. open and pop go through the delegate's per-component listener and do
 * nothing when the delegate or the listener is missing. setUri instead goes through the AppKit
 * singleton's navigator. These calls run on the invoking thread rather than being posted to the UI
 * queue thread, and the module registers itself for host lifecycle events, which it only logs.
 */
package com.melnofen.android.appkit.rn.modules;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.rn.NavigationInteractionListener;
import com.melnofen.android.appkit.rn.NavigatorDelegate;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NavigatorModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    private static final String TAG = "NavigatorModule";

    private NavigatorDelegate mDelegate;

    public NavigatorModule(ReactApplicationContext reactContext, NavigatorDelegate mDelegate
    ) {
        super(reactContext);
        this.mDelegate = mDelegate;
        // Registering in the constructor means the host callbacks below start firing as soon as
        // the module exists.
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "NativeNavigator";
    }

    @ReactMethod
    public void open(String componentId, String route) {
        // The millisecond timestamp lets this log line be compared with later ones to time a
        // navigation.
        Logr.debug(TAG, "Open " + route + ": " + System.currentTimeMillis());

        if (mDelegate != null) {
            NavigationInteractionListener navigationInteractionListener = mDelegate.getNavigationInteractionListener(componentId);
            if (navigationInteractionListener != null) {
                navigationInteractionListener.open(route);
            }
        }
    }

    /**
     * Takes the route first and the component id second, the reverse of open. It looks the
     * component up by id in the global navigator instead of using mDelegate.
     */
    @ReactMethod
    public void setUri(String route, String componentId) {
        Logr.debug(TAG, "setUri " + route + ": " + System.currentTimeMillis());

        AppKit.getInstance().getNavigator().getComponentById(componentId).setUri(route);
    }

    /**
     * Pops through the component's listener; a null delegate or an unknown id makes this call have
     * no effect.
     */
    @ReactMethod
    public void pop(String componentId) {
        if (mDelegate != null) {
            NavigationInteractionListener navigationInteractionListener = mDelegate.getNavigationInteractionListener(componentId);
            if (navigationInteractionListener != null) {
                navigationInteractionListener.pop();
            }
        }
    }

    /**
     * The lifecycle callbacks only log; the module holds no state to save or release.
     */
    @Override
    public void onHostResume() {
        Logr.debug(TAG, "onHostResume");
    }

    @Override
    public void onHostPause() {
        Logr.debug(TAG, "onHostPause");
    }

    @Override
    public void onHostDestroy() {
        Logr.debug(TAG, "onHostDestroy");
    }
}
