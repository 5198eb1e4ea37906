/*
 * Binds the sticky header layout's views to typed fields so callers reach each one without
 * lookups. Both inflate overloads inflate the layout resource and hand its root to bind. bind
 * searches the root's children by id for nine required views and reuses the root itself as the
 * wrapper container. The first id that cannot be found ends the search with a NullPointerException
 * naming that resource, so a binding either holds every view or is never built.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Each field is final and set once in the constructor; apart from rootView and the wrapper, every
 * field is a descendant found by id in bind, so none is null on a binding returned from bind or
 * inflate.
 */
public final class AssessmentGradingContentStickyHeaderLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot; callers attach this view, not the
   * binding, to a hierarchy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView assessmentGradingContentStickyHeaderAddComment;

  @NonNull
  public final BbKitGradablePillView assessmentGradingContentStickyHeaderGradePill;

  @NonNull
  public final BbKitGradePillView assessmentGradingContentStickyHeaderTopGradePill;

  @NonNull
  public final BbKitTextView assessmentGradingContentStickyHeaderTopOverrideText;

  @NonNull
  public final BbKitTextView assessmentGradingContentStickyHeaderTopStatusText;

  @NonNull
  public final LinearLayout assessmentGradingStickyContainer;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields, so changing
   * one changes the other.
   */
  @NonNull
  public final LinearLayout assessmentGradingStickyContainerWrapper;

  @NonNull
  public final LinearLayout assessmentGradingStickyTopContainer;

  @NonNull
  public final View marginView;

  @NonNull
  public final View placeHolderView;

  /**
   * Stores the views as given, with no lookup or check; bind is the path that confirms each view
   * exists before calling this.
   */
  public AssessmentGradingContentStickyHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView assessmentGradingContentStickyHeaderAddComment,
      @NonNull BbKitGradablePillView assessmentGradingContentStickyHeaderGradePill,
      @NonNull BbKitGradePillView assessmentGradingContentStickyHeaderTopGradePill,
      @NonNull BbKitTextView assessmentGradingContentStickyHeaderTopOverrideText,
      @NonNull BbKitTextView assessmentGradingContentStickyHeaderTopStatusText,
      @NonNull LinearLayout assessmentGradingStickyContainer,
      @NonNull LinearLayout assessmentGradingStickyContainerWrapper,
      @NonNull LinearLayout assessmentGradingStickyTopContainer, @NonNull View marginView,
      @NonNull View placeHolderView) {
    this.rootView = rootView;
    this.assessmentGradingContentStickyHeaderAddComment = assessmentGradingContentStickyHeaderAddComment;
    this.assessmentGradingContentStickyHeaderGradePill = assessmentGradingContentStickyHeaderGradePill;
    this.assessmentGradingContentStickyHeaderTopGradePill = assessmentGradingContentStickyHeaderTopGradePill;
    this.assessmentGradingContentStickyHeaderTopOverrideText = assessmentGradingContentStickyHeaderTopOverrideText;
    this.assessmentGradingContentStickyHeaderTopStatusText = assessmentGradingContentStickyHeaderTopStatusText;
    this.assessmentGradingStickyContainer = assessmentGradingStickyContainer;
    this.assessmentGradingStickyContainerWrapper = assessmentGradingStickyContainerWrapper;
    this.assessmentGradingStickyTopContainer = assessmentGradingStickyTopContainer;
    this.marginView = marginView;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies layout params for the root
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AssessmentGradingContentStickyHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentGradingContentStickyHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // defers attaching to the addView below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.assessment_grading_content_sticky_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, since it is cast to LinearLayout for the
   * wrapper and root fields; a ViewGroup of another type fails with ClassCastException instead of
   * returning.
   */
  @NonNull
  public static AssessmentGradingContentStickyHeaderLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips construction;
    // leaving the block is the only way to reach the throw below.
    missingId: {
      id = R.id.assessment_grading_content_sticky_header_add_comment;
      // findChildViewById searches the root's descendants rather than the root itself and yields
      // null when no view has the id.
      AppCompatImageView assessmentGradingContentStickyHeaderAddComment = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingContentStickyHeaderAddComment == null) {
        break missingId;
      }

      id = R.id.assessment_grading_content_sticky_header_grade_pill;
      BbKitGradablePillView assessmentGradingContentStickyHeaderGradePill = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingContentStickyHeaderGradePill == null) {
        break missingId;
      }

      id = R.id.assessment_grading_content_sticky_header_top_grade_pill;
      BbKitGradePillView assessmentGradingContentStickyHeaderTopGradePill = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingContentStickyHeaderTopGradePill == null) {
        break missingId;
      }

      id = R.id.assessment_grading_content_sticky_header_top_override_text;
      BbKitTextView assessmentGradingContentStickyHeaderTopOverrideText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingContentStickyHeaderTopOverrideText == null) {
        break missingId;
      }

      id = R.id.assessment_grading_content_sticky_header_top_status_text;
      BbKitTextView assessmentGradingContentStickyHeaderTopStatusText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingContentStickyHeaderTopStatusText == null) {
        break missingId;
      }

      id = R.id.assessment_grading_sticky_container;
      LinearLayout assessmentGradingStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingStickyContainer == null) {
        break missingId;
      }

      // The wrapper is the root view itself.
      LinearLayout assessmentGradingStickyContainerWrapper = (LinearLayout) rootView;

      id = R.id.assessment_grading_sticky_top_container;
      LinearLayout assessmentGradingStickyTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (assessmentGradingStickyTopContainer == null) {
        break missingId;
      }

      id = R.id.margin_view;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new AssessmentGradingContentStickyHeaderLayoutBinding((LinearLayout) rootView,
          assessmentGradingContentStickyHeaderAddComment, assessmentGradingContentStickyHeaderGradePill,
          assessmentGradingContentStickyHeaderTopGradePill,
          assessmentGradingContentStickyHeaderTopOverrideText,
          assessmentGradingContentStickyHeaderTopStatusText, assessmentGradingStickyContainer,
          assessmentGradingStickyContainerWrapper, assessmentGradingStickyTopContainer, marginView,
          placeHolderView);
    }
    // id still holds the failed lookup; for example, if the grade pill is absent, id is
    // R.id.assessment_grading_content_sticky_header_grade_pill and getResourceName returns its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
