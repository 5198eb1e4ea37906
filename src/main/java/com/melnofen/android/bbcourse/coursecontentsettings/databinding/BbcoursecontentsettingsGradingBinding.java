/*
 * Binds the bbcoursecontentsettings_grading layout: attempts, max points and participation date
 * views with their containers and header, under a LinearLayout root. inflate creates the layout
 * and delegates to bind. bind resolves each child by id in a fixed order and either returns a
 * binding holding all eleven references or throws for the first absent id.
 * layoutGradingSubmissionContainer is not looked up; it is the root itself.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.view.DueDateTextView;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleEditView;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleTextView;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcoursecontentsettingsGradingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BBKitDoubleTextView attempts;

  @NonNull
  public final BBKitHeaderTitleView htvGradingSubmission;

  @NonNull
  public final LinearLayout layoutAttemptsContainer;

  /**
   * Same object as rootView. bind assigns it by cast, because the child lookup searches only below
   * the root.
   */
  @NonNull
  public final LinearLayout layoutGradingSubmissionContainer;

  @NonNull
  public final LinearLayout layoutMaxPointDescriptionContainer;

  @NonNull
  public final LinearLayout layoutMaxPointsContainer;

  @NonNull
  public final LinearLayout layoutParticipateContainer;

  @NonNull
  public final BBKitDoubleEditView maxPoints;

  /**
   * Uses the same DueDateTextView class as the due date picker in the details binding.
   */
  @NonNull
  public final DueDateTextView participateDatePicker;

  @NonNull
  public final BbKitTextView tvMaxPointCantEdit;

  /**
   * Stores the views in field order without checks. Adjacent LinearLayout parameters share a type,
   * so a misordered call still compiles.
   */
  public BbcoursecontentsettingsGradingBinding(@NonNull LinearLayout rootView,
      @NonNull BBKitDoubleTextView attempts, @NonNull BBKitHeaderTitleView htvGradingSubmission,
      @NonNull LinearLayout layoutAttemptsContainer,
      @NonNull LinearLayout layoutGradingSubmissionContainer,
      @NonNull LinearLayout layoutMaxPointDescriptionContainer,
      @NonNull LinearLayout layoutMaxPointsContainer,
      @NonNull LinearLayout layoutParticipateContainer, @NonNull BBKitDoubleEditView maxPoints,
      @NonNull DueDateTextView participateDatePicker, @NonNull BbKitTextView tvMaxPointCantEdit) {
    this.rootView = rootView;
    this.attempts = attempts;
    this.htvGradingSubmission = htvGradingSubmission;
    this.layoutAttemptsContainer = layoutAttemptsContainer;
    this.layoutGradingSubmissionContainer = layoutGradingSubmissionContainer;
    this.layoutMaxPointDescriptionContainer = layoutMaxPointDescriptionContainer;
    this.layoutMaxPointsContainer = layoutMaxPointsContainer;
    this.layoutParticipateContainer = layoutParticipateContainer;
    this.maxPoints = maxPoints;
    this.participateDatePicker = participateDatePicker;
    this.tvMaxPointCantEdit = tvMaxPointCantEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcoursecontentsettingsGradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcoursecontentsettingsGradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached only by the next step.
    View root = inflater.inflate(R.layout.bbcoursecontentsettings_grading, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcoursecontentsettingsGradingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the throw, with id holding the failed lookup's id.
    missingId: {
      id = R.id.attempts;
      BBKitDoubleTextView attempts = ViewBindings.findChildViewById(rootView, id);
      if (attempts == null) {
        break missingId;
      }

      id = R.id.htv_grading_submission;
      BBKitHeaderTitleView htvGradingSubmission = ViewBindings.findChildViewById(rootView, id);
      if (htvGradingSubmission == null) {
        break missingId;
      }

      id = R.id.layout_attempts_container;
      LinearLayout layoutAttemptsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttemptsContainer == null) {
        break missingId;
      }

      // The cast sits after three lookups. A missing attempts, htv_grading_submission or
      // layout_attempts_container is reported by name before a root of the wrong class could fail
      // this cast.
      LinearLayout layoutGradingSubmissionContainer = (LinearLayout) rootView;

      id = R.id.layout_max_point_description_container;
      LinearLayout layoutMaxPointDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxPointDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.layout_max_points_container;
      LinearLayout layoutMaxPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxPointsContainer == null) {
        break missingId;
      }

      id = R.id.layout_participate_container;
      LinearLayout layoutParticipateContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipateContainer == null) {
        break missingId;
      }

      id = R.id.max_points;
      BBKitDoubleEditView maxPoints = ViewBindings.findChildViewById(rootView, id);
      if (maxPoints == null) {
        break missingId;
      }

      id = R.id.participate_date_picker;
      DueDateTextView participateDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (participateDatePicker == null) {
        break missingId;
      }

      // Last check. For example, a layout lacking only tv_max_point_cant_edit passes the first
      // eight lookups and then breaks here, so the exception names that id.
      id = R.id.tv_max_point_cant_edit;
      BbKitTextView tvMaxPointCantEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPointCantEdit == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once as
      // layoutGradingSubmissionContainer.
      return new BbcoursecontentsettingsGradingBinding((LinearLayout) rootView, attempts,
          htvGradingSubmission, layoutAttemptsContainer, layoutGradingSubmissionContainer,
          layoutMaxPointDescriptionContainer, layoutMaxPointsContainer,
          layoutParticipateContainer, maxPoints, participateDatePicker, tvMaxPointCantEdit);
    }
    // The exception reports the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
