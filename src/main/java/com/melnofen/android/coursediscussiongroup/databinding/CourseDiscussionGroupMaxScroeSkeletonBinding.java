/*
 * Binds a smaller shimmering placeholder whose BBKitShimmerLayout root holds a title/time-stamp
 * LinearLayout, a thumbnail placeholder and a message-title placeholder. The sequence matches the
 * other bindings. inflate creates the tree without attaching it and adds it to parent only on
 * request. bind then looks up the three children and either returns the binding or throws, naming
 * the first id it did not find.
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

public final class CourseDiscussionGroupMaxScroeSkeletonBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout root;

  @NonNull
  public final LinearLayout llTitleTimeStamp;

  @NonNull
  public final View skIvThumbnail;

  @NonNull
  public final View skTvMessageTitle;

  public CourseDiscussionGroupMaxScroeSkeletonBinding(@NonNull BBKitShimmerLayout root,
      @NonNull LinearLayout llTitleTimeStamp, @NonNull View skIvThumbnail,
      @NonNull View skTvMessageTitle) {
    this.root = root;
    this.llTitleTimeStamp = llTitleTimeStamp;
    this.skIvThumbnail = skIvThumbnail;
    this.skTvMessageTitle = skTvMessageTitle;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseDiscussionGroupMaxScroeSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiscussionGroupMaxScroeSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_discussion_group_max_scroe_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiscussionGroupMaxScroeSkeletonBinding bind(@NonNull View rootView) {
        // id records the current lookup. For example, if sk_iv_thumbnail is missing, control
        // reaches the throw below with id equal to R.id.sk_iv_thumbnail, after ll_title_time_stamp
        // was already found.
        int id;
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

      id = R.id.sk_tv_message_title;
      View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (skTvMessageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BBKitShimmerLayout.
      return new CourseDiscussionGroupMaxScroeSkeletonBinding((BBKitShimmerLayout) rootView,
          llTitleTimeStamp, skIvThumbnail, skTvMessageTitle);
    }
    // getResourceName turns the integer id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
