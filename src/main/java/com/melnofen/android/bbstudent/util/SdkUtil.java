/*
 * Builds and updates the shared SDK's configuration through one static SdkConfigHelper. initSdk
 * creates that helper and fills in the host, logging, device, locale, storage and feature values,
 * so every method that reads or writes configHelper depends on initSdk having run first. The role
 * methods later rewrite the app name and grading flags, and getCurrentUserRoleConfig maps the
 * stored app name back to a role. initSdk also creates the disk-space and HTTP-notice callbacks,
 * registers them with the utility service, keeps them in static fields and then starts the
 * lifecycle service. The storage helpers check access to the local storage directories and report
 * the free space on the configured path.
 */
package com.melnofen.android.bbstudent.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudent.debugsetting.OfflineDebugUtil;
import com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.melnofen.mobile.student.service.BBStudentLifeCycleService;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.DiskFreeSpaceLimitCallback;
import unnamed.HttpTransactionNoticeCallback;

/**
 * Related utility methods of our SharedSDK.
 */
public class SdkUtil {
    private static final String TAG = "SdkUtil";

    /**
     * Null until initSdk assigns it, so any method here that uses this field throws
     * NullPointerException if it is called earlier.
     */
    public static SdkConfigHelper configHelper;
    // The core calls these back for as long as the app runs: held here so that they are not collected.
    private static DiskFreeSpaceLimitCallback diskFreeSpaceLimitCallback;
    private static HttpTransactionNoticeCallback httpTransactionNoticeCallback;

    /**
     * Writes the same unified app name that initSdk sets, so getCurrentUserRoleConfig afterwards
     * reports a student role.
     */
    public static void configureUnifiedUserRole() {
        configHelper.setConfig(SharedConst.MobileConfigField.APP_NAME, "BBUnified");
    }

    /**
     * Students always get both grading flags turned off. Any other role turns general grading on
     * and takes ultra-course grading from the stored preference. The app name is set to the
     * instructor value, which is the one value getCurrentUserRoleConfig checks for.
     */
    public static void configureUserRole(RoleMembershipType membershipRole) {
        if (membershipRole == RoleMembershipType.BB_STUDENT) {
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FOR_ULTRA_COURSE, false);
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FEATURE, false);
            configHelper.setConfig(SharedConst.MobileConfigField.APP_NAME, SharedConst.SharedAppNames.APPNAME_STU.value());
        } else {
            boolean isGradingFeaturEnabled = BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("support_ultra_course_grading_key");
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FOR_ULTRA_COURSE, isGradingFeaturEnabled);
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FEATURE, true);
            configHelper.setConfig(SharedConst.MobileConfigField.APP_NAME, SharedConst.SharedAppNames.APPNAME_INST.value());
        }
    }

    /**
     * Only a stored name that getTypeFromValue maps to the instructor value yields an instructor;
     * any other result, including the unified name written by initSdk, yields a student.
     */
    public static RoleMembershipType getCurrentUserRoleConfig() {
        SharedConst.SharedAppNames appName = SharedConst.SharedAppNames.getTypeFromValue(configHelper.getConfig(SharedConst.MobileConfigField.APP_NAME));
        if (appName == SharedConst.SharedAppNames.APPNAME_INST) {
            return RoleMembershipType.BB_INSTRUCTOR;
        } else {
            return RoleMembershipType.BB_STUDENT;
        }
    }

    /**
     * Replaces configHelper with a new instance on each call. It writes debug-only or release
     * values, then the common device, locale and storage values and the feature flag, registers
     * the callbacks, and only then calls the lifecycle service's initSDK. The certificate path is
     * written last.
     */
    public static void initSdk() {
        BbBaseApplication application = BbBaseApplication.getInstance();
        configHelper = new SdkConfigHelper();
        if (application.isDebug()) {
            //Sets the flag for review prompt debug if needed
            ReviewPromptDebugUtil.applyConfig(configHelper);
            // Sets the flag for offline debug if needed
            OfflineDebugUtil.applyConfig(configHelper);
            // This true is overwritten below by the telemetry switch preference, so the later
            // write decides the final value.
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_DEBUG_MOBILYTICS, true);
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_LOG_TO_FILE, true);
            configHelper.setConfig(SharedConst.MobileConfigField.LOG_LEVEL, SharedConst.LogLevel.DEBUG.value());
            // A saved server key takes precedence; the literal is only the fallback when nothing
            // has been saved.
            String hostName = application.getAndroidPrefs().getString("last_saved_mBaas_server_key", "10.103.76.75:8080");
            // In debug builds this flavor ignores the saved host, points at the staging server and
            // sets the flag to ignore SSL errors.
            if (FlavorConfig.isFodFlavor()) {
                configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, "https://mbaas-stage.mobile.example:443");
                configHelper.setConfig(SharedConst.MobileConfigField.IGNORESSL_ERROR, true);
            } else {
                configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, hostName);
            }
            configHelper.setConfig(SharedConst.MobileConfigField.MBAAS_NAME, "mbaas");
            String proxyAuth = application.getAndroidPrefs().getString("last_saved_proxy_server_key");
            configHelper.setConfig(SharedConst.MobileConfigField.PROXY, proxyAuth);
            boolean isTelemetrySwitchOn = application.getAndroidPrefs().getBoolean("last_saved_telemetry_switch_key");
            configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_DEBUG_MOBILYTICS, isTelemetrySwitchOn);
        } else {
            // Release builds log errors only and never read the debug preferences for host, proxy
            // or telemetry.
            configHelper.setConfig(SharedConst.MobileConfigField.LOG_LEVEL, SharedConst.LogLevel.ERROR.value());
            if (FlavorConfig.isFodFlavor()) {
                configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, "https://mbaas-stage.mobile.example:443");
            } else {
                configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, "https://mbaas.mobile.example:443");
            }
            configHelper.setConfig(SharedConst.MobileConfigField.MBAAS_NAME, "mbaas");
        }
        // Overwrites any app name written during the debug branch; the role methods change it
        // later.
        configHelper.setConfig(SharedConst.MobileConfigField.APP_NAME, "BBUnified");
        configHelper.setConfig(SharedConst.MobileConfigField.APP_VERSION, DeviceUtil.getVersionName(application));
        configHelper.setConfig(SharedConst.MobileConfigField.API_NAME, "api");
        // Empty carrier values become the literal text "null", so neither field is left empty.
        // Each getter is called twice, once for the test and once for the value.
        String carrierName = TextUtils.isEmpty(DeviceUtil.getCarrierName(application)) ? "null" : DeviceUtil.getCarrierName(application);
        String carrierCode = TextUtils.isEmpty(DeviceUtil.getCarrierCode(application)) ? "null" : DeviceUtil.getCarrierCode(application);
        configHelper.setConfig(SharedConst.MobileConfigField.CARRIER_CODE, carrierCode);
        configHelper.setConfig(SharedConst.MobileConfigField.CARRIER_NAME, carrierName);
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICEOS, "Android");
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICEOS_VESION, DeviceUtil.getOSVersion());
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICE_MODEL, DeviceUtil.getDeviceName());
        configHelper.setConfig(SharedConst.MobileConfigField.DEVICE_ID, DeviceUtil.getDeviceId(application));
        // Writes the locale and time zone through its own SdkConfigHelper instance rather than
        // through the configHelper field.
        SdkUtil.setLocaleAndTimeZone();

        // From Android 14 (API 34) the app's internal files directory is used; older versions ask
        // StorageUtil for the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            configHelper.setConfig(SharedConst.MobileConfigField.LOCAL_STORAGE_PATH, BbBaseApplication.getInstance().getFilesDir().getAbsolutePath());
        } else {
            configHelper.setConfig(SharedConst.MobileConfigField.LOCAL_STORAGE_PATH, StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance()));
        }

        configHelper.setConfig(SharedConst.MobileConfigField.DB_STORAGE_PATH, BbBaseApplication.getInstance().getFilesDir().getAbsolutePath());
        // If the feature list comes back null, the logging flag stays false.
        FeatureListResponse featureListResponse = new BBUtilityService().getFeatureList();
        boolean newRelicEnabled = false;
        if (featureListResponse != null) {
            newRelicEnabled = featureListResponse.GetNewRelicLoggingEnabled();
            Logr.debug(TAG, "newRelicEnabled" + newRelicEnabled);
        }
        configHelper.setConfig(SharedConst.MobileConfigField.NEW_RELIC_LOGGING_ENABLED, newRelicEnabled);
        // Stored in the static fields so they stay reachable after being registered with the
        // utility service.
        diskFreeSpaceLimitCallback = new DiskFreeSpaceLimitCallback();
        httpTransactionNoticeCallback = new HttpTransactionNoticeCallback();
        BBUtilityService.RegisterSetDiskFreeSpaceLimitCallback(diskFreeSpaceLimitCallback);
        BBUtilityService.RegisterNoticeHttpTransactionCallBack(httpTransactionNoticeCallback);
        configHelper.setConfig(SharedConst.MobileConfigField.ENABLE_CACHING_LOGIC, true);
        new BBStudentLifeCycleService().initSDK();
        // The certificate path is set only when the file exists on disk; otherwise the field is
        // left untouched.
        File certFile = BbCertificateUtil.getDestCaFile(BbBaseApplication.getInstance(), BbCertificateUtil.getCaAssetId());
        if (certFile.exists()) {
            configHelper.setConfig(SharedConst.MobileConfigField.CERT_STORAGE_PATH, certFile.getAbsolutePath());
        }
    }

    /**
     * Needs initSdk to have created configHelper first.
     */
    public static void setHostNameConfig(String hostName) {
        configHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, hostName);
    }

    /**
     * Sets the locale and time zone configs of the SDK.
     */
    public static void setLocaleAndTimeZone() {
        // Uses a fresh SdkConfigHelper, so it does not depend on the configHelper field. Only the
        // first system locale is read. A locale with no country gives a value ending in "-", for
        // example "en-".
        SdkConfigHelper configHelper = new SdkConfigHelper();
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        //user's locale is sent as language and country separated by '-', e.g. "zh-CN"
        configHelper.setConfig(SharedConst.MobileConfigField.LOCALE, lang + "-" + country);
        configHelper.setConfig(SharedConst.MobileConfigField.TIMEZONE, DateUtil.getTimeZoneStr());
    }

    /**
     * Returns whether storage permission should be requested, based on whether the SDK can access the local storage.
     *
     * @return true if storage permission should be requested
     */
    public static boolean shouldRequireStoragePermissionForSdk() {
        // Checks the StorageUtil path first and then the internal files directory. Permission is
        // required if either path lacks read, write or execute access; for example, a readable but
        // not writable path returns true.
        List<File> localStoragePathList = Arrays.asList(new File(StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance())),
                new File(BbBaseApplication.getInstance().getFilesDir().getAbsolutePath())
        );

        boolean isStoragePermissionRequired = false;
        // A SecurityException or a failed access check sets the flag. The loop stops at the first
        // path that cannot be accessed.
        for (File localStoragePath : localStoragePathList) {
            try {
                if (!localStoragePath.canRead() || !localStoragePath.canWrite() || !localStoragePath.canExecute()) {
                    isStoragePermissionRequired = true;
                    break;
                }
            } catch (SecurityException se) {
                Logr.info(TAG, se);
                isStoragePermissionRequired = true;
                break;
            }
        }

        return isStoragePermissionRequired;
    }

    /**
     * calculate disk usage based on SDK config "Local Storage Path" and return available bytes
     *
     * @param configHelper the SDK config helper
     * @return the usable bytes of the SDK local storage
     */
    public static long calculateAvailableBytes(@NonNull SdkConfigHelper configHelper) {
        long availableBytes;
        BbBaseApplication application = BbBaseApplication.getInstance();
        try {
            // A null path config makes new File(null) throw NullPointerException, and the internal
            // files directory is measured instead. A path that does not exist makes getUsableSpace
            // return 0 rather than falling back.
            String localstoragePath = configHelper.getConfig(SharedConst.MobileConfigField.LOCAL_STORAGE_PATH);
            availableBytes = new File(localstoragePath).getUsableSpace();
        } catch (Exception ex) {
            Logr.debug(TAG, ex);
            availableBytes = application.getFilesDir().getUsableSpace();
        }

        // Formatter turns the byte count into a short readable size for the log only; the raw byte
        // count is what gets returned.
        Logr.debug(TAG, "usableSpace of SDK local storage: " + Formatter.formatFileSize(application, availableBytes));
        return availableBytes;
    }


}
