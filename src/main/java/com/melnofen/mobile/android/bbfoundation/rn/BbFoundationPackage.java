/*
 * Registers two native modules with React Native, ReactFuncEventEmitter and SessionUtilModule, and
 * no view managers. Each module is wrapped in a ModuleSpec whose Provider builds it from the given
 * context only when get() is called, which keeps creation lazy.
 */
package com.melnofen.mobile.android.bbfoundation.rn;

import com.melnofen.mobile.android.bbfoundation.rn.modules.ReactFuncEventEmitter;
import com.melnofen.mobile.android.bbfoundation.rn.modules.SessionUtilModule;
import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class BbFoundationPackage extends LazyReactPackage {
    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext reactContext) {
        List<ModuleSpec> moduleSpecList = new ArrayList<>();
        // Each anonymous Provider captures the final reactContext parameter, so get() builds a
        // module bound to the context this package was asked about.
        moduleSpecList.add(ModuleSpec.nativeModuleSpec(ReactFuncEventEmitter.class,
                new Provider<ReactFuncEventEmitter>() {
                    @Override
                    public ReactFuncEventEmitter get() {
                        return new ReactFuncEventEmitter(reactContext);
                    }
                }));
        moduleSpecList.add(ModuleSpec.nativeModuleSpec(SessionUtilModule.class,
                new Provider<SessionUtilModule>() {
                    @Override
                    public SessionUtilModule get() {
                        return new SessionUtilModule(reactContext);
                    }
                }));
        return moduleSpecList;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The list is empty because this package supplies modules only.
        return new ArrayList<>();
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // Metadata for the lazily created modules is looked up with the library's reflection
        // helper, keyed on this package.
        return LazyReactPackage.getReactModuleInfoProviderViaReflection(this);
    }
}
