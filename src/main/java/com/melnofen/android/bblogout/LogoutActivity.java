/*
 * Shows a logout confirmation dialog as soon as the activity is created, then reacts to the result
 * that comes back through the viewer interface. The dialog's listener is given this activity and
 * reaches the presenter through presenterOf. On success, onLogout resets the phone language, logs
 * success telemetry and a perf end mark, clears stored prefs and the global web view data, then
 * finishes. On error, onError logs only failure telemetry and the perf mark, and the activity
 * stays open.
 */
package com.melnofen.android.bblogout;

import android.os.Bundle;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

import unnamed.LogoutDialogListener;
import unnamed.MapUtil;
import unnamed.ViewerPresenter;

public class LogoutActivity extends BaseComponentActivity<ViewerPresenter> implements LogoutActivityViewer {

    /**
     * Assigned in onCreate and read by onError and onLogout, so those callbacks depend on onCreate
     * having already run.
     */
    public LogoutActivity activity;

    @Override
    public ViewerPresenter createPresenter() {
        // The component's data provider must be a LogoutDataProvider, or this cast throws
        // ClassCastException.
        return new ViewerPresenter(this, (LogoutDataProvider) getDataProvider());
    }

    // Gives the dialog listener access to the presenter
    public static Presenter presenterOf(LogoutActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(LogoutActivity.this);
        activity = this;

        //create alert dialog
        BbKitAlertDialog logoutDialog = new BbKitAlertDialog.Builder(LogoutActivity.this)
                .title(R.string.bblogout_dialog_title)
                .message(R.string.bblogout_dialog_message)
                .primary(R.string.bblogout_dialog_logout)
                .canceledOnTouchOutside(true)
                .secondary(R.string.bblogout_dialog_cancel)
                .listener(new LogoutDialogListener(this)).build();
        // The dialog is shown with a null tag, so it cannot be looked up again by tag.
        logoutDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onError() {
        HashMap<String, String> logoutMap = MapUtil.hashMapOf("Type", "LOGOUT", "Result", "Fail");
        TelemetryLogUtil.logHasMapTelemetry(activity, "logout", logoutMap);
        String logoutPerf = "Log out request finished with error.";
        TelemetryKit.getInstance().getLogManager().getLogger("logout").perf("submit_end", logoutPerf);
    }

    @Override
    public void onLogout() {
        LocaleHelper.defPhoneLangUpdate(activity);
        HashMap<String, String> logoutMap = new HashMap<>();
        logoutMap.put("Type", "LOGOUT");
        logoutMap.put("Result", "Success");
        TelemetryLogUtil.logHasMapTelemetry(activity, "logout", logoutMap);
        String logoutPerf = "Log out request finished.";
        TelemetryKit.getInstance().getLogManager().getLogger("logout").perf("submit_end", logoutPerf);
        // Stored prefs and web view data are cleared only on the success path, after the telemetry
        // calls that take the activity as context.
        BbBaseApplication.getInstance().getAndroidPrefs().clearPref();
        BbAppKitApplication.getInstance().clearDataInGlobalWebView();
        finish();
    }

    @Override
    public void overridePendingTransition() {
        // Fades the activity out on close, to match the fade used when the component opens it.
        ActivityTransitionUtil.setCloseTransition(LogoutActivity.this, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
