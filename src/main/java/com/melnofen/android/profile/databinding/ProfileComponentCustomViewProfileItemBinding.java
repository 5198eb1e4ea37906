/*
 * Keeps references to the twelve child views of the profile item layout, including an error row
 * and a container for right-hand items, plus the view they were found under. inflate attaches the
 * layout's views to a given parent and then binds that parent. bind resolves every child ID
 * beneath the root in a fixed sequence. It returns a fully populated binding, or fails on the
 * first ID it cannot find, putting that ID's resource name in the exception. The fields are final,
 * so a binding always reflects the views present when bind ran.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentCustomViewProfileItemBinding implements ViewBinding {
  /**
   * The view passed to bind. When created through inflate, this is the parent that received the
   * layout's views.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BbKitEditText profileComponentEditTextItem;

  /**
   * Container for items on the right-hand side of the row. The binding holds it only as a
   * FrameLayout and adds no children itself.
   */
  @NonNull
  public final FrameLayout profileComponentFlRightItems;

  /**
   * Image inside or beside the error row. It is bound separately from profileComponentLnrError so
   * each can be changed on its own.
   */
  @NonNull
  public final ImageView profileComponentIvError;

  /**
   * The error row as a LinearLayout. Hiding it does not on its own change the visibility of views
   * outside it.
   */
  @NonNull
  public final LinearLayout profileComponentLnrError;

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
   * Assigns each argument to its field without validation. Only bind checks that the views exist,
   * so calling this directly can leave the reference fields holding null.
   */
  public ProfileComponentCustomViewProfileItemBinding(@NonNull View rootView,
      @NonNull BbKitEditText profileComponentEditTextItem,
      @NonNull FrameLayout profileComponentFlRightItems, @NonNull ImageView profileComponentIvError,
      @NonNull LinearLayout profileComponentLnrError,
      @NonNull BbKitTextView profileComponentTvEditItemTitle,
      @NonNull BbKitTextView profileComponentTvItemAsterisk,
      @NonNull BbKitTextView profileComponentTvItemLabelText,
      @NonNull AppCompatImageView profileComponentTvItemRightDrawable,
      @NonNull BbKitTextView profileComponentTvItemTitle,
      @NonNull BbKitTextView profileComponentTvItemValue,
      @NonNull BbKitTextView profileComponentTvRequiredText, @NonNull View profileComponentViewDivider) {
    this.rootView = rootView;
    this.profileComponentEditTextItem = profileComponentEditTextItem;
    this.profileComponentFlRightItems = profileComponentFlRightItems;
    this.profileComponentIvError = profileComponentIvError;
    this.profileComponentLnrError = profileComponentLnrError;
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
   * Takes no attach flag: the layout's views always end up inside parent.
   */
  @NonNull
  public static ProfileComponentCustomViewProfileItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime. This check fails fast with the message
    // "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the new views to that root. The returned view is
    // ignored because bind searches parent directly.
    inflater.inflate(R.layout.profile_component_custom_view_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentCustomViewProfileItemBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path below can read the ID that was being
    // searched when the break happened.
    int id;
    // The lookups run top to bottom. The first one that finds nothing breaks out, so later IDs are
    // never checked and only one missing view is named per failure.
    missingId: {
      id = R.id.profile_component_edit_text_item;
      // Searches beneath rootView but not rootView itself. A null result means no descendant has
      // this ID.
      BbKitEditText profileComponentEditTextItem = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentEditTextItem == null) {
        break missingId;
      }

      id = R.id.profile_component_fl_right_items;
      FrameLayout profileComponentFlRightItems = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlRightItems == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_error;
      ImageView profileComponentIvError = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvError == null) {
        break missingId;
      }

      id = R.id.profile_component_lnr_error;
      LinearLayout profileComponentLnrError = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLnrError == null) {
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

      // Only reachable after all twelve lookups found a view, so no argument here is null.
      return new ProfileComponentCustomViewProfileItemBinding(rootView,
          profileComponentEditTextItem, profileComponentFlRightItems, profileComponentIvError,
          profileComponentLnrError, profileComponentTvEditItemTitle, profileComponentTvItemAsterisk,
          profileComponentTvItemLabelText, profileComponentTvItemRightDrawable,
          profileComponentTvItemTitle, profileComponentTvItemValue, profileComponentTvRequiredText,
          profileComponentViewDivider);
    }
    // For example, if the error image is missing, id equals R.id.profile_component_iv_error. The
    // resource name follows the package:type/entry form, giving a message ending in
    // id/profile_component_iv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
