/*
 * Manages push-notification registration and the IDs cached for it in one private
 * SharedPreferences file. registerToGcm checks for Google Play Services and starts a
 * RegisterGcmTask when no usable registration ID is cached. sendRegistrationToServer and
 * removeRegistrationIdFromBackend each register a callback with GcmService under the matching
 * action before sending the request. The cached ID is tied to the app's versionCode, so after an
 * upgrade getRegistrationId reports none and registerToGcm registers again.
 */
package com.melnofen.android.bbstudentshared.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.GcmService;
import com.melnofen.android.bbstudentshared.service.GcmServiceCallbackActions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import unnamed.RegisterGcmTask;
import unnamed.UnregisterGcmTask;
import unnamed.DeRegisterUserCallback;
import unnamed.RegisterUserCallback;

/**
 * Holds no fields; all state lives in SharedPreferences.
 */
public class GcmUtil {
    /**
     * All four keys share one preferences file, so their names must stay distinct.
     */
    public static final String PROPERTY_SCHOOL_ID = "school_id";

    private static final String PROPERTY_USER_ID = "user_id";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    public static void registerWithServer(final CancelableActivity activity, final String userId) {
        sendRegistrationToServer(activity, userId);
    }

    /**
     * Only logs when Play Services is unavailable. An empty ID covers both a never-stored ID and
     * one saved under an older versionCode, and either starts a new task; a current cached ID
     * starts nothing.
     */
    public static void registerToGcm(final CancelableActivity activity) {
        if (isPlayServicesAvailable(activity)) {
            String regId = getRegistrationId(activity);

            if (regId.isEmpty()) {
                requestGcmRegistration(activity);
            }
        } else {
            Logr.info("GCM: No valid Google Play Services APK found.");
        }
    }

    /**
     * Any result other than SUCCESS returns false; the inner check only decides whether to log,
     * and recoverable errors return false without prompting the user.
     */
    private static boolean isPlayServicesAvailable(final Activity activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Logr.info("GCM: This device is not supported.");
            }
            return false;
        }

        return true;
    }

    /**
     * Both failure cases return an empty string, not null. The Integer.MIN_VALUE default matches
     * no real versionCode, so an ID stored without a version is treated as stale; an ID saved
     * under versionCode 41 and read by build 42 also yields empty.
     */
    public static String getRegistrationId(final Activity activity) {
        SharedPreferences prefs = getPreferences(activity);

        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Logr.info("GCM: Registration not found.");
            return "";
        }

        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(activity);
        if (registeredVersion != currentVersion) {
            Logr.info("GCM: App version changed.");
            return "";
        }

        Logr.info("GCM: Registration found.");
        return registrationId;
    }

    /**
     * Any other code that opens preferences under NavigationActivityBase's simple name sees these
     * entries.
     */
    private static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences(NavigationActivityBase.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private static int getAppVersion(final Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrowing unchecked lets callers such as storeRegistrationId skip a try block.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private static void requestGcmRegistration(final CancelableActivity activity) {
        final RegisterGcmTask task = new RegisterGcmTask(activity);
        Void[] params = {null, null, null};
        // Run through New Relic instrumentation when the task is an AsyncTask
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    /**
     * Same dispatch as requestGcmRegistration, but the task is built from a CallbackCancelable.
     */
    private static void requestGcmUnregistration(final CallbackCancelable cancelableActivity) {
        final UnregisterGcmTask task = new UnregisterGcmTask(cancelableActivity);
        Void[] params = {null, null, null};
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    /**
     * The handler is added before registerUser so the callback ID in the request is already known
     * to the service. The ID is cached right after the request is sent, without waiting for the
     * result; an empty or null regId does nothing.
     */
    private static void sendRegistrationToServer(final CancelableActivity activity, final String regId) {
        if (StringUtil.isNotEmpty(regId)) {
            RegisterUserCallback callback = new RegisterUserCallback(activity, null);

            GcmService service = ServiceManagerBase.getInstance().get(GcmService.class);
            service.addHandler(GcmServiceCallbackActions.REGISTER_USER, callback);
            service.registerUser(callback.getId(), activity, regId);
            service.setAllPushNotificationSettings(BbNotificationHelper.getAllPushNotificationSettingsForSdk());

            Logr.info("GCM: Sending regId to server...");

            storeRegistrationId(activity, regId);
        }
    }

    /**
     * Acts only when the argument is also an Activity and a current ID is cached, so an ID stored
     * by an older build is not deregistered here.
     */
    public static void removeRegistrationIdFromBackend(final CallbackCancelable cancelableActivityBase) {
        if (cancelableActivityBase instanceof Activity) {
            Activity activity = (Activity) cancelableActivityBase;

            String regId = getRegistrationId(activity);

            if (StringUtil.isNotEmpty(regId)) {
                DeRegisterUserCallback callback = new DeRegisterUserCallback(cancelableActivityBase, null);

                GcmService service = ServiceManagerBase.getInstance().get(GcmService.class);
                service.addHandler(GcmServiceCallbackActions.DE_REGISTER_USER, callback);
                service.deRegisterUser(callback.getId(), regId);

                Logr.info("GCM: Removing regId from server...");

                // After the server request comes the local unregistration task, then both cached
                // IDs are cleared; putString with null removes the key, so later reads return the
                // empty default.
                requestGcmUnregistration(cancelableActivityBase);
                storeUserId(activity, null);
                storeRegistrationId(activity, null);
            }
        }
    }

    /**
     * The current versionCode is written even when regId is null; this is what lets
     * getRegistrationId accept the ID on this build and reject it after an upgrade.
     */
    public static void storeRegistrationId(final Context context, final String regId) {
        final SharedPreferences prefs = getPreferences(context);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
        Logr.info(StringUtil.isNotEmpty(regId) ?
                "GCM: Saving regId on app version <" + appVersion + ">." :
                "GCM: Removing regId");

    }

    public static void storeSchoolId(final Context context, final String schoolId) {
        final SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_SCHOOL_ID, schoolId);
        editor.apply();
        Logr.info(StringUtil.isNotEmpty(schoolId) ?
                "GCM: Saving schoolId <" + schoolId + ">" :
                "GCM: Removing schoolId");
    }

    /**
     * Returns an empty string when no school ID is stored.
     */
    public static String getSchoolId(final Context context) {
        final SharedPreferences prefs = getPreferences(context);
        return prefs.getString(PROPERTY_SCHOOL_ID, "");
    }

    public static void storeUserId(final Context context, final String userId) {
        final SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_USER_ID, userId);
        editor.apply();
        Logr.info(StringUtil.isNotEmpty(userId) ?
                "GCM: Saving userId <" + userId + ">" :
                "GCM: Removing userId");
    }

    public static String getUserId(final Context context) {
        final SharedPreferences prefs = getPreferences(context);
        return prefs.getString(PROPERTY_USER_ID, "");
    }
}
