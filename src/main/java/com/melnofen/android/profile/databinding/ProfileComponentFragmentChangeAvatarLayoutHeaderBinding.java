/*
 * Binds the avatar-change header, made up of a tip text view and an avatar picker view, after
 * these have been placed into a parent. inflate attaches the layout's views to the given parent,
 * and bind then searches that parent. Both children must be present, or bind throws with the
 * resource name of the first one missing. Because the root is the parent itself, getRoot returns
 * the container passed in, not a view created from the layout.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbAvatarPickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentFragmentChangeAvatarLayoutHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BbKitTextView profileComponentAvatarLayoutTip;

    @NonNull
    public final BbAvatarPickerView profileComponentChangeAvatarLayoutAvatarPickerView;

    public ProfileComponentFragmentChangeAvatarLayoutHeaderBinding(@NonNull View rootView,
            @NonNull BbKitTextView profileComponentAvatarLayoutTip,
            @NonNull BbAvatarPickerView profileComponentChangeAvatarLayoutAvatarPickerView) {
        this.rootView = rootView;
        this.profileComponentAvatarLayoutTip = profileComponentAvatarLayoutTip;
        this.profileComponentChangeAvatarLayoutAvatarPickerView = profileComponentChangeAvatarLayoutAvatarPickerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, because the annotation is not checked at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, which is why bind is given parent rather than the
        // inflater's return value.
        inflater.inflate(R.layout.profile_component_fragment_change_avatar_layout_header, parent);
        return bind(parent);
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutHeaderBinding bind(
            @NonNull View rootView) {
        // Holds the ID being searched, so that after a break it still identifies which view was
        // missing.
        int id;
        missingId: {
            // The tip is looked up first. If it is absent, the picker is never searched and only
            // the tip's ID is reported.
            id = R.id.profile_component_avatar_layout_tip;
            BbKitTextView profileComponentAvatarLayoutTip = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentAvatarLayoutTip == null) {
                break missingId;
            }

            id = R.id.profile_component_change_avatar_layout_avatar_picker_view;
            BbAvatarPickerView profileComponentChangeAvatarLayoutAvatarPickerView = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChangeAvatarLayoutAvatarPickerView == null) {
                break missingId;
            }

            return new ProfileComponentFragmentChangeAvatarLayoutHeaderBinding(rootView, profileComponentAvatarLayoutTip, profileComponentChangeAvatarLayoutAvatarPickerView);
        }
        // For example, a missing picker leaves id as
        // R.id.profile_component_change_avatar_layout_avatar_picker_view, and the message ends
        // with id/profile_component_change_avatar_layout_avatar_picker_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
