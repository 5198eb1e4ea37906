/*
 * Binds the save-button layout, a LinearLayout root that contains one button. inflate creates the
 * layout, attaches it to a parent if asked, and passes the root to bind. bind exposes the root
 * twice, once as the binding root and once as the bottom button container, and looks up the button
 * by id.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class ProfileComponentIncludeSaveButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileComponentBottomButtonContainer;

  @NonNull
  public final BbKitButton profileComponentSaveButton;

  public ProfileComponentIncludeSaveButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileComponentBottomButtonContainer,
      @NonNull BbKitButton profileComponentSaveButton) {
    this.rootView = rootView;
    this.profileComponentBottomButtonContainer = profileComponentBottomButtonContainer;
    this.profileComponentSaveButton = profileComponentSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentIncludeSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentIncludeSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the returned view is the layout root
    // and parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.profile_component_include_save_button, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentIncludeSaveButtonBinding bind(@NonNull View rootView) {
    // The root layout doubles as the bottom button container.
    LinearLayout profileComponentBottomButtonContainer = (LinearLayout) rootView;

    // Only the button needs a lookup; the container is the root itself, which a search over the
    // root's children would not return.
    int id;
    missingId: {
      id = R.id.profile_component_save_button;
      BbKitButton profileComponentSaveButton = (BbKitButton) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentSaveButton == null) {
        break missingId;
      }

      // Both LinearLayout fields refer to the same view object, and the cast throws
      // ClassCastException if the root is of another type.
      return new ProfileComponentIncludeSaveButtonBinding((LinearLayout) rootView,
          profileComponentBottomButtonContainer, profileComponentSaveButton);
    }
    // Reached only when the button lookup returned null, so the message names that button's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
