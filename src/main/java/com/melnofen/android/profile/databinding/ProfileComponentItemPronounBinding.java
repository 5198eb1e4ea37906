/*
 * Binds the pronoun item layout, a ConstraintLayout root holding a single Material Chip. The
 * inflate overloads create the layout, attach it to a parent if asked, and pass the root to bind,
 * which finds the chip by id or throws an exception naming the missing id.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.google.android.material.chip.Chip;

public final class ProfileComponentItemPronounBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip profileComponentPronounChip;

  public ProfileComponentItemPronounBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip profileComponentPronounChip) {
    this.rootView = rootView;
    this.profileComponentPronounChip = profileComponentPronounChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentItemPronounBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentItemPronounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_component_item_pronoun, parent, false);
    // addView on a null parent throws a NullPointerException when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentItemPronounBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_component_pronoun_chip;
      Chip profileComponentPronounChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPronounChip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ProfileComponentItemPronounBinding((ConstraintLayout) rootView,
          profileComponentPronounChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
