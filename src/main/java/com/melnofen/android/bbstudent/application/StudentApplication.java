package com.melnofen.android.bbstudent.application;

import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.qapanel.QAPanelFragmentStudent;
import android.content.res.Configuration;
import android.os.Looper;

import com.melnofen.android.bblaunch.SessionExpireUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorHandlerImpl;
import com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorUtil;
import com.melnofen.android.bbstudent.launch.SessionExpireHandlerImpl;
import com.melnofen.android.bbstudent.navigation.StudentNavigationMenuItems;
import com.melnofen.android.bbstudent.util.BbLifecycleHandler;
import com.melnofen.android.bbstudent.util.BbSessionUtil;
import com.melnofen.android.bbstudent.util.OfflineCallbackUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.BbUAUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.google.gson.GsonBuilder;
import com.melnofen.android.bbstudentshared.gson.GsonCourseObjectTypeAdapter;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import unnamed.AppIdleHandler;
import unnamed.DispatchRunnable3;
import unnamed.SwitchCaseDispatcher;

public class StudentApplication extends BbLearnApplication<StudentAppComponent> {
    public static final int DEFAULT_VALUE = 0;
    /** The disk-full handler registered while the app is in the foreground. */
    public DiskFullErrorHandlerImpl diskFullErrorHandler;

    @Override
    public StudentAppComponent generateAppComponent() {
        // Builds a new component with default modules on every call.
        return DaggerStudentAppComponent.create();
    }

    /**
     * Adds the navigation menu item of the feature at the end of the menu; a feature in the menu is
     * available (FeatureFactoryStudentBase hands out its real part, not the no-op one).
     */
    @Override
    public void addNavigationMenuItem(FeatureType type) {
        NavigationMenuItemsManager.addItem(new StudentNavigationMenuItems(type));
        FeatureFactoryStudentBase.setFeatureAvailabilityFlag(type, true);
    }

    /**
     * Adds the navigation menu item of the feature at the given position of the menu.
     */
    @Override
    public void addNavigationMenuItem(int position, FeatureType type) {
        NavigationMenuItemsManager.addItem(position, new StudentNavigationMenuItems(type));
        FeatureFactoryStudentBase.setFeatureAvailabilityFlag(type, true);
    }

    /**
     * The student app's server setting page of the QA panel, a new one on every call.
     */
    @Override
    public QAPanelFragmentStudent getServerSettingFragment() {
        return new QAPanelFragmentStudent();
    }

    @Override
    public String appProductID() {
        return "MOBILE-STUDENT";
    }

    @Override
    public String getAppBuildInfo() {
        return null;
    }

    @Override
    public int getAppIcon() {
        return DEFAULT_VALUE;
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public String getAppTag() {
        return null;
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public void initGsonForBundleUtil() {
        // outline beans go through their type adapter, which gives each back as the bean class of its outline type
        BundleUtil.setGson(new GsonBuilder().registerTypeAdapter(CourseOutlineObjectBean.class, new GsonCourseObjectTypeAdapter()).create());
        // the shared library's BundleUtil (the layers' arguments) reads its own Gson
        com.melnofen.android.bblearnshared.util.BundleUtil.setGson(new GsonBuilder().registerTypeAdapter(CourseOutlineObjectBean.class, new GsonCourseObjectTypeAdapter()).create());
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Records that a configuration change occurred. This class only ever writes true to this
        // key.
        getAndroidPrefs().saveBoolean("CONFIGURATION_CHANGED", true);
        SdkUtil.setLocaleAndTimeZone();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isDebug()) {
            setEnableDeveloperMode(true);
        }
        // Chooses SimpleLog for commons-logging. It is set before the later steps so that any
        // logger created afterwards picks it up.
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        initGsonForBundleUtil();
        // Throws UnsatisfiedLinkError if the library cannot be loaded, which aborts the rest of
        // onCreate.
        System.loadLibrary("jniBbMobile");
        SdkUtil.initSdk();
        SessionUtil.init(new BbSessionUtil());
        // The user agent is the pattern resource formatted with the app version name, with "
        // platform/Android" appended after formatting.
        BbUAUtil.init(getString(R.string.bbstudent_ua_pattern, DeviceUtil.getVersionName(BbBaseApplication.getInstance())) + " platform/Android");
        // Must come before anything that calls ServiceManagerBase.getInstance(), including
        // StudentComponentModule.provideStreamService.
        ServiceManagerBase.setServiceManager(getServiceManager(new SwitchCaseDispatcher(15)));

        // logging
        TelemetryKit.getInstance().getLogManager().addConfiguration(new PerformanceLogConfiguration());
        TelemetryKit.getInstance().getLogManager().addConfiguration(new TelemetryLogConfiguration());

        registerActivityLifecycleCallbacks(new BbLifecycleHandler());
        DiskFullErrorUtil.resetDiskFullErrorFlag();
        OfflineCallbackUtil.getInstance().init();
        // remaining initialization runs off the main thread
        new Thread(new DispatchRunnable3(18, this), "app-init-bg").start();
        // Queued on the calling thread's looper. It first runs once that queue goes idle, which is
        // after onCreate has returned.
        Looper.myQueue().addIdleHandler(new AppIdleHandler(this, 1));

    }

    @Override
    public void onEnterBackground() {
        super.onEnterBackground();
        // Handlers are registered only while the app is in the foreground. A fresh instance is
        // registered on each return to the foreground.
        SessionExpireUtil.unregisterHandler();
        DiskFullErrorUtil.unregisterHandler();
    }

    @Override
    public void onEnterForeground() {
        super.onEnterForeground();
        SessionExpireUtil.registerHandler(new SessionExpireHandlerImpl());
        // kept here: DiskFullErrorUtil and the download callbacks hold the handler weakly only
        diskFullErrorHandler = new DiskFullErrorHandlerImpl();
        DiskFullErrorUtil.registerHandler(diskFullErrorHandler);
    }
}
