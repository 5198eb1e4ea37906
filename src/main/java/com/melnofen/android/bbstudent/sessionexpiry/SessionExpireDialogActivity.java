/*
 * Shows one alert dialog for an expired or inactive session and hosts it in its own activity. The
 * launching intent selects the dialog type, and the type picks the dialog's title, description and
 * buttons. The dialog gets a dismiss listener, and a SessionExpireDialogListener that receives
 * both this activity and the chosen type, so button handling can depend on the case shown. Nothing
 * is done with the result here.
 */
package com.melnofen.android.bbstudent.sessionexpiry;

import android.os.Bundle;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import rx.subscriptions.CompositeSubscription;

import unnamed.DialogDismissListener2;
import unnamed.SessionExpireDialogListener;
import unnamed.SessionDialogType;

public class SessionExpireDialogActivity extends BbActivity {

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public RxPresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reauthentication is the default; only a matching intent extra changes it.
        SessionDialogType sessionDialogType = SessionDialogType.REAUTHENTICATION_DIALOG;
        BbKitAlertDialog alertDialog;
        // The FROM extra must exist and equal INACTIVE_SESSION, ignoring case; a missing intent or
        // a different value leaves the reauthentication dialog.
        if (getIntent()!=null && getIntent().hasExtra(LaunchActivityImpl.FROM) &&
                getIntent().getStringExtra(LaunchActivityImpl.FROM).equalsIgnoreCase(LaunchActivityImpl.INACTIVE_SESSION)) {
            sessionDialogType = SessionDialogType.INACTIVE_SESSION_DIALOG;
        }

        if (sessionDialogType.equals(SessionDialogType.INACTIVE_SESSION_DIALOG)) {
            // dialog for inactive session
            if (BbFeatureListManager.isUltraEnabledInstance()) {
                // On Ultra-enabled instances the inactive dialog offers two buttons, continue and
                // log out.
                alertDialog = BbKitAlertDialog.createAlertDialog(0,
                        getString(R.string.bbkit_inactive_session_popup_ultra_title),
                        getString(R.string.bbkit_inactive_session_popup_ultra_description), null,
                        com.melnofen.android.appkit.R.string.appkit_broken_page_alert_continue_button,
                        R.string.bbkit_expired_log_out);
            } else {
                // Otherwise it has only a close button; 0 is passed where a second button label
                // would go.
                alertDialog = BbKitAlertDialog.createAlertDialog(0,
                        getString(R.string.bbkit_inactive_session_popup_title),
                        getString(R.string.bbkit_inactive_session_popup_description), null,
                        com.melnofen.android.appkit.R.string.appkit_toolbar_ic_nav_close_ax, 0);
            }
        } else {
            // dialog for reauthentication
            alertDialog = BbKitAlertDialog.createAlertDialog(0,
                    getString(R.string.bbkit_expired_popup_title),
                    getString(R.string.bbkit_expired_popup_description), null,
                    R.string.bbkit_expired_ok, R.string.bbkit_expired_log_out);
        }

        alertDialog.setOnDismissListener(new DialogDismissListener2(14, this));
        // Touching outside cancels the dialog, so the dismiss listener set above also runs in that
        // case.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setAlertDialogListener(new SessionExpireDialogListener(this , sessionDialogType));
        // Shown with a null fragment tag, so it cannot be looked up by tag later.
        alertDialog.show(getSupportFragmentManager() , null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class's onDestroy has run.
        subscriptions.clear();
    }

}
