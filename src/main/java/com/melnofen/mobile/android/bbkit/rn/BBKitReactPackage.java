/*
 * Supplies React Native with one native module and two view managers, and keeps a registry of live
 * React views by id. The package is a lazily created singleton. The module it builds receives the
 * package as its ReactViewEventEmitterDelegate, so lookups from that module reach this same
 * registry. Attach and detach add and remove entries, while getReactView and clearReactViews read
 * and empty the registry. All four lock on the package instance.
 */
package com.melnofen.mobile.android.bbkit.rn;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.rn.mbbml.sup.BBTextViewManager;
import com.melnofen.mobile.android.bbkit.rn.mbbml.sup.SupViewManager;
import com.melnofen.mobile.android.bbkit.rn.modules.ReactViewEventEmitterModule;
import com.melnofen.mobile.android.bbkit.rn.reactview.BbKitReactView;
import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Provider;

public class BBKitReactPackage extends LazyReactPackage implements ReactViewEventEmitterDelegate {
    private static BBKitReactPackage sInstance = null;

    public static BBKitReactPackage getInstance() {
        if (sInstance == null) {
            sInstance = new BBKitReactPackage();
        }
        return sInstance;
    }

    /**
     * Keys are held weakly, so an entry stays only while some other strong reference to the same
     * id string exists. Values are held strongly.
     */
    private final WeakHashMap<String, BbKitReactView> mReactViewWeakHashMap = new WeakHashMap<>();

    //region constructor
    private BBKitReactPackage() {
    }
    //endregion

    //region LazyReactPackage
    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        List<ModuleSpec> list = new ArrayList<>();
        // The Provider defers building the module until React asks for it. Each build gets the
        // current context and this package.
        list.add(ModuleSpec.nativeModuleSpec(ReactViewEventEmitterModule.class, new Provider<ReactViewEventEmitterModule>() {
            @Override
            public ReactViewEventEmitterModule get() {
                return new ReactViewEventEmitterModule(reactContext, BBKitReactPackage.this);
            }
        }));
        return list;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> list = new ArrayList<>();
        list.add(new SupViewManager());
        list.add(new BBTextViewManager());
        return list;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return LazyReactPackage.getReactModuleInfoProviderViaReflection(this);
    }
    //endregion

    //region ReactViewEventEmitterDelegate
    public synchronized void onReactViewAttachedToWindow(String reactViewId, BbKitReactView reactView) {
        // A null or empty id, or a null view, is ignored. An id that is already present is
        // overwritten by the newer view.
        if (StringUtil.isEmpty(reactViewId) || reactView == null) {
            return;
        }
        mReactViewWeakHashMap.put(reactViewId, reactView);
    }

    public synchronized void onReactViewDetachedFromWindow(String reactViewId) {
        if (StringUtil.isEmpty(reactViewId)) {
            return;
        }
        mReactViewWeakHashMap.remove(reactViewId);
    }

    @Override
    public synchronized BbKitReactView getReactView(String reactViewId) {
        if (StringUtil.isEmpty(reactViewId)) {
            return null;
        }
        // Returns null for an unknown id or for one whose entry has been dropped.
        return mReactViewWeakHashMap.get(reactViewId);
    }

    @Override
    public synchronized void clearReactViews() {
        mReactViewWeakHashMap.clear();
    }
    //endregion

}
