/*
 * Supplies the app kit's native modules to React Native and also serves as the registry those
 * modules consult. getNativeModules declares nine modules and passes this package as the delegate
 * to seven of them. attach and detach keep one data provider and one interaction listener per
 * component uid, and the delegate getters return them by uid. Every read and write of the two maps
 * runs synchronized on this instance, so attach, detach and the getters never interleave.
 */
package com.melnofen.android.appkit.rn.tools;

import com.melnofen.android.appkit.dataprovider.BaseDataProvider;
import com.melnofen.android.appkit.rn.ColorBarDelegate;
import com.melnofen.android.appkit.rn.ColorBarInteractionListener;
import com.melnofen.android.appkit.rn.DataProviderDelegate;
import com.melnofen.android.appkit.rn.MessageBarDelegate;
import com.melnofen.android.appkit.rn.MessageBarInteractionListener;
import com.melnofen.android.appkit.rn.NativeAlertDialogDelegate;
import com.melnofen.android.appkit.rn.NativeAlertDialogInteractionListener;
import com.melnofen.android.appkit.rn.NativeInteractionListener;
import com.melnofen.android.appkit.rn.NavigationBarDelegate;
import com.melnofen.android.appkit.rn.NavigationInteractionListener;
import com.melnofen.android.appkit.rn.NavigatorDelegate;
import com.melnofen.android.appkit.rn.ShadowBarDelegate;
import com.melnofen.android.appkit.rn.ShadowBarInteractionListener;
import com.melnofen.android.appkit.rn.modules.ColorBarModule;
import com.melnofen.android.appkit.rn.modules.DataProviderModule;
import com.melnofen.android.appkit.rn.modules.LoggerModule;
import com.melnofen.android.appkit.rn.modules.MessageBarModule;
import com.melnofen.android.appkit.rn.modules.NativeAlertDialogModule;
import com.melnofen.android.appkit.rn.modules.NativeI18nModule;
import com.melnofen.android.appkit.rn.modules.NavigationBarModule;
import com.melnofen.android.appkit.rn.modules.NavigatorModule;
import com.melnofen.android.appkit.rn.modules.ShadowBarModule;
import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Provider;

/**
 * Each typed getter returns the stored NativeInteractionListener without a cast, so that interface
 * must be a subtype of every per-feature listener type. One object registered per uid therefore
 * answers for navigation, message bar, alert dialog, color bar and shadow bar.
 */
public class AppKitInternalPackage extends LazyReactPackage implements ColorBarDelegate, DataProviderDelegate, MessageBarDelegate, NativeAlertDialogDelegate, NavigationBarDelegate, NavigatorDelegate, ShadowBarDelegate {

    /**
     * Keyed by component uid. WeakHashMap holds its keys weakly, so an entry can also drop out
     * once nothing else strongly references its uid String; a lookup then returns null, as it does
     * for an unknown uid.
     */
    private final WeakHashMap<String, NativeInteractionListener> listeners = new WeakHashMap<String, NativeInteractionListener>();
    /**
     * Kept parallel to listeners: attach and detach always write both maps with the same uid.
     */
    private final WeakHashMap<String, BaseDataProvider> dataProviders = new WeakHashMap<String, BaseDataProvider>();

    @Override
    public List<ModuleSpec> getNativeModules(final ReactApplicationContext context) {
        // Each spec pairs a module class with a Provider, and LazyReactPackage calls get() only
        // when that module is first needed, so no module is constructed in this method. Every
        // provider captures the context passed to this call.
        List<ModuleSpec> moduleSpecs = new ArrayList<>();
        moduleSpecs.add(ModuleSpec.nativeModuleSpec(NavigationBarModule.class, new Provider() {
            @Override
            public NativeModule get() {
                // Modules built with AppKitInternalPackage.this have no fixed target component;
                // they find it at run time through the delegate getters below, by uid.
                return new NavigationBarModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(NativeI18nModule.class, new Provider() {
            @Override
            public NativeModule get() {
                // The i18n and logger modules take only the context, so they never reach the uid
                // registry.
                return new NativeI18nModule(context);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(NavigatorModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new NavigatorModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(DataProviderModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new DataProviderModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(MessageBarModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new MessageBarModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(NativeAlertDialogModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new NativeAlertDialogModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(ColorBarModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new ColorBarModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(ShadowBarModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new ShadowBarModule(context, AppKitInternalPackage.this);
            }
        }));

        moduleSpecs.add(ModuleSpec.nativeModuleSpec(LoggerModule.class, new Provider() {
            @Override
            public NativeModule get() {
                return new LoggerModule(context);
            }
        }));

        return moduleSpecs;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // Module metadata comes from the library's reflection-based lookup for this package, not
        // from a hand-written provider.
        return LazyReactPackage.getReactModuleInfoProviderViaReflection(this);
    }

    @Override
    public synchronized NativeInteractionListener getNavigationBar(String uid) {
        // Returns null for a uid that was never attached, was detached, or was dropped by the weak
        // map.
        return listeners.get(uid);
    }

    @Override
    public synchronized BaseDataProvider getDataProvider(String uid) {
        return dataProviders.get(uid);
    }

    /**
     * Attaching an existing uid replaces both of its entries. A null provider or listener is
     * stored as given, since WeakHashMap accepts null values.
     */
    public synchronized void attach(String uid, BaseDataProvider dataProvider,
                                    NativeInteractionListener listener) {
        listeners.put(uid, listener);
        dataProviders.put(uid, dataProvider);
    }

    /**
     * Detaching an unknown uid leaves both maps unchanged.
     */
    public synchronized void detach(String uid) {
        listeners.remove(uid);
        dataProviders.remove(uid);
    }

    @Override
    public synchronized NavigationInteractionListener getNavigationInteractionListener(String uid) {
        // Reads the same map as getNavigationBar; every listener getter returns the one listener
        // held for the uid.
        return listeners.get(uid);
    }

    @Override
    public synchronized MessageBarInteractionListener getMessageBarInteractionListener(String uid) {
        return listeners.get(uid);
    }

    @Override
    public synchronized NativeAlertDialogInteractionListener getNativeAlertDialogInteractionListener(String uid) {
        return listeners.get(uid);
    }

    @Override
    public synchronized ColorBarInteractionListener getColorBar(String uid) {
        return listeners.get(uid);
    }

    @Override
    public synchronized ShadowBarInteractionListener getShadowBar(String uid) {
        return listeners.get(uid);
    }
}
