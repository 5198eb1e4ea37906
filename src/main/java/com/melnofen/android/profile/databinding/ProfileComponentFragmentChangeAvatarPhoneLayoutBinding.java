/*
 * Holds the inflated phone variant of the change-avatar layout, whose root is a RelativeLayout and
 * which binds no child views; inflate creates the view and passes it to bind, which only checks
 * for null and wraps it.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.profile.R;

public final class ProfileComponentFragmentChangeAvatarPhoneLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ProfileComponentFragmentChangeAvatarPhoneLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentChangeAvatarPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentChangeAvatarPhoneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout root; attachment, if asked,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_component_fragment_change_avatar_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentChangeAvatarPhoneLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The explicit null check gives an exception naming the parameter before the cast is
      // reached.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ProfileComponentFragmentChangeAvatarPhoneLayoutBinding((RelativeLayout) rootView);
  }
}
