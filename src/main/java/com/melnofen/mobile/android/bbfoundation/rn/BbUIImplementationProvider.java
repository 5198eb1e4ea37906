/*
 * Makes React Native's UI manager use BbUIImplementation. Both factory overloads are overridden:
 * one takes a ViewManagerResolver and the other a ready list of view managers. Every argument is
 * passed through unchanged, including the minimum time left in a frame, in milliseconds, for
 * non-batched operations.
 */
package com.melnofen.mobile.android.bbfoundation.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIImplementationProvider;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerResolver;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.List;

public class BbUIImplementationProvider extends UIImplementationProvider {
    @Override
    public UIImplementation createUIImplementation(
            ReactApplicationContext reactContext,
            ViewManagerResolver viewManagerResolver,
            EventDispatcher eventDispatcher,
            int minTimeLeftInFrameForNonBatchedOperationMs) {
        // Both overrides are needed so the custom implementation is used however the view managers
        // are supplied.
        return new BbUIImplementation(
                reactContext,
                viewManagerResolver,
                eventDispatcher,
                minTimeLeftInFrameForNonBatchedOperationMs);
    }

    @Override
    public UIImplementation createUIImplementation(
            ReactApplicationContext reactContext,
            List<ViewManager> viewManagerList,
            EventDispatcher eventDispatcher,
            int minTimeLeftInFrameForNonBatchedOperationMs) {
        return new BbUIImplementation(reactContext, viewManagerList, eventDispatcher,
                minTimeLeftInFrameForNonBatchedOperationMs);
    }
}
