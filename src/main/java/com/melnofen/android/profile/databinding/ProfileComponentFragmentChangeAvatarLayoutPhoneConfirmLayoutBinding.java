/*
 * Binds the photo-confirmation bar of the avatar-change screen: a cancel button, a save button and
 * a divider, all under a RelativeLayout root. The one-argument inflate creates the layout without
 * a parent. The three-argument form can also add it to a parent. Both paths call bind, which finds
 * the three children in order and casts the root. A missing child produces an exception naming its
 * ID. A root that is not a RelativeLayout fails at the cast after the lookups succeed.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class ProfileComponentFragmentChangeAvatarLayoutPhoneConfirmLayoutBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root. getRoot therefore returns it without
     * any further cast by the caller.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmCancel;

    @NonNull
    public final View profileComponentChangeAvatarLayoutSetPhotoConfirmDivider;

    @NonNull
    public final BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmSave;

    public ProfileComponentFragmentChangeAvatarLayoutPhoneConfirmLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmCancel,
            @NonNull View profileComponentChangeAvatarLayoutSetPhotoConfirmDivider,
            @NonNull BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmSave) {
        this.rootView = rootView;
        this.profileComponentChangeAvatarLayoutSetPhotoConfirmCancel = profileComponentChangeAvatarLayoutSetPhotoConfirmCancel;
        this.profileComponentChangeAvatarLayoutSetPhotoConfirmDivider = profileComponentChangeAvatarLayoutSetPhotoConfirmDivider;
        this.profileComponentChangeAvatarLayoutSetPhotoConfirmSave = profileComponentChangeAvatarLayoutSetPhotoConfirmSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutPhoneConfirmLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is standalone until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutPhoneConfirmLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the root's layout params. Whether to add
        // the root is decided by attachToParent alone.
        View root = inflater.inflate(R.layout.profile_component_fragment_change_avatar_layout_phone_confirm_layout, parent, false);
        // A true flag with a null parent fails here at addView, after inflation has already
        // happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutPhoneConfirmLayoutBinding bind(
            @NonNull View rootView) {
        // Keeps the last ID tried, so that after a break the message can name it.
        int id;
        // The cancel button is checked first, then the divider, then the save button. The first
        // absent view stops the search, and the views after it go unchecked.
        missingId: {
            id = R.id.profile_component_change_avatar_layout_set_photo_confirm_cancel;
            // Looks below rootView, never at rootView itself, and yields null when no descendant
            // has the ID.
            BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmCancel = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChangeAvatarLayoutSetPhotoConfirmCancel == null) {
                break missingId;
            }

            id = R.id.profile_component_change_avatar_layout_set_photo_confirm_divider;
            View profileComponentChangeAvatarLayoutSetPhotoConfirmDivider = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChangeAvatarLayoutSetPhotoConfirmDivider == null) {
                break missingId;
            }

            id = R.id.profile_component_change_avatar_layout_set_photo_confirm_save;
            BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmSave = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentChangeAvatarLayoutSetPhotoConfirmSave == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
            // ClassCastException here, even though all three children were found.
            return new ProfileComponentFragmentChangeAvatarLayoutPhoneConfirmLayoutBinding((RelativeLayout) rootView, profileComponentChangeAvatarLayoutSetPhotoConfirmCancel, profileComponentChangeAvatarLayoutSetPhotoConfirmDivider, profileComponentChangeAvatarLayoutSetPhotoConfirmSave);
        }
        // For example, if the save button is missing, id is
        // R.id.profile_component_change_avatar_layout_set_photo_confirm_save, and its
        // package:type/entry name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
