/*
 * Hosts the avatar-change screen as a modal layer that slides up from the bottom, with the
 * set-photo title and no left header icon. On view creation it either reuses a
 * ChangeAvatarFragment the child fragment manager already holds, or creates a
 * ProfileChangeAvatarFragment carrying this layer's arguments and adds it. In both cases the child
 * gets a ProfileAvatarChangeListener bound to this container. The back key finishes the layer with
 * result code 1 and the same arguments it was opened with.
 */
package com.melnofen.android.bblearnprofile.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.melnofen.android.bblearnprofile.R;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.fragment.ChangeAvatarFragment;
import com.melnofen.android.bblearnshared.layer.LayerConductorPhone;
import com.melnofen.android.bblearnshared.layer.LayerFragment;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ProfileAvatarChangeListener;

public class ProfileChangeAvatarContainerFragment extends LayerFragment implements IBackKeyListener {

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);

        String title = getString(R.string.profile_set_photo_header);
        headerView.findViewById(R.id.layer_header_icon_left).setVisibility(View.GONE);
        ((TextView) headerView.findViewById(R.id.layer_header_title)).setText(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(
                R.layout.profile_change_avatar_container_fragment_layout, container, false);

        // If a child is already in the container, its listener is set again and the method returns
        // early, so no second child is added on top of it.
        Object restored = getChildFragmentManager().findFragmentById(R.id.profile_change_avatar_content);
        if (restored instanceof ChangeAvatarFragment) {
            ((ChangeAvatarFragment) restored).setAvatarChangeListener(new ProfileAvatarChangeListener(this));
            return viewGroup;
        }
        ChangeAvatarFragment fragment = new ProfileChangeAvatarFragment();
        // The child receives the photo path and camera flag that were put into this layer's
        // arguments.
        fragment.setArguments(getArguments());
        fragment.setAvatarChangeListener(new ProfileAvatarChangeListener(this));
        // The child fragment is added when none is present yet, into the container inflated
        // just above.
        getChildFragmentManager().beginTransaction().add(R.id.profile_change_avatar_content, fragment).commit();
        return viewGroup;
    }

    @Override
    public Collection<Animator> getEnterAnimation(View rootView) {
        // Places the view at the hosting view's height, out of sight below. createYAnimator then
        // reads this value as its start point.
        rootView.setY(LayerConductorPhone.HOSTING_VIEW_HEIGHT);
        Collection<Animator> collection = new ArrayList<>();
        collection.add(createYAnimator(rootView));
        return collection;
    }

    private ObjectAnimator createYAnimator(View view) {
        // Animates y from the position set just before down to 0 over 600 ms. The accelerate
        // interpolator makes the panel speed up as it arrives.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "y",
                new float[]{view.getY(), 0});
        objectAnimator.setDuration(600);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        return objectAnimator;
    }

    @Override
    public boolean isModalLayer() {
        return true;
    }

    @Override
    public boolean isCommitAllowStateLoss() {
        return true;
    }

    @Override
    public boolean onBackKey() {
        // Returns true so the back key is consumed here and goes no further.
        finishWithResult(1, getArguments());
        return true;
    }
}
