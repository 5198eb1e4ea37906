/*
 * Binds a layout whose root is a LinearLayout to its avatar view and its checkbox. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * then pass the root to bind. bind looks up each child by id in declaration order. If one is
 * missing, it throws an exception naming that id.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

/**
 * A view binding class for the layout file "bbassessment_check_list_item_prima_graphical_layout".
 */
@SuppressWarnings("unused")
public final class BbassessmentCheckListItemPrimaGraphicalLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitAvatarView bbkitCheckListItemAvatar;

  @NonNull
  public final BbKitCheckBox bbkitCheckListItemBoxChb;

  /**
   * The inflated LinearLayout itself, not any parent it was added to.
   */
  public final LinearLayout root;

  public BbassessmentCheckListItemPrimaGraphicalLayoutBinding(@NonNull LinearLayout root,
      @NonNull BbKitAvatarView bbkitCheckListItemAvatar, @NonNull BbKitCheckBox bbkitCheckListItemBoxChb) {
    this.root = root;
    this.bbkitCheckListItemAvatar = bbkitCheckListItemAvatar;
    this.bbkitCheckListItemBoxChb = bbkitCheckListItemBoxChb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentCheckListItemPrimaGraphicalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until something else adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentCheckListItemPrimaGraphicalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root instead of the parent; attaching is
    // then done separately. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bbassessment_check_list_item_prima_graphical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentCheckListItemPrimaGraphicalLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the first missing
    // view.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      id = R.id.bbkit_check_list_item_avatar;
      BbKitAvatarView bbkitCheckListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCheckListItemAvatar == null) {
        break missingId;
      }

      id = R.id.bbkit_check_list_item_box_chb;
      BbKitCheckBox bbkitCheckListItemBoxChb = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCheckListItemBoxChb == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BbassessmentCheckListItemPrimaGraphicalLayoutBinding((LinearLayout) rootView,
          bbkitCheckListItemAvatar, bbkitCheckListItemBoxChb);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
