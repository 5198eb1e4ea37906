/*
 * Shows a modal exit prompt with logout and cancel buttons, and each button's click handler
 * receives this fragment. The caller supplies an IResult through setListener to learn which button
 * was chosen.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.melnofen.android.bblearnshared.R;

import unnamed.CancelClickListener2;
import unnamed.LogoutClickListener;

public class CollabExitDialogFragment extends DialogFragment {

    public IResult listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent, because the AlertDialog provides the container through setView.
        View rootView = inflater.inflate(R.layout.collab_dialog_exit_layout, null);

        View logoutBtn = rootView.findViewById(R.id.logout_button);
        logoutBtn.setEnabled(true);
        logoutBtn.setOnClickListener(new LogoutClickListener(this));

        View cancel = rootView.findViewById(R.id.cancel_button);
        cancel.setEnabled(true);
        cancel.setOnClickListener(new CancelClickListener2(this));

        builder.setView(rootView);

        return builder.create();
    }

    public void setListener(final IResult listener) {
        this.listener = listener;
    }

    /**
     * One callback for each button's outcome: logout or cancel.
     */
    public interface IResult {
        void onLogout();
        void onCancel();
    }

}
