/*
 * A tap on any view holding this listener calls showAvatarDialog. The dialog's add choice is
 * handled separately, by hiding it and opening the image picker.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' avatar: opens the avatar dialog. */
public class AvatarClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;

    public AvatarClickListener(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAvatarDialog();
    }
}
