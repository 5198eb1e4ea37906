/*
 * Wraps the inflated confirm layout, a RelativeLayout holding two BbKitButton children, and
 * exposes those buttons as typed final fields set once in the constructor. Callers either go
 * through an inflate overload, which creates the view and hands it to bind, or call bind on a view
 * they already have. bind looks up both buttons among the root's descendants by id and builds the
 * holder, or throws if either is absent.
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

public final class ProfileComponentFragmentChangeAvatarLayoutTableConfirmLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmCancel;

  @NonNull
  public final BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmSave;

  public ProfileComponentFragmentChangeAvatarLayoutTableConfirmLayoutBinding(
      @NonNull RelativeLayout rootView,
      @NonNull BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmCancel,
      @NonNull BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmSave) {
    this.rootView = rootView;
    this.profileComponentChangeAvatarLayoutSetPhotoConfirmCancel = profileComponentChangeAvatarLayoutSetPhotoConfirmCancel;
    this.profileComponentChangeAvatarLayoutSetPhotoConfirmSave = profileComponentChangeAvatarLayoutSetPhotoConfirmSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentChangeAvatarLayoutTableConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentChangeAvatarLayoutTableConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout root, and bind needs the root; parent is still passed so
    // the root gets LayoutParams from it. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.profile_component_fragment_change_avatar_layout_table_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentChangeAvatarLayoutTableConfirmLayoutBinding bind(
      @NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // Lookups run in this order, so id holds the first id not found; e.g. if the cancel button
      // exists but the save button does not, the break happens with the save id and the message
      // names that resource in package:id/entry form.
      id = R.id.profile_component_change_avatar_layout_set_photo_confirm_cancel;
      BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentChangeAvatarLayoutSetPhotoConfirmCancel == null) {
        break missingId;
      }

      id = R.id.profile_component_change_avatar_layout_set_photo_confirm_save;
      BbKitButton profileComponentChangeAvatarLayoutSetPhotoConfirmSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentChangeAvatarLayoutSetPhotoConfirmSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout; the buttons
      // are searched among its descendants, not the root itself.
      return new ProfileComponentFragmentChangeAvatarLayoutTableConfirmLayoutBinding((RelativeLayout) rootView,
          profileComponentChangeAvatarLayoutSetPhotoConfirmCancel,
          profileComponentChangeAvatarLayoutSetPhotoConfirmSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
