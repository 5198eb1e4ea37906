/*
 * Extends the shared log-out dialog for the student app. The confirmation text warns when
 * submissions are still queued for upload, and log-out relaunches the launch screen as a fresh
 * task before ending the session. When the activity is a CancelableActivity with a stored push
 * registration id, the registration is removed from the backend and a runnable is posted to run
 * 200 ms later; otherwise finishLogout runs at once. finishLogout runs the base log-out, notifies
 * the upload manager, then finishes the activity.
 */
package com.melnofen.android.bbstudentshared.settings.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.settings.fragment.SettingsLogOutDialogFragmentBase;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadService;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadServiceSdk;
import com.melnofen.android.bbstudent.submissiondetail.service.UploadServiceManager;
import com.melnofen.android.bbstudentshared.util.GcmUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;

import unnamed.LogoutDelayRunnable;

public class SettingsLogOutDialogFragmentStudent extends SettingsLogOutDialogFragmentBase {
    private BackendUploadService uploadService;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = (AlertDialog) super.onCreateDialog(savedInstanceState);
        uploadService = ServiceManager.getInstance().get(BackendUploadServiceSdk.class);
        // A null queue counts as zero. For example, three queued submissions select the
        // uploading-in-progress warning, while zero or null select the plain confirmation.
        int num = uploadService.getAllQueueingSubmissions() == null ? 0 : uploadService.getAllQueueingSubmissions().size();
        // mDialogView comes from the base dialog built above, and if it is null the text is left
        // unchanged.
        if (null != mDialogView) {
            TextView contentTextView = (TextView) mDialogView.findViewById(R.id.logout_main_content);
            if (0 < num) {
                contentTextView.setText(getResources().getString(R.string.navigation_uploading_in_progress_dialog_confirm_message));
            } else {
                contentTextView.setText(getResources().getString(R.string.navigation_are_you_sure_log_out));
            }
        }

        return dialog;
    }

    @Override
    protected void logout(final Activity activity) {
        ///jump to login page
        Intent intent = new Intent(activity, LaunchActivityStudent.class);
        // NEW_TASK combined with CLEAR_TASK removes the task's existing activities, so the launch
        // screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("keep_show_user_name", true);
        intent.putExtra("key_allow_auto_navigate", false);
        intent.putExtra("showSplash", false);
        activity.startActivity(intent);
        // logout from backend if registered.
        if (activity instanceof CancelableActivity && StringUtil.isNotEmpty(GcmUtil.getRegistrationId(activity))) {
            GcmUtil.removeRegistrationIdFromBackend((CancelableActivity) activity);
            // finish the logout after a short delay
            mDialogView.postDelayed(new LogoutDelayRunnable(this, activity), 200);
        } else {
            finishLogout(activity);
        }
    }

    /**
     * Static entry point that lets code outside this class run the private finishLogout for a
     * given fragment and activity.
     */
    public static void logoutStudent(SettingsLogOutDialogFragmentStudent fragment, Activity activity) {
        fragment.finishLogout(activity);
    }

    private void finishLogout(Activity activity) {
        super.logout(activity);
        UploadServiceManager.getInstance(activity).onLogout();
        activity.finish();
    }
}
