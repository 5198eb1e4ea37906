/*
 * Binds a layout whose root is a BBKitShimmerLayout wrapping a BbKitTintImageView, two
 * BbKitTextViews and a plain bar View. Both inflate overloads end in bind. bind resolves the four
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseMessageSkeletonLandingListItemBinding implements ViewBinding {
  @NonNull
  public final BbKitTintImageView ivAdd;

  @NonNull
  public final BbKitTextView tvCourseId;

  @NonNull
  public final BbKitTextView tvCourseName;

  @NonNull
  public final View viewBar;

  /**
   * Stored as BBKitShimmerLayout, and getRoot returns it with that type so callers need no cast.
   */
  public final BBKitShimmerLayout rootView;

  public CourseMessageSkeletonLandingListItemBinding(@NonNull BBKitShimmerLayout rootView,
      @NonNull BbKitTintImageView ivAdd, @NonNull BbKitTextView tvCourseId,
      @NonNull BbKitTextView tvCourseName, @NonNull View viewBar) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvCourseId = tvCourseId;
    this.tvCourseName = tvCourseName;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageSkeletonLandingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageSkeletonLandingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches with addView, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.course_message_skeleton_landing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageSkeletonLandingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_add, tv_course_id, tv_course_name, view_bar. When several IDs
    // are missing, this order decides which one is reported.
    missingId: {
      id = R.id.iv_add;
      BbKitTintImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_course_id;
      BbKitTextView tvCourseId = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseId == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BbKitTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-ID error.
      return new CourseMessageSkeletonLandingListItemBinding((BBKitShimmerLayout) rootView, ivAdd,
          tvCourseId, tvCourseName, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
