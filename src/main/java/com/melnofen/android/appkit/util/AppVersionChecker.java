/*
 * Runs the Google Play in-app update check for an activity and manages the dialog and install
 * listener around it, using static fields as state shared between calls. checkForNewVersion loads
 * a DataProvider named in the app manifest, checks it, reads the force-update preference and asks
 * Play for update info. startUpdateFlow then chooses an immediate or flexible update, registers
 * the install-state listener and starts the flow. onActivityStop dismisses the dialog and
 * unregisters that listener. The remaining helpers compare version codes and log telemetry.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import androidx.appcompat.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.HashMap;

import unnamed.DialogDismissListener4;

public class AppVersionChecker {

    /**
     * Implemented by a class named in the manifest meta-data and created by reflection, so it
     * needs a public no-argument constructor. canShowAlertForActivity decides whether each check
     * goes ahead, and getUsername keys the record that stops an update being offered twice for the
     * same version.
     */
    public interface DataProvider {
        boolean canShowAlertForActivity(@NonNull AppCompatActivity activity);
        public String getUsername();
    }
    public static final String PARAM_IN_APP_FORCE_UPDATE_ENABLED = "in_app_force_update_enabled";
    public static final String TAG = AppVersionChecker.class.toString();
    public static final int UPDATE_APP_REQUEST_CODE = 1223;
    public static final String PREF_LATEST_PLAY_STORE_VERSION_CODE = "pref_latest_play_store_version_code";

    /**
     * Static state shared by all calls and activities. startUpdateFlow relies on the
     * appUpdateManager that an earlier checkForNewVersion call set.
     */
    public static AppUpdateManager appUpdateManager;
    public static AlertDialog alertDialog;
    public static BbKitAlertDialog bbKitAlertDialog;
    /**
     * Set while an update flow is pending. Reset to null when the flow aborts or when
     * onActivityStop unregisters it.
     */
    public static InstallStateUpdateHandler installStateListener;
    public static boolean isForceUpdate = false;

    public static void checkForNewVersion(@NonNull AppCompatActivity activity,
                                          ActivityResultLauncher<IntentSenderRequest> activityResultLauncher) {

        DataProvider dataProvider = null;
        try {
            ApplicationInfo ai = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data ends the check silently, before anything is logged.
            if (ai.metaData == null) {
                return;
            }
            String appVersionCheckerDataProvider = ai.metaData
                    .getString("com.melnofen.android.appkit.util.AppVersionChecker.DataProvider");
            if (StringUtil.isEmpty(appVersionCheckerDataProvider)) {
                Logr.error("com.melnofen.android.appkit.util.AppVersionChecker.DataProvider is not passed.");
            } else {
                try {
                    // The named class must implement DataProvider. Each of the three caught
                    // failures leaves dataProvider null, which ends the check below.
                    dataProvider = (DataProvider)Class.forName(appVersionCheckerDataProvider).newInstance();
                } catch (InstantiationException e) {
                    Logr.error(TAG, "Exception caught", e);
                    Logr.debug(TAG, e);
                } catch (IllegalAccessException e) {
                    Logr.error(TAG, "Exception caught", e);
                    Logr.debug(TAG, e);
                } catch (ClassNotFoundException e) {
                    Logr.error(TAG, "Exception caught", e);
                    Logr.debug(TAG, e);
                }

                if (dataProvider == null) {
                    Logr.error("com.melnofen.android.appkit.util.AppVersionChecker.DataProvider is invalid.");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logr.error(TAG, "Exception caught", e);
        }

        if (dataProvider == null || !dataProvider.canShowAlertForActivity(activity)) {
            return;
        }

        if (activity.isDestroyed()) {
            return;
        }

        // Skips the check while the download-complete dialog is still showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // Read on every check, so a changed preference takes effect from the next call.
        isForceUpdate = getPrefs().getBoolean(PARAM_IN_APP_FORCE_UPDATE_ENABLED, false);

        // A new manager is created for each check and stored for startUpdateFlow and
        // onActivityStop. Only a success listener is attached, so a failed lookup produces no
        // callback here. AppUpdateSuccessHandler receives the update info together with the
        // activity, the launcher and the provider.
        appUpdateManager = AppUpdateManagerFactory.create(activity);

        //get an AppUpdateInfo object
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new AppUpdateSuccessHandler(activity,activityResultLauncher,dataProvider));
    }

    public static void startUpdateFlow(@NonNull AppCompatActivity activity,
                                       ActivityResultLauncher activityResultLauncher,
                                       AppUpdateInfo appUpdateInfo,
                                       @NonNull final DataProvider dataProvider) {

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        String username = dataProvider.getUsername();

        int newAppUpdateVersionCode = appUpdateInfo.availableVersionCode();

        // A null username ends the flow. The stored pair suppresses a repeat offer: with
        // alert_shown_username "u1" and alert_shown_version_code 42, user "u1" offered version 42
        // returns here, while version 43, or a different user, continues.
        if (username == null) {
            return;
        } else {
            String alertShownUsername = getPrefs().getString("alert_shown_username", "");

            if (alertShownUsername.equals(username)) {
                int alertShownForVersionCode = getPrefs().getInt("alert_shown_version_code", 0);

                if (alertShownForVersionCode == newAppUpdateVersionCode) {
                    return;
                }
            }
        }

        // The listener is registered before the flow starts, and a flag is set on the activity's
        // intent so onActivityStop can find and unregister it. Every exit below that abandons the
        // flow undoes both steps.
        installStateListener = new InstallStateUpdateHandler(activity,newAppUpdateVersionCode);
        appUpdateManager.registerListener(installStateListener);
        // Mark InstallStateUpdateHandler as registered
        activity.getIntent().putExtra("install_state_listener_registered", true);
        @AppUpdateType
        int requestedUpdateType = isForceUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        // A forced update requests IMMEDIATE and any other requests FLEXIBLE. When the requested
        // type is not allowed, IMMEDIATE is tried instead. So a forced update that Play refuses
        // aborts, and a refused flexible update becomes immediate if that type is allowed.
        if (!appUpdateInfo.isUpdateTypeAllowed(requestedUpdateType)) {
            Logr.warn(TAG, "In-app update type not allowed: " + requestedUpdateType);
            // Fall back to an immediate update if that type is allowed, otherwise abort
            if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Logr.warn(TAG, "No supported in-app update type is allowed; aborting update flow");
                appUpdateManager.unregisterListener(installStateListener);
                installStateListener = null;
                activity.getIntent().putExtra("install_state_listener_registered", false);
                return;
            }
            requestedUpdateType = AppUpdateType.IMMEDIATE;
        }

        // The boolean result says whether Play started the flow. On false, the listener
        // registration is rolled back in the same way as the abort above.
        boolean flowStarted = appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.defaultOptions(requestedUpdateType));
        if (!flowStarted) {
            Logr.warn(TAG, "Failed to start in-app update flow (updateType=" + requestedUpdateType + ")");
            // Clean up the registered listener if the flow didn't start
            appUpdateManager.unregisterListener(installStateListener);
            installStateListener = null;
            activity.getIntent().putExtra("install_state_listener_registered", false);
            return;
        }
        // Only flexible offers are recorded, so a forced update is offered again on every check.
        if (!isForceUpdate) {
            getPrefs().saveString("alert_shown_username", username);
            getPrefs().saveInt("alert_shown_version_code", newAppUpdateVersionCode);
        }
    }

   /**
    * Stores the dialog in the static alertDialog so checkForNewVersion and onActivityStop can see
    * it. No new dialog is built while one is already showing.
    */
   public static void showDownloadCompleteDialog(@NonNull AppCompatActivity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity,R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialogBuilder.setTitle(com.melnofen.android.appkit.R.string.appkit_download_complete_title);
        alertDialogBuilder.setMessage(com.melnofen.android.appkit.R.string.appkit_download_complete_description);
        alertDialogBuilder.setPositiveButton(com.melnofen.android.appkit.R.string.appkit_restart_button, new DialogDismissListener4(0));
        alertDialogBuilder.setNegativeButton(com.melnofen.android.appkit.R.string.appkit_cancel_button, new DialogDismissListener4(1));
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Compares the installed long version code with the last stored Play Store code, and any
     * difference counts. Installed 105 against stored 107 gives true, 105 against 105 gives false,
     * and 108 against 107 also gives true. Any exception, including a missing package, is logged
     * and returns false.
     */
    public static boolean isUpdateAvailable() {
        try {
            boolean isUpdateAvailable = false;
            Context context = BbBaseApplication.getInstance();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long versionCode = packageInfo.getLongVersionCode();

            long latestPlayStoreVersionCode;

            try {
                // A value stored earlier as an int makes getLong throw ClassCastException. The
                // catch reads it with getInt (0 when absent), widens it and saves it back as a
                // long, so later calls read it directly.
                latestPlayStoreVersionCode = getPrefs().getLong(PREF_LATEST_PLAY_STORE_VERSION_CODE);
            } catch (ClassCastException ex) {
                //Handles the case where version code is previously stored as an int
                int oldVersionCodeStoredAsInt = getPrefs().getInt(PREF_LATEST_PLAY_STORE_VERSION_CODE, 0);
                latestPlayStoreVersionCode = oldVersionCodeStoredAsInt;
                getPrefs().saveLong(PREF_LATEST_PLAY_STORE_VERSION_CODE, latestPlayStoreVersionCode);
            }

            if (latestPlayStoreVersionCode != versionCode) {
                isUpdateAvailable = true;
            }

            return isUpdateAvailable;
        }
        catch (Exception e) {
            Logr.debug(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Logs the event SOFT_APP_UPDATE_DIALOG with Type as given and Result as resultCode in
     * decimal; for example, -1 becomes "-1".
     */
    public static void logSoftAppUpdateTelemetry(AppCompatActivity activity, String type, int resultCode) {
        HashMap<String, String> attributeMap = new HashMap<>();
        attributeMap.put("Type", type);

        String result = String.valueOf(resultCode);
        attributeMap.put("Result", result);
        TelemetryLogUtil.logHasMapTelemetry(activity, "SOFT_APP_UPDATE_DIALOG", attributeMap);
    }

    /**
     * Every preference read and write in this class goes through the application's AndroidPrefs.
     */
    public static AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    /**
     * Dismisses a showing dialog when this activity's intent carries the registered flag or the
     * activity is going away. The listener is unregistered only with the flag; the flag is cleared
     * first, so a second stop does not repeat it.
     */
    public static void onActivityStop(AppCompatActivity activity) {

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        boolean registered = activity.getIntent().getBooleanExtra("install_state_listener_registered", false);
        // Dismiss any currently showing dialog
        if (alertDialog != null && alertDialog.isShowing()
                && (registered || activity.isFinishing() || activity.isChangingConfigurations())) {
            alertDialog.dismiss();
            // Setting alertDialog to null after dismissing it lets showDownloadCompleteDialog and
            // checkForNewVersion go ahead again.
            alertDialog = null;
        }

        if (!registered) {
            return;
        }

        // Reset the flag since we're handling unregistration here
        activity.getIntent().putExtra("install_state_listener_registered", false);

        // Clean up the state listener
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
            installStateListener = null;
        }
    }

}
