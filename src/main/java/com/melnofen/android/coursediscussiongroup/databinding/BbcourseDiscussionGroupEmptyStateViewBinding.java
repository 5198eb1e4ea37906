/*
 * Binds an empty-state layout with a LinearLayout root holding an illustration ImageView, a
 * subtitle and a title. The three children are looked up in a fixed order. The first one not found
 * stops binding with a NullPointerException that names its resource; otherwise each view is stored
 * in a final field.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseDiscussionGroupEmptyStateViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final BbKitTextView tvSubtitle;

  @NonNull
  public final BbKitTextView tvTitle;

  /**
   * The image comes before the root in this parameter list, unlike the field order. tvSubtitle and
   * tvTitle share a type, so passing them in swapped order would compile and bind each text to the
   * wrong view.
   */
  public BbcourseDiscussionGroupEmptyStateViewBinding(@NonNull ImageView ivIllustration,
      @NonNull LinearLayout rootView, @NonNull BbKitTextView tvSubtitle,
      @NonNull BbKitTextView tvTitle) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupEmptyStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupEmptyStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupEmptyStateViewBinding bind(@NonNull View rootView) {
    // Records the id of each lookup as it runs, so after an early exit it still holds the id that
    // failed.
    int id;
    // Every null result leaves the labelled block early; only a run where all three lookups
    // succeed reaches the return.
    missingId: {
      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout with no iv_illustration fails here, before tv_subtitle or tv_title is
      // checked.
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      BbKitTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // still fails, as ClassCastException.
      return new BbcourseDiscussionGroupEmptyStateViewBinding(ivIllustration,
          (LinearLayout) rootView, tvSubtitle, tvTitle);
    }
    // Only the first missing id reaches the message, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
