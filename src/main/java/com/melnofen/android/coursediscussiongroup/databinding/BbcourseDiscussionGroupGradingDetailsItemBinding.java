/*
 * Binds a grading-details layout whose LinearLayout root must hold seven child views. Callers
 * either inflate the layout through the inflate overloads or pass an existing root to bind; both
 * paths end in bind, which looks up each child by id and builds the binding only if every one is
 * found. Fields are final and set once in the constructor.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/** View binding with its root view being the bbcourse_discussion_group_grading_details_item. */
public final class BbcourseDiscussionGroupGradingDetailsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView bbkitInteractiveButton;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final LinearLayout gradeDetailsContainer;

  @NonNull
  public final BbKitListItemView gradeDetailsDueDate;

  @NonNull
  public final BbKitListItemView gradeDetailsGradeCriteria;

  @NonNull
  public final BbKitListItemView gradeDetailsMaxScore;

  @NonNull
  public final BbKitTextView idCourseOverviewGroupTitle;

  public BbcourseDiscussionGroupGradingDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTintImageView bbkitInteractiveButton,
      @NonNull LinearLayout descriptionContainer, @NonNull LinearLayout gradeDetailsContainer,
      @NonNull BbKitListItemView gradeDetailsDueDate,
      @NonNull BbKitListItemView gradeDetailsGradeCriteria,
      @NonNull BbKitListItemView gradeDetailsMaxScore,
      @NonNull BbKitTextView idCourseOverviewGroupTitle) {
    this.rootView = rootView;
    this.bbkitInteractiveButton = bbkitInteractiveButton;
    this.descriptionContainer = descriptionContainer;
    this.gradeDetailsContainer = gradeDetailsContainer;
    this.gradeDetailsDueDate = gradeDetailsDueDate;
    this.gradeDetailsGradeCriteria = gradeDetailsGradeCriteria;
    this.gradeDetailsMaxScore = gradeDetailsMaxScore;
    this.idCourseOverviewGroupTitle = idCourseOverviewGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupGradingDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupGradingDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because with attachment LayoutInflater
    // returns the parent instead of the inflated view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_grading_details_item, parent, false);
    // When attachToParent is true the parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupGradingDetailsItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was missing.
    int id;
    // Each lookup breaks out of this labelled block on its first null, so only the first missing
    // view in this order is reported; if the due-date row is absent, the button and container
    // lookups succeed, id stays at grade_details_due_date and the message names that resource.
    missingId: {
      id = R.id.bbkit_interactive_button;
      // A child with this id but another type throws ClassCastException here rather than the
      // missing-view error.
      BbKitTintImageView bbkitInteractiveButton =
          (BbKitTintImageView) ViewBindings.findChildViewById(rootView, id);
      if (bbkitInteractiveButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.grade_details_container;
      LinearLayout gradeDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsContainer == null) {
        break missingId;
      }

      id = R.id.grade_details_due_date;
      BbKitListItemView gradeDetailsDueDate =
          (BbKitListItemView) ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsDueDate == null) {
        break missingId;
      }

      id = R.id.grade_details_grade_criteria;
      BbKitListItemView gradeDetailsGradeCriteria =
          (BbKitListItemView) ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsGradeCriteria == null) {
        break missingId;
      }

      id = R.id.grade_details_max_score;
      BbKitListItemView gradeDetailsMaxScore =
          (BbKitListItemView) ViewBindings.findChildViewById(rootView, id);
      if (gradeDetailsMaxScore == null) {
        break missingId;
      }

      id = R.id.id_course_overview_group_title;
      BbKitTextView idCourseOverviewGroupTitle =
          (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGroupTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root cast requires the layout's
      // top-level view to be a LinearLayout.
      return new BbcourseDiscussionGroupGradingDetailsItemBinding((LinearLayout) rootView,
          bbkitInteractiveButton, descriptionContainer, gradeDetailsContainer, gradeDetailsDueDate,
          gradeDetailsGradeCriteria, gradeDetailsMaxScore, idCourseOverviewGroupTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
