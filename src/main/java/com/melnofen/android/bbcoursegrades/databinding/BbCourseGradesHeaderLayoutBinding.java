/*
 * View binding for a layout whose root view is itself the grade header, so bind does no child
 * lookup and both fields refer to the same BbKitGradeHeader instance.
 */
package com.melnofen.android.bbcoursegrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcoursegrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;

public final class BbCourseGradesHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitGradeHeader rootView;

  @NonNull
  public final BbKitGradeHeader courseGradesGradeHeader;

  public BbCourseGradesHeaderLayoutBinding(@NonNull BbKitGradeHeader rootView,
      @NonNull BbKitGradeHeader courseGradesGradeHeader) {
    this.rootView = rootView;
    this.courseGradesGradeHeader = courseGradesGradeHeader;
  }

  @Override
  @NonNull
  public BbKitGradeHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseGradesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseGradesHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params before any
    // attachment by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bb_course_grades_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseGradesHeaderLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the child-id lookups used by the other bindings,
    // and its message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a BbKitGradeHeader and throws ClassCastException
    // otherwise. The same object is then passed as both root and header.
    BbKitGradeHeader courseGradesGradeHeader = (BbKitGradeHeader) rootView;

    return new BbCourseGradesHeaderLayoutBinding((BbKitGradeHeader) rootView,
        courseGradesGradeHeader);
  }
}
