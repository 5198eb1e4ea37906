/*
 * Wraps a layout that consists of one divider view, so the root and the divider are the same
 * object. The one-argument inflate creates the layout standalone. The three-argument form can add
 * the view to a parent. Both inflate paths end in bind, which only checks that the view is
 * non-null.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.profile.R;

public final class ProfileComponentFragmentChangeAvatarLayoutConfirmHeaderDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View profileComponentChangeAvatarLayoutSetPhotoConfirmHeaderDivider;

    public ProfileComponentFragmentChangeAvatarLayoutConfirmHeaderDividerBinding(@NonNull View rootView,
            @NonNull View profileComponentChangeAvatarLayoutSetPhotoConfirmHeaderDivider) {
        this.rootView = rootView;
        this.profileComponentChangeAvatarLayoutSetPhotoConfirmHeaderDivider = profileComponentChangeAvatarLayoutSetPhotoConfirmHeaderDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutConfirmHeaderDividerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutConfirmHeaderDividerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent, when present, only supplies layout params.
        // Attaching is done separately below. With attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.profile_component_fragment_change_avatar_layout_confirm_header_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileComponentFragmentChangeAvatarLayoutConfirmHeaderDividerBinding bind(
            @NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child lookups: the same view fills both rootView and the divider field.
        return new ProfileComponentFragmentChangeAvatarLayoutConfirmHeaderDividerBinding(rootView, rootView);
    }
}
