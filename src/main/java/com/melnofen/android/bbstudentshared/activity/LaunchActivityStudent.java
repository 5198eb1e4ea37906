/*
 * Startup activity that checks a permission, makes sure the CA certificate file exists, and in
 * debug builds refuses to run an expired build. It then either shows the login screen or goes
 * straight on for a non-Learn user. Both paths meet in onAvatarUriLoaded, where loginResultCode
 * decides whether NavigationActivityStudent is started and with which extras, and the activity
 * then finishes. loginResultCode and resultIntent hold state between the login result and the
 * avatar callback, so they must be set before getAvatarUriIfNecessary is called.
 */
package com.melnofen.android.bbstudentshared.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.bblearnshared.activity.PermissionCheckActivity;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.util.BbCertificateUtil;
import com.melnofen.android.bbstudentshared.util.BbDeepLinkingHelper;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent;
import com.melnofen.android.bbstudentshared.util.LaunchTargetUtilStudent$AvatarUrlCallback;
import com.melnofen.mobile.config.BBMConfig;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BuildExpiredOkClickListener;
import unnamed.CopyCertificateTask;

public class LaunchActivityStudent extends PermissionCheckActivity implements LaunchTargetUtilStudent$AvatarUrlCallback {

    public static final String EXTRA_FLAG_CHECK_PERMISSION = "shouldCheckPermission";
    public static final String EXTRA_FLAG_LEARN_LOGIN_REQUESTED = "loginToLearnRequested";
    public static final String EXTRA_KEY_SHOW_SPLASH = "showSplash";
    /**
     * Sentinel result code meaning no login screen was involved. It is distinct from RESULT_OK
     * (-1) and RESULT_CANCELED (0), so onAvatarUriLoaded can tell the cases apart.
     */
    public static final int LAUNCH_STATE_TRANSITION = -3568;

    /**
     * Starts at the sentinel, so a non-Learn launch reaches the LAUNCH_STATE_TRANSITION branch
     * even without onActivityResult.
     */
    private int loginResultCode = LAUNCH_STATE_TRANSITION;
    //result intent returned by the login activity
    private Intent resultIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the extra is false, the permission check is skipped. Otherwise launch continues
        // here only when checkPermission returns true, and later through permissionGranted or
        // permissionDenied.
        if (!getIntent().getBooleanExtra(EXTRA_FLAG_CHECK_PERMISSION, true)
            || checkPermission(PERMISSION_LAUNCH)) {
            handleLaunch(savedInstanceState);
        }
    }

    private void handleLaunch(Bundle savedInstanceState) {
        // A false result means the certificate copy was only just started. In that case nothing
        // else happens in this call.
        if (ensureCertificate()) {
            if (BbLearnApplication.getInstance().isDebug() &&
                isBuildExpired()) {
                showBuildExpiredDialog();
            } else {
                // Only a fresh creation starts the next screen, so recreating the activity does
                // not launch login a second time. An outstanding login result still arrives
                // through onActivityResult.
                if (savedInstanceState == null) {
                    launchNextScreen();
                }
            }
        }
    }

    private boolean ensureCertificate() {
        boolean ret = true;

        //copy certificate to private storage.
        File certPath = new File(StorageUtil.getLocalStoragePath(this), BbCertificateUtil.getCertificateFileName(com.melnofen.mobile.android.bbfoundation.R.raw.bbfoundation_ca_cert));
        if (!certPath.exists()) {
            new CopyCertificateTask(this, null).execute();
            ret = false;
        }else{
            //notify the engine with the new certificate
            BBMConfig.SetCertStoragePath(certPath.getAbsolutePath());
        }

        return ret;
    }

    @Override
    protected void permissionDenied() {
        // A denial still continues the launch, exactly as a grant does.
        handleLaunch(null);
    }

    @Override
    protected void permissionGranted() {
        handleLaunch(null);
    }

    @Override
    protected String getPermissionDialogTitle(String[] deniedPermissionArray) {
        return getString(com.melnofen.android.bblaunch.R.string.bblaunch_permission_hint_dialog_title);
    }

    @Override
    protected String getPermissionDialogMsg(String[] deniedPermissionArray) {
        return getString(com.melnofen.android.bblaunch.R.string.bblaunch_permission_hint_storage_msg);
    }

    private void showBuildExpiredDialog() {
        BbCustomDialog dialog = new BbCustomDialog(this);
        dialog.setTitle("The build is expired.");
        dialog.setCancelable(false);
        // The dialog is not cancelable, so the only way out is the OK listener.
        dialog.setPositiveButton("OK", new BuildExpiredOkClickListener(this, dialog));
        dialog.show();
    }

    private boolean isBuildExpired() {
        String timeStamp = null;
        String buildInfo = BbLearnApplication.getInstance().getAppBuildInfo();
        // If several lines start with "Timestamp", the last one wins. If none does, timeStamp
        // stays null and the build counts as not expired.
        String[] lines = buildInfo.split("\n");
        for (String line : lines) {
            if (line.startsWith("Timestamp")) {
                timeStamp = line.replace("Timestamp:", "").trim();
            }
        }
        if (timeStamp != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            try {
                Date date = format.parse(timeStamp);
                long now = System.currentTimeMillis();
                // The 1000L literal keeps the arithmetic in long. Thirty days is 2,592,000,000 ms,
                // which is more than Integer.MAX_VALUE (2,147,483,647). Example: a build stamped
                // at time T expires once now passes T + 2,592,000,000.
                long expiredTime = 1000L * 60 * 60 * 24 * 30 + date.getTime();// 30days
                if (now > expiredTime) {
                    return true;
                }
            } catch (ParseException e) {
                // An unparsable timestamp is logged and treated as not expired.
                e.printStackTrace();
            }
        }
        return false;
    }

    private void launchNextScreen() {
        if (LaunchTargetUtilStudent.shouldContinueAsNonLearnUser(getIntent())) {
            // Not login into Learn, move to Application Activity directly
            loginResultCode = LAUNCH_STATE_TRANSITION;
            LaunchTargetUtilStudent.getAvatarUriIfNecessary(getIntent(), this);
        }else {
            // Check Deep Linking
            Intent intent = getIntent();
            BbDeepLinkingHelper.checkDeepLinking(intent);
            // The splash flag defaults to true when the caller did not set it. The next two extras
            // are copied across with defaults of false and true.
            Intent loginIntent = LaunchTargetUtilStudent.createLoginIntent(this, intent, intent.getBooleanExtra(EXTRA_KEY_SHOW_SPLASH, true));
            loginIntent.putExtra("keep_show_user_name", intent.getBooleanExtra("keep_show_user_name", false));
            loginIntent.putExtra("key_allow_auto_navigate", intent.getBooleanExtra("key_allow_auto_navigate", true));
            // 7895 is the request code onActivityResult matches to recognise the login result.
            startActivityForResult(loginIntent, 7895);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7895) {
            // The result data and code are saved before the avatar request, because
            // onAvatarUriLoaded reads both fields.
            resultIntent = data;
            loginResultCode = resultCode;
            LaunchTargetUtilStudent.getAvatarUriIfNecessary(getIntent(), this);
        } else {
            Logr.error(LaunchActivityStudent.class.getSimpleName(), "Unknown request code from finished activity.");
        }
    }

    @Override
    public void onAvatarUriLoaded(String avatarUri) {

        Intent targetIntent = LaunchTargetUtilStudent.createTargetIntent(this, getIntent(), NavigationActivityStudent.class, avatarUri);
        // The caller's original extras form the base set, and an empty Bundle stands in when there
        // are none.
        Bundle finalParameters = getIntent().getExtras();
        if (finalParameters == null) {
            finalParameters = new Bundle();
        }

        switch (loginResultCode) {
            case Activity.RESULT_OK:

                Logr.info(LaunchActivityStudent.class.getSimpleName(), "Login reports success");

                // Flag changes and action copying apply only on RESULT_OK. After them, control
                // deliberately continues into the 468414 case.
                if (BbDeepLinkingHelper.isDeepLinking(getIntent())) {
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }

                if (LaunchTargetUtilStudent.isLaunchTargetIntentAction(getIntent())) {
                    targetIntent.setAction(getIntent().getAction());
                }

                // fall through
            case 468414:
                if (resultIntent != null) {
                    // Login result extras are merged over the original extras, so a key present in
                    // both takes the login value.
                    finalParameters.putAll(resultIntent.getExtras());
                }

                targetIntent.putExtras(finalParameters);
                startActivity(targetIntent);
                break;
            // This branch is the non-Learn path: the target starts without the merged extras.
            case LAUNCH_STATE_TRANSITION:
                //Not login into Learn
                startActivity(targetIntent);
                break;
            // Any other code, such as RESULT_CANCELED, starts nothing. The activity still finishes
            // below.
            default:
                //Other activity return result code, do nothing
                break;
        }

        finish();
    }

    @Override
    public boolean shouldCancelCallbacks() {
        // Reports whether this activity is already destroyed, for the avatar lookup to check
        // before calling back.
        return isDestroyed();
    }
}
