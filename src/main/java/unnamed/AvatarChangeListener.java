package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabChangeAvatarContainerFragment;
import com.melnofen.android.bblearnshared.fragment.ChangeAvatarFragment;

/**
 * The avatar change of CollabChangeAvatarContainerFragment is done: the layer is popped, and the
 * settings screen that opened it (its target) gets the result, OK when the avatar changed, with the
 * change's data as extras.
 */
public final class AvatarChangeListener implements ChangeAvatarFragment.AvatarChangeListener {
    public final CollabChangeAvatarContainerFragment fragment;

    public AvatarChangeListener(CollabChangeAvatarContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avatarChangeDone(boolean changeAvatar, Bundle args) {
        fragment.getFragmentManager().popBackStack();
        Intent intent = new Intent();
        intent.putExtras(args);
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),
                changeAvatar ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
    }
}
