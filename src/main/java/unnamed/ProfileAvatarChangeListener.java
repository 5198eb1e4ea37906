package unnamed;

import android.os.Bundle;

import com.melnofen.android.bblearnprofile.fragment.ProfileChangeAvatarContainerFragment;
import com.melnofen.android.bblearnshared.fragment.ChangeAvatarFragment;

/**
 * Closes the avatar layer when the change is done: result code 0 when the avatar changed, 1 when
 * it did not, with the arguments the change fragment passes back.
 */
public class ProfileAvatarChangeListener implements ChangeAvatarFragment.AvatarChangeListener {
    public final ProfileChangeAvatarContainerFragment fragment;

    public ProfileAvatarChangeListener(ProfileChangeAvatarContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avatarChangeDone(boolean changeAvatar, Bundle args) {
        fragment.finishWithResult(changeAvatar ? 0 : 1, args);
    }
}
