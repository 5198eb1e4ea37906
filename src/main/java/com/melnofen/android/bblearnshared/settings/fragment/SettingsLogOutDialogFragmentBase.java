/*
 * Shows a log-out confirmation dialog with a custom two-button view. Cancel dismisses the dialog.
 * Log out calls logout, which posts the LoginService logout and a cookie clear to the main thread.
 * onResume sets the dialog window to a fixed width from resources and a content height. Subclasses
 * may override logout to add their own steps.
 */
package com.melnofen.android.bblearnshared.settings.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.LearnDataCallUtil;

public abstract class SettingsLogOutDialogFragmentBase extends DialogFragment {

    protected View mDialogView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with a null parent because the AlertDialog supplies the parent; the layout's
        // root layout params are therefore not applied.
        mDialogView = getActivity().getLayoutInflater().inflate(R.layout.shared_navigation_log_out_dialog,
                null);

        BbTextView negativeButton = (BbTextView) mDialogView.findViewById(R.id.negative_button);
        negativeButton.setText(R.string.cancel);
        negativeButton.setEnabled(true);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        BbTextView positiveButton = (BbTextView) mDialogView.findViewById(R.id.positive_button);
        positiveButton.setText(R.string.navigation_log_out);
        positiveButton.setEnabled(true);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout(getActivity());
            }
        });

        builder.setView(mDialogView);
        Dialog dialog = builder.create();
        // Touches outside the dialog do not close it; only the buttons, or cancelling, do.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onResume() {
        // Sized here rather than in onCreateDialog because by onResume the dialog and its window
        // exist, so the attributes set here override the window's default width.
        Resources res = getResources();

        int dialogWidth = (int) res.getDimension(R.dimen.shared_tablet_log_out_modal_width);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = dialogWidth;

        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    /**
     * The work is posted, so it always runs later on the main thread, even when called from it.
     * The activity is captured when posted and used for clearing cookies.
     */
    protected void logout(final Activity activity){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ServiceManagerBase.getInstance().get(LoginService.class).logout();
                LearnDataCallUtil.clearCookies(activity);
            }
        });
    }
}
