// Stand-in for a React Native class that the served react-android (0.71.11) lacks: the factory of the
// UIImplementation, from the engine's older versions; only what the app calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.List;

/** Makes the UIImplementation of a UIManagerModule, over the view managers it is given. */
public class UIImplementationProvider {

    public UIImplementation createUIImplementation(
            ReactApplicationContext reactContext,
            ViewManagerResolver viewManagerResolver,
            EventDispatcher eventDispatcher,
            int minTimeLeftInFrameForNonBatchedOperationMs) {
        return new UIImplementation(reactContext, new ViewManagerRegistry(viewManagerResolver),
                eventDispatcher, minTimeLeftInFrameForNonBatchedOperationMs);
    }

    public UIImplementation createUIImplementation(
            ReactApplicationContext reactContext,
            List<ViewManager> viewManagerList,
            EventDispatcher eventDispatcher,
            int minTimeLeftInFrameForNonBatchedOperationMs) {
        return new UIImplementation(reactContext, new ViewManagerRegistry(viewManagerList),
                eventDispatcher, minTimeLeftInFrameForNonBatchedOperationMs);
    }
}
