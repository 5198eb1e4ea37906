/*
 * Binds the course_list_status_chip layout, a ConstraintLayout holding an image and a label.
 * inflate creates the tree and passes it to bind. bind uses the root itself as clCourseStatus and
 * looks up only the two children by id. root and clCourseStatus therefore always refer to the same
 * object. A missing child makes bind throw a NullPointerException naming its id.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseListStatusChipBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Set from the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCourseStatus;

  @NonNull
  public final ImageView ivCourseStatus;

  @NonNull
  public final BbKitTextView tvCourseStatusLabel;

  public CourseListStatusChipBinding(
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.constraintlayout.widget.ConstraintLayout clCourseStatus,
      ImageView ivCourseStatus, BbKitTextView tvCourseStatusLabel) {
    this.root = root;
    this.clCourseStatus = clCourseStatus;
    this.ivCourseStatus = ivCourseStatus;
    this.tvCourseStatusLabel = tvCourseStatusLabel;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseListStatusChipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the chip is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListStatusChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the chip's own root; attaching is left to the optional
    // addView below.
    View root = inflater.inflate(R.layout.course_list_status_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListStatusChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root serves as clCourseStatus without any id lookup. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is checked.
      androidx.constraintlayout.widget.ConstraintLayout clCourseStatus =
          (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // If iv_course_status is absent, id holds its value at the break and the label lookup is
      // skipped. The message then ends in id/iv_course_status.
      id = R.id.iv_course_status;
      ImageView ivCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_status_label;
      BbKitTextView tvCourseStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatusLabel == null) {
        break missingId;
      }

      // The same root object fills both the root and the clCourseStatus parameters.
      return new CourseListStatusChipBinding(
          (androidx.constraintlayout.widget.ConstraintLayout) rootView, clCourseStatus, ivCourseStatus, tvCourseStatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
