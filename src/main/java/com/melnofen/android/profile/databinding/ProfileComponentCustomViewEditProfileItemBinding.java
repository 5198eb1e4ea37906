/*
 * Keeps direct references to the eleven child views of the edit-profile item layout, plus the view
 * they were found under, so callers reach them without repeated lookups. inflate adds the layout's
 * views into a caller-supplied parent and then passes that same parent to bind. As a result, the
 * binding's root is the parent, not a new view. bind looks up each child ID in a fixed order under
 * that root. It either builds the binding with every reference filled in, or throws as soon as one
 * ID is absent, naming that ID.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentCustomViewEditProfileItemBinding implements ViewBinding {
  /**
   * The view that bind was called with. After inflate, this is the caller's parent, not a view
   * taken from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BbKitEditText profileComponentEditTextItem;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call here shows or hides that whole set.
   */
  @NonNull
  public final Group profileComponentGroupBasicEdit;

  /**
   * A second Group with its own referenced views. Its visibility is set independently of
   * profileComponentGroupBasicEdit.
   */
  @NonNull
  public final Group profileComponentGroupBasicView;

  @NonNull
  public final BbKitTextView profileComponentTvEditItemTitle;

  @NonNull
  public final BbKitTextView profileComponentTvItemAsterisk;

  @NonNull
  public final BbKitTextView profileComponentTvItemLabelText;

  @NonNull
  public final AppCompatImageView profileComponentTvItemRightDrawable;

  @NonNull
  public final BbKitTextView profileComponentTvItemTitle;

  @NonNull
  public final BbKitTextView profileComponentTvItemValue;

  @NonNull
  public final BbKitTextView profileComponentTvRequiredText;

  @NonNull
  public final View profileComponentViewDivider;

  /**
   * Stores the references as given without checking them. Going through bind is what guarantees
   * that each one was actually found.
   */
  public ProfileComponentCustomViewEditProfileItemBinding(@NonNull View rootView,
      @NonNull BbKitEditText profileComponentEditTextItem,
      @NonNull Group profileComponentGroupBasicEdit, @NonNull Group profileComponentGroupBasicView,
      @NonNull BbKitTextView profileComponentTvEditItemTitle,
      @NonNull BbKitTextView profileComponentTvItemAsterisk,
      @NonNull BbKitTextView profileComponentTvItemLabelText,
      @NonNull AppCompatImageView profileComponentTvItemRightDrawable,
      @NonNull BbKitTextView profileComponentTvItemTitle,
      @NonNull BbKitTextView profileComponentTvItemValue,
      @NonNull BbKitTextView profileComponentTvRequiredText, @NonNull View profileComponentViewDivider) {
    this.rootView = rootView;
    this.profileComponentEditTextItem = profileComponentEditTextItem;
    this.profileComponentGroupBasicEdit = profileComponentGroupBasicEdit;
    this.profileComponentGroupBasicView = profileComponentGroupBasicView;
    this.profileComponentTvEditItemTitle = profileComponentTvEditItemTitle;
    this.profileComponentTvItemAsterisk = profileComponentTvItemAsterisk;
    this.profileComponentTvItemLabelText = profileComponentTvItemLabelText;
    this.profileComponentTvItemRightDrawable = profileComponentTvItemRightDrawable;
    this.profileComponentTvItemTitle = profileComponentTvItemTitle;
    this.profileComponentTvItemValue = profileComponentTvItemValue;
    this.profileComponentTvRequiredText = profileComponentTvRequiredText;
    this.profileComponentViewDivider = profileComponentViewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are attached straight into it; there is no
   * overload here that inflates without one.
   */
  @NonNull
  public static ProfileComponentCustomViewEditProfileItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before any
    // inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. Parent's subtree therefore now holds the IDs that bind searches for.
    inflater.inflate(R.layout.profile_component_custom_view_edit_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentCustomViewEditProfileItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step assigns id before searching. The first null result breaks out of the block and
    // skips all later lookups, so only the first missing view is ever reported.
    missingId: {
      id = R.id.profile_component_edit_text_item;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the ID or rootView has no children to search.
      BbKitEditText profileComponentEditTextItem = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentEditTextItem == null) {
        break missingId;
      }

      id = R.id.profile_component_group_basic_edit;
      Group profileComponentGroupBasicEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentGroupBasicEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_group_basic_view;
      Group profileComponentGroupBasicView = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentGroupBasicView == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_edit_item_title;
      BbKitTextView profileComponentTvEditItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvEditItemTitle == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_asterisk;
      BbKitTextView profileComponentTvItemAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemAsterisk == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_label_text;
      BbKitTextView profileComponentTvItemLabelText = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemLabelText == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_right_drawable;
      AppCompatImageView profileComponentTvItemRightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemRightDrawable == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_title;
      BbKitTextView profileComponentTvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemTitle == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_value;
      BbKitTextView profileComponentTvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemValue == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_required_text;
      BbKitTextView profileComponentTvRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvRequiredText == null) {
        break missingId;
      }

      id = R.id.profile_component_view_divider;
      View profileComponentViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentViewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ProfileComponentCustomViewEditProfileItemBinding(rootView,
          profileComponentEditTextItem, profileComponentGroupBasicEdit,
          profileComponentGroupBasicView, profileComponentTvEditItemTitle,
          profileComponentTvItemAsterisk, profileComponentTvItemLabelText,
          profileComponentTvItemRightDrawable, profileComponentTvItemTitle,
          profileComponentTvItemValue, profileComponentTvRequiredText, profileComponentViewDivider);
    }
    // For example, if the asterisk view is absent, id is R.id.profile_component_tv_item_asterisk.
    // getResourceName returns package:type/entry, so the message ends with
    // id/profile_component_tv_item_asterisk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
