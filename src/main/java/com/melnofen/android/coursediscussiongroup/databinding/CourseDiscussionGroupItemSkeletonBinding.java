/*
 * Binds a shimmering placeholder row with a BBKitShimmerLayout root. It exposes a title/time-stamp
 * LinearLayout and four placeholder views: a thumbnail, a message title and two description lines.
 * inflate builds the view tree and hands its root to bind, which checks for the five children in
 * turn and constructs the binding only when all of them exist. A missing child ends binding with a
 * NullPointerException naming that id.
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

public final class CourseDiscussionGroupItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout root;

  @NonNull
  public final LinearLayout llTitleTimeStamp;

  /**
   * The placeholder children are typed as plain View, so bind accepts any view class under these
   * ids and checks only that each one is present.
   */
  @NonNull
  public final View skIvThumbnail;

  @NonNull
  public final View skTvDiscussionPrimaryDesc;

  @NonNull
  public final View skTvDiscussionSecondaryDesc;

  @NonNull
  public final View skTvMessageTitle;

  public CourseDiscussionGroupItemSkeletonBinding(@NonNull BBKitShimmerLayout root,
      @NonNull LinearLayout llTitleTimeStamp, @NonNull View skIvThumbnail,
      @NonNull View skTvDiscussionPrimaryDesc, @NonNull View skTvDiscussionSecondaryDesc,
      @NonNull View skTvMessageTitle) {
    this.root = root;
    this.llTitleTimeStamp = llTitleTimeStamp;
    this.skIvThumbnail = skIvThumbnail;
    this.skTvDiscussionPrimaryDesc = skTvDiscussionPrimaryDesc;
    this.skTvDiscussionSecondaryDesc = skTvDiscussionSecondaryDesc;
    this.skTvMessageTitle = skTvMessageTitle;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseDiscussionGroupItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiscussionGroupItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the shimmer root itself, which bind needs. The
    // optional attach is done afterwards by addView.
    View root = inflater.inflate(R.layout.course_discussion_group_item_skeleton, parent, false);
    // Passing true with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiscussionGroupItemSkeletonBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was being searched for.
        missingId: {
      id = R.id.ll_title_time_stamp;
      LinearLayout llTitleTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTimeStamp == null) {
        break missingId;
      }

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

      id = R.id.sk_tv_discussion_secondary_desc;
      View skTvDiscussionSecondaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (skTvDiscussionSecondaryDesc == null) {
        break missingId;
      }

      id = R.id.sk_tv_message_title;
      View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BBKitShimmerLayout, or a ClassCastException is
      // thrown.
      return new CourseDiscussionGroupItemSkeletonBinding((BBKitShimmerLayout) rootView,
          llTitleTimeStamp, skIvThumbnail, skTvDiscussionPrimaryDesc, skTvDiscussionSecondaryDesc,
          skTvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
