/*
 * Supplies a React Native UIImplementation built from either a ViewManagerResolver or a plain list
 * of view managers. Both public constructors wrap their source in a ViewManagerRegistry and hand
 * it to one private constructor. That constructor builds the UI operation queue around a
 * NativeViewHierarchyManager that uses the same registry as the UIImplementation itself.
 */
package com.melnofen.mobile.android.bbfoundation.rn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.uimanager.ViewManagerResolver;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.List;

/**
 * The UIImplementation that BbUIImplementationProvider hands out, over the view managers of the
 * resolver or the list it is given.
 */
public class BbUIImplementation extends UIImplementation {

    public BbUIImplementation(ReactApplicationContext reactContext,
                              ViewManagerResolver viewManagerResolver,
                              EventDispatcher eventDispatcher,
                              int minTimeLeftInFrameForNonBatchedOperationMs) {
        this(reactContext, new ViewManagerRegistry(viewManagerResolver), eventDispatcher,
                minTimeLeftInFrameForNonBatchedOperationMs);
    }

    public BbUIImplementation(ReactApplicationContext reactContext,
                              List<ViewManager> viewManagerList,
                              EventDispatcher eventDispatcher,
                              int minTimeLeftInFrameForNonBatchedOperationMs) {
        this(reactContext, new ViewManagerRegistry(viewManagerList), eventDispatcher,
                minTimeLeftInFrameForNonBatchedOperationMs);
    }

    /**
     * Private, so callers can only supply a resolver or a list, never a registry of their own.
     */
    private BbUIImplementation(ReactApplicationContext reactContext,
                               ViewManagerRegistry viewManagerRegistry,
                               EventDispatcher eventDispatcher,
                               int minTimeLeftInFrameForNonBatchedOperationMs) {
        // The one registry instance goes to both super and the NativeViewHierarchyManager, so both
        // sides look up the same view managers; the frame-time budget is only passed on to the
        // queue.
        super(reactContext, viewManagerRegistry,
                new UIViewOperationQueue(reactContext, new NativeViewHierarchyManager(viewManagerRegistry),
                        minTimeLeftInFrameForNonBatchedOperationMs),
                eventDispatcher);
    }
}
