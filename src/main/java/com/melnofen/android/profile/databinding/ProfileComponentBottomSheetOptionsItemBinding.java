/*
 * Holds typed references to the views of the profile_component_bottom_sheet_options_item layout so
 * callers do not repeat id lookups. Both inflate overloads build the layout and pass its root to
 * bind, which finds each required child by id and returns an immutable holder; bind can also be
 * called on a root inflated elsewhere. A missing child makes bind throw a NullPointerException
 * naming that id. A root that is not a ConstraintLayout fails the cast with a ClassCastException.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentBottomSheetOptionsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout profileComponentClBottomSheetOptionsItem;

  @NonNull
  public final AppCompatImageView profileComponentIvLeftIconBottomSheetOptionsItem;

  @NonNull
  public final AppCompatImageView profileComponentRvRightIconBottomSheetOptionsItem;

  @NonNull
  public final BbKitTextView profileComponentTvLeftIconBottomSheetOptionsItem;

  public ProfileComponentBottomSheetOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileComponentClBottomSheetOptionsItem,
      @NonNull AppCompatImageView profileComponentIvLeftIconBottomSheetOptionsItem,
      @NonNull AppCompatImageView profileComponentRvRightIconBottomSheetOptionsItem,
      @NonNull BbKitTextView profileComponentTvLeftIconBottomSheetOptionsItem) {
    this.rootView = rootView;
    this.profileComponentClBottomSheetOptionsItem = profileComponentClBottomSheetOptionsItem;
    this.profileComponentIvLeftIconBottomSheetOptionsItem = profileComponentIvLeftIconBottomSheetOptionsItem;
    this.profileComponentRvRightIconBottomSheetOptionsItem = profileComponentRvRightIconBottomSheetOptionsItem;
    this.profileComponentTvLeftIconBottomSheetOptionsItem = profileComponentTvLeftIconBottomSheetOptionsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout parameters
   * and nothing is attached; the caller adds the root to a hierarchy.
   */
  @NonNull
  public static ProfileComponentBottomSheetOptionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentBottomSheetOptionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets parent only to build matching layout parameters. Attaching is false here
    // and done below with addView, because inflate with true would return parent instead of this
    // layout's root, and bind would then search the wrong view. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.profile_component_bottom_sheet_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentBottomSheetOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout profileComponentClBottomSheetOptionsItem = (ConstraintLayout) rootView;

      // Checks run in field order and stop at the first absent view, so a layout missing both
      // icons reports only the left one.
      id = R.id.profile_component_iv_left_icon_bottom_sheet_options_item;
      AppCompatImageView profileComponentIvLeftIconBottomSheetOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvLeftIconBottomSheetOptionsItem == null) {
        break missingId;
      }

      id = R.id.profile_component_rv_right_icon_bottom_sheet_options_item;
      AppCompatImageView profileComponentRvRightIconBottomSheetOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRvRightIconBottomSheetOptionsItem == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_left_icon_bottom_sheet_options_item;
      BbKitTextView profileComponentTvLeftIconBottomSheetOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvLeftIconBottomSheetOptionsItem == null) {
        break missingId;
      }

      return new ProfileComponentBottomSheetOptionsItemBinding((ConstraintLayout) rootView,
          profileComponentClBottomSheetOptionsItem, profileComponentIvLeftIconBottomSheetOptionsItem,
          profileComponentRvRightIconBottomSheetOptionsItem,
          profileComponentTvLeftIconBottomSheetOptionsItem);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the missing
    // one. getResourceName gives the package:type/entry form, for example ending in
    // id/profile_component_rv_right_icon_bottom_sheet_options_item when only the right icon is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
