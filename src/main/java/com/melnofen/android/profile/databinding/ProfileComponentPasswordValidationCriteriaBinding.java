/*
 * Binds the password validation criteria layout, an icon and a text view that are inflated
 * directly into a parent the caller supplies. inflate attaches the layout's views to that parent
 * and binds against the parent, so the parent becomes the binding root. bind looks up the icon and
 * then the text by id and throws an exception naming the first one that is absent.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentPasswordValidationCriteriaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView profileComponentIvPasswordValidation;

  @NonNull
  public final BbKitTextView profileComponentTvPasswordValidationText;

  public ProfileComponentPasswordValidationCriteriaBinding(@NonNull View rootView,
      @NonNull ImageView profileComponentIvPasswordValidation,
      @NonNull BbKitTextView profileComponentTvPasswordValidationText) {
    this.rootView = rootView;
    this.profileComponentIvPasswordValidation = profileComponentIvPasswordValidation;
    this.profileComponentTvPasswordValidationText = profileComponentTvPasswordValidationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentPasswordValidationCriteriaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so the parent is checked explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent when parent is non-null, so no separate addView
    // is needed.
    inflater.inflate(R.layout.profile_component_password_validation_criteria, parent);
    // The lookups run over all of parent's children, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentPasswordValidationCriteriaBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so the code after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.profile_component_iv_password_validation;
      ImageView profileComponentIvPasswordValidation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvPasswordValidation == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_password_validation_text;
      BbKitTextView profileComponentTvPasswordValidationText = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPasswordValidationText == null) {
        break missingId;
      }

      // rootView is stored as given without a cast, since it may be any parent view.
      return new ProfileComponentPasswordValidationCriteriaBinding(rootView,
          profileComponentIvPasswordValidation, profileComponentTvPasswordValidationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
