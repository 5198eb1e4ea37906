package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabExitDialogFragment;

/**
 * A button of CollabExitDialogFragment: the dialog closes and its listener, when set, hears
 * onLogout.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final CollabExitDialogFragment fragment;

    public LogoutClickListener(CollabExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        if (fragment.listener != null) {
            fragment.listener.onLogout();
        }
    }
}
