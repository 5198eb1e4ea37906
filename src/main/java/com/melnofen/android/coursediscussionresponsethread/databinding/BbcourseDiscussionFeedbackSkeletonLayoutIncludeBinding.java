/*
 * Wraps a shimmer skeleton layout and resolves two required children by ID under its
 * BBKitShimmerLayout root. inflate creates the view and defers to bind. bind looks the children up
 * in a fixed order and either builds the wrapper or fails on the first one that is absent.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class BbcourseDiscussionFeedbackSkeletonLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout rootView;

  @NonNull
  public final LinearLayout llTitleTimeStamp;

  /**
   * Typed as a plain View, so any view class may carry this ID.
   */
  @NonNull
  public final View skTvMessageTitle;

  public BbcourseDiscussionFeedbackSkeletonLayoutIncludeBinding(
      @NonNull BBKitShimmerLayout rootView,
      @NonNull LinearLayout llTitleTimeStamp, @NonNull View skTvMessageTitle) {
    this.rootView = rootView;
    this.llTitleTimeStamp = llTitleTimeStamp;
    this.skTvMessageTitle = skTvMessageTitle;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionFeedbackSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionFeedbackSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_feedback_skeleton_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionFeedbackSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    // Holds the ID of the first child not found. It is set on every path that breaks out of the
    // labelled block, so it is always assigned before the code after the block reads it.
    int id;
    missingId: {
      // This lookup runs first, so if both children are missing the error names this one.
      LinearLayout llTitleTimeStamp = ViewBindings.findChildViewById(rootView, R.id.ll_title_time_stamp);
      if (llTitleTimeStamp == null) {
        id = R.id.ll_title_time_stamp;
        break missingId;
      }

      View skTvMessageTitle = ViewBindings.findChildViewById(rootView, R.id.sk_tv_message_title);
      if (skTvMessageTitle == null) {
        id = R.id.sk_tv_message_title;
        break missingId;
      }

      return new BbcourseDiscussionFeedbackSkeletonLayoutIncludeBinding((BBKitShimmerLayout) rootView,
          llTitleTimeStamp, skTvMessageTitle);
    }
    // Turns the numeric ID into its full resource name (package, type and entry), so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
