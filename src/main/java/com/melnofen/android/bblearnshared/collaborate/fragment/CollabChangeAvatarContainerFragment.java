/*
 * Hosts the avatar picker under an animated header. It builds the picker fragment with this
 * fragment's arguments and a change listener bound to itself, and places it in its own content
 * slot. When its view is destroyed, it removes the picker again.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearnshared.R;

import unnamed.AvatarChangeListener;

public class CollabChangeAvatarContainerFragment extends CollabAnimatedHeaderFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.collab_change_avatar_container_fragment_layout, container, false);

        CollabChangeAvatarFragment changeAvatarFragment = new CollabChangeAvatarFragment();
        // Passing getArguments() on lets the child read the same arguments this container was
        // given.
        changeAvatarFragment.setArguments(getArguments());
        changeAvatarFragment.setAvatarChangeListener(new AvatarChangeListener(this));

        // Only the enter animation is set. The exit and pop animations are 0, meaning none. The
        // avatar fragment is an androidx fragment: the activity's support manager places it in this
        // layer's content view.
        ((androidx.fragment.app.FragmentActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.shared_nested_fragment_visible_anim, 0, 0, 0)
                .replace(R.id.collab_change_avatar_content, changeAvatarFragment)
                .commit();

        initHeader(rootView, getString(R.string.collab_change_avatar_title));

        return rootView;
    }

    /**
     * The child sits in the activity's fragment manager, not a child manager, so it outlives this
     * view unless it is removed here. commitAllowingStateLoss lets the removal go through even
     * after state has been saved, and the isDestroyed check skips it once the manager is gone.
     */
    @Override
    public void onDestroyView() {
        androidx.fragment.app.FragmentManager fragmentManager =
                ((androidx.fragment.app.FragmentActivity) getActivity()).getSupportFragmentManager();
        androidx.fragment.app.Fragment child =
                fragmentManager.findFragmentById(R.id.collab_change_avatar_content);
        if (child != null && !fragmentManager.isDestroyed()) {
            fragmentManager.beginTransaction().remove(child).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

}
