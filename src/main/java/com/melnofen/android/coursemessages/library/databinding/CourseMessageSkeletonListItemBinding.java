/*
 * Binds a layout made of a BBKitShimmerLayout root containing a LinearLayout for title and
 * timestamp, plus plain View children for a thumbnail, a title, a timestamp and two descriptions.
 * inflate creates the tree and defers to bind. bind finds six children by ID, stops at the first
 * absent one, and throws a NullPointerException with its resource name.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class CourseMessageSkeletonListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llTitleTimeStamp;

  /**
   * These children are held as plain View, so bind accepts any view type for their IDs. Only
   * llTitleTimeStamp must be a LinearLayout, or its assignment throws ClassCastException.
   */
  @NonNull
  public final View skIvThumbnail;

  @NonNull
  public final View skTvMessagePrimaryDesc;

  @NonNull
  public final View skTvMessageSecondaryDesc;

  @NonNull
  public final View skTvMessageTimeStamp;

  @NonNull
  public final View skTvMessageTitle;

  public final BBKitShimmerLayout rootView;

  public CourseMessageSkeletonListItemBinding(@NonNull BBKitShimmerLayout rootView,
      @NonNull LinearLayout llTitleTimeStamp, @NonNull View skIvThumbnail,
      @NonNull View skTvMessagePrimaryDesc, @NonNull View skTvMessageSecondaryDesc,
      @NonNull View skTvMessageTimeStamp, @NonNull View skTvMessageTitle) {
    this.rootView = rootView;
    this.llTitleTimeStamp = llTitleTimeStamp;
    this.skIvThumbnail = skIvThumbnail;
    this.skTvMessagePrimaryDesc = skTvMessagePrimaryDesc;
    this.skTvMessageSecondaryDesc = skTvMessageSecondaryDesc;
    this.skTvMessageTimeStamp = skTvMessageTimeStamp;
    this.skTvMessageTitle = skTvMessageTitle;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageSkeletonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageSkeletonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_message_skeleton_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageSkeletonListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks it up and breaks on null. After a break, id names the view that
    // failed and no later lookup runs.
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

      id = R.id.sk_tv_message_primary_desc;
      View skTvMessagePrimaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessagePrimaryDesc == null) {
        break missingId;
      }

      id = R.id.sk_tv_message_secondary_desc;
      View skTvMessageSecondaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageSecondaryDesc == null) {
        break missingId;
      }

      id = R.id.sk_tv_message_time_stamp;
      View skTvMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageTimeStamp == null) {
        break missingId;
      }

      id = R.id.sk_tv_message_title;
      View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageTitle == null) {
        break missingId;
      }

      // rootView is cast to BBKitShimmerLayout only after all six lookups pass.
      return new CourseMessageSkeletonListItemBinding((BBKitShimmerLayout) rootView, llTitleTimeStamp,
          skIvThumbnail, skTvMessagePrimaryDesc, skTvMessageSecondaryDesc, skTvMessageTimeStamp,
          skTvMessageTitle);
    }
    // For example, if the layout lacks sk_tv_message_time_stamp, the first four lookups succeed,
    // the fifth breaks out, and the message names sk_tv_message_time_stamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
