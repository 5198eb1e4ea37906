/*
 * Base application that installs a release or debug logger when constructed, and in onCreate
 * records itself as the shared instance and sets up image loading and Gson for bundles. Its static
 * helpers check AndroidUtil.isAndroid(), so native libraries and the service manager are only
 * really provided on Android; on other platforms a no-op loader and UnsupportedServiceManager are
 * used instead. Subclasses supply the app identity, build flags, navigation menu items and the QA
 * server settings page.
 */
package com.melnofen.android.bblearnshared.application;

import android.content.pm.ActivityInfo;

import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbkit.function.Supplier;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.settings.fragment.QAPanelFragmentBase;
import com.melnofen.mobile.android.bbfoundation.log.DebugLogrImpl;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.log.ReleaseLogrImpl;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.android.BbFoundation.util.AndroidUtil;
import com.melnofen.mobile.android.bbkit.util.ImageUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import unnamed.UnsupportedServiceManager;

@Instrumented
public abstract class BbLearnApplication<T extends AppComponent> extends BbAppKitApplication<T>
{
    /**
     * Process-wide instance read through getInstance(); it is null until onCreate runs.
     */
    protected static BbLearnApplication sInstance;
    protected AndroidPrefs mAndroidPrefs;

    /**
     * isDebug() and getAppTag() are overrides called from this constructor, so they run before the
     * subclass's own fields are initialized and must not depend on them.
     */
    public BbLearnApplication()
    {
        boolean isDebug = isDebug();
        Logr.setIsReleaseBuild(!isDebug);

        if (!isDebug)
        {
            Logr.setLogr(new ReleaseLogrImpl(getAppTag()));
            // Logged at error level; its text marks that it is not a real error.
            Logr.error("Logging only errors <this is not an error>");
        }
        else
        {
            Logr.setLogr(new DebugLogrImpl(getAppTag()));
            Logr.info("Logging all logs");
        }
    }

    public static BbLearnApplication getInstance()
    {
        return sInstance;
    }

    /**
     * Returns a new loader on each call: on Android one that calls System.loadLibrary, otherwise
     * one that ignores every request.
     */
    public static LibLoader getLibLoader()
    {
        if(BbLearnApplication.isAndroid()) {
            return new NativeLibLoader();
        } else {
            Logr.debug("Detected non-Android platform (likely unit test); not loading JNI");
            return new NoOpLibLoader();
        }
    }

    /**
     * The factory is called only on Android; on other platforms it is never invoked and an
     * UnsupportedServiceManager is returned.
     */
    public static ServiceManagerBase getServiceManager(Supplier<ServiceManagerBase> serviceManagerFactory)
    {
        if(BbLearnApplication.isAndroid()) {
            return serviceManagerFactory.get();
        } else {
            Logr.debug("Detected non-Android platform (likely unit test); not loading JNI");
            return new UnsupportedServiceManager();
        }
    }

    public static boolean isAndroid()
    {
        return AndroidUtil.isAndroid();
    }

    /**
     * By default the system chooses the orientation; subclasses may override this.
     */
    public int getDefaultScreenOrientation()
    {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    public abstract String getAppName();

    @Override
    public abstract String getAppTag();

    @Override
    public abstract boolean isDebug();

    public abstract String getAppBuildInfo();

    public abstract int getAppIcon();

    public abstract String getCategory();

    /**
     * Adds the navigation menu item of the feature at the end of the menu.
     */
    public abstract void addNavigationMenuItem(FeatureType type);

    /**
     * Adds the navigation menu item of the feature at the given position of the menu.
     */
    public abstract void addNavigationMenuItem(int position, FeatureType type);

    /**
     * The server setting page that QAPanelActivity hosts (the QA panel, which only debug builds
     * open); each application hands out its own page.
     */
    public abstract QAPanelFragmentBase getServerSettingFragment();

    /**
     * Created from the application context on the first call, and the same instance is returned
     * afterwards.
     */
    @Override
    public AndroidPrefs getAndroidPrefs()
    {
        if (mAndroidPrefs == null)
        {
            mAndroidPrefs = new AndroidPrefs(getApplicationContext());
        }
        return mAndroidPrefs;
    }

    @Override
    public void onCreate()
    {
        // Set before super.onCreate() so code that runs during the superclass setup already sees
        // this instance.
        sInstance = this;
        super.onCreate();
        ImageUtil.initImageLoader(getApplicationContext());

        initGsonForBundleUtil();
        // isDebug() is concatenated directly, so a debug build logs "Starting BbStudent as a true
        // build".
        LogInstrumentation.i(getAppTag(), "Starting BbStudent as a " + isDebug() + " build");
    }

    public abstract void initGsonForBundleUtil();

    /**
     * Wraps library loading so callers can load JNI libraries without checking the platform
     * themselves.
     */
    public interface LibLoader {

        void loadLibrary(String libname);
    }
}
