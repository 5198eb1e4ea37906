package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' avatar dialog, "add": closes the dialog and picks an image. */
public class AvatarAddClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;

    public AvatarAddClickListener(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideDialog();
        fragment.openImagePicker();
    }
}
