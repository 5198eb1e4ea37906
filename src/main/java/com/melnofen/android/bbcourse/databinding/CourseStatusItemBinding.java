/*
 * Binds the course_status_item layout, a LinearLayout with a tinted image and a text view. inflate
 * creates the tree and calls bind. bind finds both children by id and builds the binding only when
 * both exist.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseStatusItemBinding implements ViewBinding {
  public final android.widget.LinearLayout root;

  @NonNull
  public final BbKitTintImageView ivCourseStatus;

  @NonNull
  public final BbKitTextView tvCourseStatus;

  public CourseStatusItemBinding(android.widget.LinearLayout root,
      BbKitTintImageView ivCourseStatus, BbKitTextView tvCourseStatus) {
    this.root = root;
    this.ivCourseStatus = ivCourseStatus;
    this.tvCourseStatus = tvCourseStatus;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the item is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's own root reaches bind. When attachToParent is true,
    // the non-null parent is joined afterwards by addView.
    View root = inflater.inflate(R.layout.course_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStatusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up first. If it is absent, the text view is never searched for and the
    // message names iv_course_status.
    missingId: {
      id = R.id.iv_course_status;
      BbKitTintImageView ivCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      BbKitTextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new CourseStatusItemBinding((android.widget.LinearLayout) rootView, ivCourseStatus,
          tvCourseStatus);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
