/*
 * Binds a row layout made of a list item view and a divider under a RelativeLayout root. Callers
 * inflate it, optionally into a parent. bind returns a binding holding the two children or throws
 * naming the first id not found.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class BbassessmentDetailIncAttachmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitListItemView attachmentListItemView;

  /**
   * Typed only as View, so bind accepts whatever widget the layout uses for this id.
   */
  @NonNull
  public final View bbassessmentDetailsAttachmentDivider;

  public BbassessmentDetailIncAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitListItemView attachmentListItemView,
      @NonNull View bbassessmentDetailsAttachmentDivider) {
    this.rootView = rootView;
    this.attachmentListItemView = attachmentListItemView;
    this.bbassessmentDetailsAttachmentDivider = bbassessmentDetailsAttachmentDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentDetailIncAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentDetailIncAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only borrows parent for layout params. addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbassessment_detail_inc_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentDetailIncAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the missing id for the message
    // below. The list item is checked before the divider.
    missingId: {
      id = R.id.attachment_list_item_view;
      BbKitListItemView attachmentListItemView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentListItemView == null) {
        break missingId;
      }

      id = R.id.bbassessment_details_attachment_divider;
      View bbassessmentDetailsAttachmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (bbassessmentDetailsAttachmentDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new BbassessmentDetailIncAttachmentBinding((RelativeLayout) rootView,
          attachmentListItemView, bbassessmentDetailsAttachmentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
