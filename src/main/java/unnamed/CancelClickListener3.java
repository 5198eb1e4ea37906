package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' sliding dialog, cancel or a tap on the overlay: closes the dialog. */
public class CancelClickListener3 implements View.OnClickListener {

    private final CollabSettingsFragment fragment;

    public CancelClickListener3(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
    }
}
