/*
 * Configures the React Native host that app kit fragments share: developer support off, four
 * packages, and a single AppKitInternalPackage whose uid registry fragments fill and clear through
 * attach and detach. The publish methods look up a component's data provider in that registry and
 * send it a lifecycle topic for that uid.
 */
package com.melnofen.android.appkit.rn.tools;

import android.app.Application;

import com.melnofen.android.appkit.dataprovider.BaseDataProvider;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.rn.NativeInteractionListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.rn.BbFoundationPackage;
import com.melnofen.mobile.android.bbfoundation.rn.BbUIImplementationProvider;
import com.melnofen.mobile.android.bbkit.rn.BBKitReactPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.UIImplementationProvider;

import java.util.Arrays;
import java.util.List;

public class AppkitReactNativeHost extends ReactNativeHost {

    /**
     * Created once per host. getPackages hands out this same object, so the modules it creates
     * read the registry that attach writes.
     */
    private AppKitInternalPackage internalPackage = new AppKitInternalPackage();

    public AppkitReactNativeHost(Application application) {
        super(application);
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // ReactComponentFragment checks this flag before its overlay-permission, dev-menu and
        // reload-JS handling, so with false those paths are skipped unless a subclass overrides
        // it.
        return false;
    }

    // The served engine (0.71) no longer asks its host for this provider.
    protected UIImplementationProvider getUIImplementationProvider() {
        return new BbUIImplementationProvider();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.asList(new MainReactPackage(), internalPackage, BBKitReactPackage.getInstance(), new BbFoundationPackage());
    }

    void attach(String uid, BaseDataProvider dataProvider, NativeInteractionListener listener) {
        internalPackage.attach(uid, dataProvider, listener);
    }

    void detach(String uid) {
        internalPackage.detach(uid);
    }

    void publishWillActive(String uid) {
        // A uid with no attached provider yields null. The resulting exception is logged here
        // rather than thrown, as is any failure from publish itself.
        try {
            BaseDataProvider dataProvider = internalPackage.getDataProvider(uid);
            // The topic is built from the fixed event name and the uid, and no payload is sent.
            dataProvider.publish(BaseDataProviderImpl.generateTopic("Component.Internal.WillActive", uid), null);
        } catch (Exception e){
            Logr.warn("AppkitReactNativeHost", e);
        }
    }

    void publishWillInactive(String uid) {
        try {
            BaseDataProvider dataProvider = internalPackage.getDataProvider(uid);
            dataProvider.publish(BaseDataProviderImpl.generateTopic("Component.Internal.WillInactive", uid), null);
        } catch (Exception e){
            Logr.warn("AppkitReactNativeHost", e);
        }
    }
}
