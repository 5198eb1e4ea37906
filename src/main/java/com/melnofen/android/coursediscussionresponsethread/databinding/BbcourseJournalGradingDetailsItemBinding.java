/*
 * Binds a grading details item: a LinearLayout root holding a header container, a header title
 * view, an interactive tint image button, a details container, and three list item views for due
 * date, grade criteria and max score. inflate builds the tree unattached, optionally adds it to a
 * parent and calls bind. bind looks up seven child ids in a fixed order and constructs the binding
 * only if all are found. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class BbcourseJournalGradingDetailsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView bbkitInteractiveButton;

  @NonNull
  public final LinearLayout gradeDetailsContainer;

  @NonNull
  public final BbKitListItemView gradeDetailsDueDate;

  @NonNull
  public final BbKitListItemView gradeDetailsGradeCriteria;

  @NonNull
  public final BbKitListItemView gradeDetailsMaxScore;

  @NonNull
  public final RelativeLayout gradingDetailsHeaderContainer;

  @NonNull
  public final BBKitHeaderTitleView idCourseOverviewGroupTitle;

  /**
   * Assigns the views as passed, with no checks, so only bind guarantees that all seven are
   * non-null.
   */
  public BbcourseJournalGradingDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTintImageView bbkitInteractiveButton,
      @NonNull LinearLayout gradeDetailsContainer,
      @NonNull BbKitListItemView gradeDetailsDueDate,
      @NonNull BbKitListItemView gradeDetailsGradeCriteria,
      @NonNull BbKitListItemView gradeDetailsMaxScore,
      @NonNull RelativeLayout gradingDetailsHeaderContainer,
      @NonNull BBKitHeaderTitleView idCourseOverviewGroupTitle) {
    this.rootView = rootView;
    this.bbkitInteractiveButton = bbkitInteractiveButton;
    this.gradeDetailsContainer = gradeDetailsContainer;
    this.gradeDetailsDueDate = gradeDetailsDueDate;
    this.gradeDetailsGradeCriteria = gradeDetailsGradeCriteria;
    this.gradeDetailsMaxScore = gradeDetailsMaxScore;
    this.gradingDetailsHeaderContainer = gradingDetailsHeaderContainer;
    this.idCourseOverviewGroupTitle = idCourseOverviewGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseJournalGradingDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseJournalGradingDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the LinearLayout root, not the
    // parent; a null parent with attachToParent true fails with a NullPointerException on the next
    // line.
    View root = inflater.inflate(R.layout.bbcourse_journal_grading_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseJournalGradingDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.bbkit_interactive_button;
      // findChildViewById searches below rootView, and the variable type comes from the generic
      // return, so a view of another class under this id throws ClassCastException.
      BbKitTintImageView bbkitInteractiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bbkitInteractiveButton == null) {
        break missingId;
      }

      id = R.id.grade_details_container;
      LinearLayout gradeDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsContainer == null) {
        break missingId;
      }

      id = R.id.grade_details_due_date;
      BbKitListItemView gradeDetailsDueDate = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsDueDate == null) {
        break missingId;
      }

      id = R.id.grade_details_grade_criteria;
      BbKitListItemView gradeDetailsGradeCriteria = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsGradeCriteria == null) {
        break missingId;
      }

      id = R.id.grade_details_max_score;
      BbKitListItemView gradeDetailsMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsMaxScore == null) {
        break missingId;
      }

      id = R.id.grading_details_header_container;
      RelativeLayout gradingDetailsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradingDetailsHeaderContainer == null) {
        break missingId;
      }

      // Last lookup; if the earlier six succeed and this id is absent, id stays
      // R.id.id_course_overview_group_title and that name appears in the message.
      id = R.id.id_course_overview_group_title;
      BBKitHeaderTitleView idCourseOverviewGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGroupTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BbcourseJournalGradingDetailsItemBinding((LinearLayout) rootView,
          bbkitInteractiveButton, gradeDetailsContainer, gradeDetailsDueDate,
          gradeDetailsGradeCriteria, gradeDetailsMaxScore, gradingDetailsHeaderContainer,
          idCourseOverviewGroupTitle);
    }
    // For example, if grade_details_due_date is missing, the first two lookups pass, id is
    // R.id.grade_details_due_date, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
