package com.melnofen.android.collaborate.session;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.melnofen.android.collaborate.R;

/**
 * Asks whether to leave the session: the logout button and the cancel button each close the
 * dialog and tell the host (IResult) which was chosen.
 */
public class CollabExitDialogFragment extends DialogFragment {

    /** Null until setListener is called; the buttons then only close the dialog. */
    private IResult listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent: the builder attaches the view.
        View rootView = inflater.inflate(R.layout.collab_dialog_exit_layout, null);

        View logoutBtn = rootView.findViewById(R.id.logout_button);
        logoutBtn.setEnabled(true);
        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLogout();
                }
            }
        });

        View cancel = rootView.findViewById(R.id.cancel_button);
        cancel.setEnabled(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        builder.setView(rootView);
        return builder.create();
    }

    public void setListener(final IResult listener) {
        this.listener = listener;
    }

    /** Host callbacks for the two choices. */
    public interface IResult {
        void onLogout();

        void onCancel();
    }
}
