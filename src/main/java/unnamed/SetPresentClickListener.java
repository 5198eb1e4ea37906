package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' status dialog, "set present": closes the dialog and sets the user present. */
public class SetPresentClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;

    public SetPresentClickListener(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
        fragment.setAwayStatus(false);
    }
}
