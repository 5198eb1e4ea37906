/*
 * Binds the newer empty-state layout, whose root is a ConstraintLayout holding a
 * BbKitTintImageView illustration and two BbKitTextViews. The inflate methods produce the root
 * view and hand it to bind. bind looks up the illustration, the subtitle and the title in that
 * order and stops at the first one that is missing, throwing an exception that names its id. The
 * ids match those of the LinearLayout variant, but the illustration here must be a
 * BbKitTintImageView.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbcourseDiscussionGroupEmptyStateViewNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitTintImageView ivIllustration;

  @NonNull
  public final BbKitTextView tvSubtitle;

  @NonNull
  public final BbKitTextView tvTitle;

  /**
   * Unlike the older empty-state binding, the root comes first here. The two text parameters are
   * of one type, so the order subtitle then title must be kept by callers.
   */
  public BbcourseDiscussionGroupEmptyStateViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbKitTintImageView ivIllustration, @NonNull BbKitTextView tvSubtitle,
      @NonNull BbKitTextView tvTitle) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupEmptyStateViewNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupEmptyStateViewNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. If attachToParent is true it is added to parent
    // next, which must not be null.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_empty_state_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupEmptyStateViewNewBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup, so the throw after the block can report exactly which
    // view was absent.
    int id;
    // A break from this block is the only path to the exception; a complete match returns from
    // inside the block.
    missingId: {
      id = R.id.iv_illustration;
      // The result is not cast, so a view found under iv_illustration that is not a
      // BbKitTintImageView is expected to fail with ClassCastException.
      BbKitTintImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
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

      // The ConstraintLayout cast on the root is unchecked and runs last, after all three children
      // are found.
      return new BbcourseDiscussionGroupEmptyStateViewNewBinding((ConstraintLayout) rootView,
          ivIllustration, tvSubtitle, tvTitle);
    }
    // The resource name gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
