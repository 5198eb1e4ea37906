/*
 * View binding for course_detail_content_layout: bind looks up the color bar view and the
 * RecyclerView under the LinearLayout root and fails fast if either is absent. inflate creates the
 * view tree, optionally adds it to a parent, then delegates to bind.
 */
package com.melnofen.android.bbcourse.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.detail.R;

public final class CourseDetailContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View colorBarView;

  @NonNull
  public final RecyclerView rvCourseDetail;

  public CourseDetailContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View colorBarView, @NonNull RecyclerView rvCourseDetail) {
    this.rootView = rootView;
    this.colorBarView = colorBarView;
    this.rvCourseDetail = rvCourseDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is inflated detached and then
   * added with addView.
   */
  @NonNull
  public static CourseDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID most recently looked up, so breaking out of this block leaves it
    // naming the first view that was not found.
    missingId: {
      id = R.id.color_bar_view;
      View colorBarView = ViewBindings.findChildViewById(rootView, id);
      if (colorBarView == null) {
        break missingId;
      }

      id = R.id.rv_course_detail;
      RecyclerView rvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseDetail == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; any other root type throws ClassCastException.
      return new CourseDetailContentLayoutBinding((LinearLayout) rootView, colorBarView,
          rvCourseDetail);
    }
    // getResourceName gives the package:type/entry form, so a missing RecyclerView reports
    // "Missing required view with ID: " followed by the package and :id/rv_course_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
