/*
 * Binds the submission group layout: a RecyclerView for the group's content, and a bottom area
 * with one button plus a post/cancel button pair inside their own LinearLayout. inflate builds the
 * tree and passes it to bind. bind resolves each required child by ID in a fixed order and fails
 * on the first one that is absent. The root itself is exposed twice, as rootView and as
 * submissionGroupRoot.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class BbassessmentOverviewSubmissionGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitButton bottomButton;

  @NonNull
  public final BbKitButton bottomButtonPost;

  @NonNull
  public final BbKitButton bottomButtonPostCancel;

  @NonNull
  public final LinearLayout bottomButtonPostParent;

  @NonNull
  public final RecyclerView groupContent;

  /**
   * Same object as rootView; the layout's root doubles as the named group root.
   */
  @NonNull
  public final LinearLayout submissionGroupRoot;

  public BbassessmentOverviewSubmissionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitButton bottomButton, @NonNull BbKitButton bottomButtonPost,
      @NonNull BbKitButton bottomButtonPostCancel, @NonNull LinearLayout bottomButtonPostParent,
      @NonNull RecyclerView groupContent, @NonNull LinearLayout submissionGroupRoot) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonPost = bottomButtonPost;
    this.bottomButtonPostCancel = bottomButtonPostCancel;
    this.bottomButtonPostParent = bottomButtonPostParent;
    this.groupContent = groupContent;
    this.submissionGroupRoot = submissionGroupRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentOverviewSubmissionGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewSubmissionGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbassessment_overview_submission_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewSubmissionGroupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names exactly the first missing view. For
    // example, if bottom_button_post is absent, the message names it and the later IDs are never
    // checked.
    int id;
    missingId: {
      id = R.id.bottom_button;
      BbKitButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_post;
      BbKitButton bottomButtonPost = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonPost == null) {
        break missingId;
      }

      id = R.id.bottom_button_post_cancel;
      BbKitButton bottomButtonPostCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonPostCancel == null) {
        break missingId;
      }

      id = R.id.bottom_button_post_parent;
      LinearLayout bottomButtonPostParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonPostParent == null) {
        break missingId;
      }

      id = R.id.group_content;
      RecyclerView groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      // No lookup here: the root view is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-ID error.
      LinearLayout submissionGroupRoot = (LinearLayout) rootView;

      return new BbassessmentOverviewSubmissionGroupBinding((LinearLayout) rootView, bottomButton,
          bottomButtonPost, bottomButtonPostCancel, bottomButtonPostParent, groupContent,
          submissionGroupRoot);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
