/*
 * Binds a grade row: an AssessmentExtraIvListItemView and a divider under a RelativeLayout root.
 * inflate creates the layout and passes its root to bind, which resolves both children or throws
 * naming the one that is missing.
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
import com.melnofen.android.assessmentdetail.view.AssessmentExtraIvListItemView;

public final class BbassessmentDetailIncGradeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Uses the same id name as the divider in the attachment row binding, because both layouts
   * declare it. Each binding searches only its own root.
   */
  @NonNull
  public final View bbassessmentDetailsAttachmentDivider;

  @NonNull
  public final AssessmentExtraIvListItemView gradeListItemView;

  public BbassessmentDetailIncGradeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bbassessmentDetailsAttachmentDivider,
      @NonNull AssessmentExtraIvListItemView gradeListItemView) {
    this.rootView = rootView;
    this.bbassessmentDetailsAttachmentDivider = bbassessmentDetailsAttachmentDivider;
    this.gradeListItemView = gradeListItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentDetailIncGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentDetailIncGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.bbassessment_detail_inc_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentDetailIncGradeItemBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the attachment row, the divider is checked before the list item here, so if both are
    // missing the message names the divider.
    missingId: {
      id = R.id.bbassessment_details_attachment_divider;
      View bbassessmentDetailsAttachmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (bbassessmentDetailsAttachmentDivider == null) {
        break missingId;
      }

      id = R.id.grade_list_item_view;
      AssessmentExtraIvListItemView gradeListItemView = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a RelativeLayout, after both ids
      // are found.
      return new BbassessmentDetailIncGradeItemBinding((RelativeLayout) rootView,
          bbassessmentDetailsAttachmentDivider, gradeListItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
