package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' status dialog, "set away": closes the dialog and sets the user away. */
public class SetAwayClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;

    public SetAwayClickListener(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
        fragment.setAwayStatus(true);
    }
}
