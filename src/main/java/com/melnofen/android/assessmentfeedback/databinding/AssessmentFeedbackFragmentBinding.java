/*
 * Holds the three views of the feedback fragment layout under a RelativeLayout root: an editable
 * text field, a text view and a WebView. inflate builds the layout and hands it to bind. bind
 * looks up the three children in a fixed order. It either returns a holder with every field set or
 * throws an exception naming the first id it could not find.
 */
package com.melnofen.android.assessmentfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentfeedback.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitEditText bketFeedbackComment;

  @NonNull
  public final BbKitTextView idCourseOverviewGroupTitle;

  @NonNull
  public final WebView wvFeedbackComment;

  public AssessmentFeedbackFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitEditText bketFeedbackComment,
      @NonNull BbKitTextView idCourseOverviewGroupTitle, @NonNull WebView wvFeedbackComment) {
    this.rootView = rootView;
    this.bketFeedbackComment = bketFeedbackComment;
    this.idCourseOverviewGroupTitle = idCourseOverviewGroupTitle;
    this.wvFeedbackComment = wvFeedbackComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentFeedbackFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentFeedbackFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled by addView below, so parent only contributes layout
    // params unless attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentFeedbackFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the view id that was not found.
    int id;
    // The lookups run in order: edit text, then text view, then WebView. If both the text view and
    // the WebView are absent, only the text view's id is reported, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.bket_feedback_comment;
      BbKitEditText bketFeedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (bketFeedbackComment == null) {
        break missingId;
      }

      id = R.id.id_course_overview_group_title;
      BbKitTextView idCourseOverviewGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGroupTitle == null) {
        break missingId;
      }

      id = R.id.wv_feedback_comment;
      WebView wvFeedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (wvFeedbackComment == null) {
        break missingId;
      }

      // No field here is the root itself, so all three fields are descendants of the root, and the
      // root is cast to RelativeLayout, which fails if the layout's root is of another type.
      return new AssessmentFeedbackFragmentBinding((RelativeLayout) rootView, bketFeedbackComment,
          idCourseOverviewGroupTitle, wvFeedbackComment);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
