/*
 * Gives typed access to the five required views of the
 * profile_component_bottom_sheet_request_pronunciation layout and to its root. inflate creates the
 * layout and passes the root to bind. bind resolves each child by id in declaration order and
 * builds the immutable holder only when all of them are present. The first absent id is reported
 * by name in a NullPointerException.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentBottomSheetRequestPronunciationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the root fields of the other bindings, this ConstraintLayout is looked up by id beneath
   * the root instead of being the root itself. A layout whose root carries this id would therefore
   * not satisfy the lookup.
   */
  @NonNull
  public final ConstraintLayout profileComponentClRequestPronounRoot;

  @NonNull
  public final ImageView profileComponentIvRequestPronounSend;

  @NonNull
  public final BbKitEditText profileComponentTvRequestPronounItem;

  @NonNull
  public final BbKitTextView profileComponentTvRequestPronounTitle;

  /**
   * Typed as plain View, so any view class placed under this id passes bind.
   */
  @NonNull
  public final View profileComponentVwRequestPronoun;

  public ProfileComponentBottomSheetRequestPronunciationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileComponentClRequestPronounRoot,
      @NonNull ImageView profileComponentIvRequestPronounSend,
      @NonNull BbKitEditText profileComponentTvRequestPronounItem,
      @NonNull BbKitTextView profileComponentTvRequestPronounTitle,
      @NonNull View profileComponentVwRequestPronoun) {
    this.rootView = rootView;
    this.profileComponentClRequestPronounRoot = profileComponentClRequestPronounRoot;
    this.profileComponentIvRequestPronounSend = profileComponentIvRequestPronounSend;
    this.profileComponentTvRequestPronounItem = profileComponentTvRequestPronounItem;
    this.profileComponentTvRequestPronounTitle = profileComponentTvRequestPronounTitle;
    this.profileComponentVwRequestPronoun = profileComponentVwRequestPronoun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static ProfileComponentBottomSheetRequestPronunciationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentBottomSheetRequestPronunciationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, because it would otherwise return parent instead of this
    // layout's root. attachToParent is handled next with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_component_bottom_sheet_request_pronunciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentBottomSheetRequestPronunciationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No cast of the root happens before the lookups. The root is first cast at construction, so
      // missing children are reported before a wrong root type is detected.
      id = R.id.profile_component_cl_request_pronoun_root;
      ConstraintLayout profileComponentClRequestPronounRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentClRequestPronounRoot == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_request_pronoun_send;
      ImageView profileComponentIvRequestPronounSend = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvRequestPronounSend == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_request_pronoun_item;
      BbKitEditText profileComponentTvRequestPronounItem = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvRequestPronounItem == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_request_pronoun_title;
      BbKitTextView profileComponentTvRequestPronounTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvRequestPronounTitle == null) {
        break missingId;
      }

      id = R.id.profile_component_vw_request_pronoun;
      View profileComponentVwRequestPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentVwRequestPronoun == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout then
      // fails here with ClassCastException.
      return new ProfileComponentBottomSheetRequestPronunciationBinding((ConstraintLayout) rootView,
          profileComponentClRequestPronounRoot, profileComponentIvRequestPronounSend,
          profileComponentTvRequestPronounItem, profileComponentTvRequestPronounTitle,
          profileComponentVwRequestPronoun);
    }
    // id holds the value set just before the failing lookup. For example, an absent send icon
    // leaves profile_component_iv_request_pronoun_send, and the item, title and view checks are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
