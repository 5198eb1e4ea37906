/*
 * Binds a shimmer skeleton layout whose BBKitShimmerLayout root contains a title/timestamp
 * LinearLayout and a plain View used as a message-title placeholder. inflate builds the root and
 * passes it to bind, which checks both children in order and throws on the first one missing. Only
 * when both are found are the root and children stored together in the binding.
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
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class BbcourseDiscussionGroupFeedbackSkeletonLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout rootView;

  @NonNull
  public final LinearLayout llTitleTimeStamp;

  /**
   * Typed as a plain View, so callers get no widget-specific methods; any view class with this id
   * is accepted.
   */
  @NonNull
  public final View skTvMessageTitle;

  public BbcourseDiscussionGroupFeedbackSkeletonLayoutIncludeBinding(
      @NonNull BBKitShimmerLayout rootView, @NonNull LinearLayout llTitleTimeStamp,
      @NonNull View skTvMessageTitle) {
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
  public static BbcourseDiscussionGroupFeedbackSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupFeedbackSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; that is done on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_feedback_skeleton_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupFeedbackSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the failure message points at the right view.
    int id;
    // Either lookup failing breaks out of this block. Example: if ll_title_time_stamp is found but
    // sk_tv_message_title is not, id holds the latter when the throw runs.
    missingId: {
      id = R.id.ll_title_time_stamp;
      LinearLayout llTitleTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTimeStamp == null) {
        break missingId;
      }

      id = R.id.sk_tv_message_title;
      // No cast is applied to this result, so this lookup succeeds for a view of any type.
      View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageTitle == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a BBKitShimmerLayout throws
      // ClassCastException even when both children exist.
      return new BbcourseDiscussionGroupFeedbackSkeletonLayoutIncludeBinding((BBKitShimmerLayout) rootView,
          llTitleTimeStamp, skTvMessageTitle);
    }
    // getResourceName turns the failing id into its qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
