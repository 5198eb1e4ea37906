package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * The type Bbassessment submission graded header binding.
 */
public final class BbassessmentSubmissionGradedHeaderBinding implements ViewBinding {
  /**
   * Root of bbassessment_submission_graded_header. bind() casts it to LinearLayout, so the XML
   * root must stay that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Grade header comment container.
   */
  @NonNull
  public final LinearLayout gradeHeaderCommentContainer;

  /**
   * The Grade header criteria container.
   */
  @NonNull
  public final LinearLayout gradeHeaderCriteriaContainer;

  /**
   * The Grade header grade container.
   */
  @NonNull
  public final RelativeLayout gradeHeaderGradeContainer;

  /**
   * The Grade list item view.
   */
  @NonNull
  public final BbKitListItemView gradeListItemView;

  /**
   * The Wv grade comment.
   */
  @NonNull
  public final WebView wvGradeComment;

  public BbassessmentSubmissionGradedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gradeHeaderCommentContainer,
      @NonNull LinearLayout gradeHeaderCriteriaContainer,
      @NonNull RelativeLayout gradeHeaderGradeContainer,
      @NonNull BbKitListItemView gradeListItemView, @NonNull WebView wvGradeComment) {
    this.rootView = rootView;
    this.gradeHeaderCommentContainer = gradeHeaderCommentContainer;
    this.gradeHeaderCriteriaContainer = gradeHeaderCriteriaContainer;
    this.gradeHeaderGradeContainer = gradeHeaderGradeContainer;
    this.gradeListItemView = gradeListItemView;
    this.wvGradeComment = wvGradeComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission graded header binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission graded header binding
   */
  @NonNull
  public static BbassessmentSubmissionGradedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission graded header binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission graded header binding
   */
  @NonNull
  public static BbassessmentSubmissionGradedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to build layout params, and then attaches by hand. root is
    // always the layout's own root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bbassessment_submission_graded_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission graded header binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission graded header binding
   */
  @NonNull
  public static BbassessmentSubmissionGradedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The five views are checked in order: comment container, criteria container, grade container,
    // list item, comment WebView. The first one not found leaves the block, with id set to it.
    missingId: {
      id = R.id.grade_header_comment_container;
      LinearLayout gradeHeaderCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeHeaderCommentContainer == null) {
        break missingId;
      }

      id = R.id.grade_header_criteria_container;
      LinearLayout gradeHeaderCriteriaContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeHeaderCriteriaContainer == null) {
        break missingId;
      }

      id = R.id.grade_header_grade_container;
      // The grade container must be a RelativeLayout, unlike the two LinearLayout containers above
      // it. A mismatch throws ClassCastException here.
      RelativeLayout gradeHeaderGradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeHeaderGradeContainer == null) {
        break missingId;
      }

      id = R.id.grade_list_item_view;
      BbKitListItemView gradeListItemView = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemView == null) {
        break missingId;
      }

      id = R.id.wv_grade_comment;
      // The WebView is looked up like any other view. If it is absent, the whole binding fails,
      // even when the other four views exist.
      WebView wvGradeComment = ViewBindings.findChildViewById(rootView, id);
      if (wvGradeComment == null) {
        break missingId;
      }

      // Every field is non-null once this line is reached. The cast fails if the layout root is
      // not a LinearLayout.
      return new BbassessmentSubmissionGradedHeaderBinding((LinearLayout) rootView,
          gradeHeaderCommentContainer, gradeHeaderCriteriaContainer, gradeHeaderGradeContainer,
          gradeListItemView, wvGradeComment);
    }
    // Only reached through a break. id holds the first missing view, and the message shows its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
