/*
 * Binds the thread header skeleton layout, whose root is a BBKitShimmerLayout holding three
 * placeholder views for thumbnail, description and title. inflate inflates without attaching,
 * optionally adds the result to parent, and passes it to bind. bind finds each placeholder by id
 * in order and throws on the first one missing.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class CourseDiscussionThreadHeaderSkeletonBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout rootView;

  @NonNull
  public final View skIvThumbnail;

  @NonNull
  public final View skTvDiscussionPrimaryDesc;

  @NonNull
  public final View skTvMessageTitle;

  public CourseDiscussionThreadHeaderSkeletonBinding(@NonNull BBKitShimmerLayout rootView,
      @NonNull View skIvThumbnail, @NonNull View skTvDiscussionPrimaryDesc,
      @NonNull View skTvMessageTitle) {
    this.rootView = rootView;
    this.skIvThumbnail = skIvThumbnail;
    this.skTvDiscussionPrimaryDesc = skTvDiscussionPrimaryDesc;
    this.skTvMessageTitle = skTvMessageTitle;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDiscussionThreadHeaderSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiscussionThreadHeaderSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_discussion_thread_header_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiscussionThreadHeaderSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The placeholders are typed as plain View, so any view class carrying the id satisfies the
      // lookup; only the id must exist below the root.
      id = R.id.sk_iv_thumbnail;
      View skIvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (skIvThumbnail == null) {
        break missingId;
      }

      id = R.id.sk_tv_discussion_primary_desc;
      View skTvDiscussionPrimaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (skTvDiscussionPrimaryDesc == null) {
        break missingId;
      }

      id = R.id.sk_tv_message_title;
      View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageTitle == null) {
        break missingId;
      }

      // Reached only when all three ids resolve; the root must be a BBKitShimmerLayout or the cast
      // throws ClassCastException.
      return new CourseDiscussionThreadHeaderSkeletonBinding((BBKitShimmerLayout) rootView,
          skIvThumbnail, skTvDiscussionPrimaryDesc, skTvMessageTitle);
    }
    // id still holds the failed lookup, so a missing sk_tv_message_title is reported by that
    // resource name after the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
