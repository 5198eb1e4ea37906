package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabExitDialogFragment;

/**
 * A button of CollabExitDialogFragment: the dialog closes and its listener, when set, hears
 * onCancel.
 */
public final class CancelClickListener2 implements View.OnClickListener {
    public final CollabExitDialogFragment fragment;

    public CancelClickListener2(CollabExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        if (fragment.listener != null) {
            fragment.listener.onCancel();
        }
    }
}
