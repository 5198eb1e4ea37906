/*
 * Hosts a ChangeAvatarView under the animated header and hands its outcome back to the fragment
 * that opened it. The view receives this fragment's arguments. When the view reports completion,
 * this fragment pops itself off the back stack and calls onActivityResult on its target fragment
 * with the target request code.
 */
package com.melnofen.android.collaborate.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.CollabAnimatedHeaderFragment;
import com.melnofen.android.collaborate.view.ChangeAvatarView;

public class CollabChangeAvatarContainerFragment extends CollabAnimatedHeaderFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater
            .inflate(R.layout.collab_change_avatar_container_fragment_layout, container, false);
        ChangeAvatarView changeAvatar = (ChangeAvatarView)view
            .findViewById(R.id.collab_change_avatar_content);
        changeAvatar.setData(getArguments());
        // A target fragment must be set before this fragment is shown, because the result goes
        // straight to getTargetFragment; isDone true becomes RESULT_OK and false becomes
        // RESULT_CANCELED, and the returned bundle travels as the intent's extras.
        changeAvatar.setAvatarChangeListener(new ChangeAvatarView.AvatarChangeListener() {
            @Override
            public void avatarChangeDone(boolean isDone, Bundle data) {
                getFragmentManager().popBackStack();

                Intent intent = new Intent();
                intent.putExtras(data);
                getTargetFragment()
                    .onActivityResult(getTargetRequestCode(),
                        (isDone) ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        intent);
            }
        });

        initHeader(view, this.getString(R.string.bbcollab_settings_change_avatar_title));

        return view;
    }
}
