/*
 * Binds a layout whose root is a LinearLayout to a tinted feedback image and a grade pill view.
 * Inflation always happens unattached, the root is added to the parent only if requested, and bind
 * then looks up both children by id. It stops at the first missing one and throws with that id's
 * resource name.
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
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * A view binding class for the layout file "bbassessment_check_list_item_second_graphical_layout".
 */
@SuppressWarnings("unused")
public final class BbassessmentCheckListItemSecondGraphicalLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitTintImageView bbkitCheckListItemFeedbackIv;

  @NonNull
  public final BbKitGradePillView bbkitCheckListItemPill;

  /**
   * The inflated LinearLayout root of this layout.
   */
  public final LinearLayout root;

  public BbassessmentCheckListItemSecondGraphicalLayoutBinding(@NonNull LinearLayout root,
      @NonNull BbKitTintImageView bbkitCheckListItemFeedbackIv,
      @NonNull BbKitGradePillView bbkitCheckListItemPill) {
    this.root = root;
    this.bbkitCheckListItemFeedbackIv = bbkitCheckListItemFeedbackIv;
    this.bbkitCheckListItemPill = bbkitCheckListItemPill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentCheckListItemSecondGraphicalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentCheckListItemSecondGraphicalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. The optional attach below then adds that
    // same root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bbassessment_check_list_item_second_graphical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentCheckListItemSecondGraphicalLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after a break names the view that was not found.
    int id;
    // A break skips the constructor call and continues at the throw after the block.
    missingId: {
      id = R.id.bbkit_check_list_item_feedback_iv;
      // Looks up the feedback image first; if it is missing, the pill is never looked up.
      BbKitTintImageView bbkitCheckListItemFeedbackIv = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCheckListItemFeedbackIv == null) {
        break missingId;
      }

      id = R.id.bbkit_check_list_item_pill;
      BbKitGradePillView bbkitCheckListItemPill = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCheckListItemPill == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new BbassessmentCheckListItemSecondGraphicalLayoutBinding((LinearLayout) rootView,
          bbkitCheckListItemFeedbackIv, bbkitCheckListItemPill);
    }
    // Resolves the id to a resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
