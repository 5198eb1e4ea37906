/*
 * Overrides the avatar change so that it reports success at once and ignores the given URL.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import com.melnofen.android.bblearnshared.fragment.ChangeAvatarFragment;

public class CollabChangeAvatarFragment extends ChangeAvatarFragment {

    @Override
    public void changeAvatar(String avatarUrl) {
        onHandleChangeAvatarSuccess();
    }

}
