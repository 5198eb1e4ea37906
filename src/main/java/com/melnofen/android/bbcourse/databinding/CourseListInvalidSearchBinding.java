/*
 * Binds the course_list_invalid_search layout, a LinearLayout root with two text views. inflate
 * creates the view tree and hands it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one missing.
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

public final class CourseListInvalidSearchBinding implements ViewBinding {
  public final android.widget.LinearLayout root;

  @NonNull
  public final BbKitTextView invalidCourseTv;

  @NonNull
  public final BbKitTextView invalidKeywordTv;

  public CourseListInvalidSearchBinding(android.widget.LinearLayout root,
      BbKitTextView invalidCourseTv, BbKitTextView invalidKeywordTv) {
    this.root = root;
    this.invalidCourseTv = invalidCourseTv;
    this.invalidKeywordTv = invalidKeywordTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseListInvalidSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListInvalidSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attaching, when asked, happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.course_list_invalid_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListInvalidSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two lookups run in order. If invalidCourse_tv is absent, the second lookup never runs
    // and the message names invalidCourse_tv.
    missingId: {
      id = R.id.invalidCourse_tv;
      BbKitTextView invalidCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidCourseTv == null) {
        break missingId;
      }

      id = R.id.invalidKeyword_tv;
      BbKitTextView invalidKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidKeywordTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class fails with
      // ClassCastException.
      return new CourseListInvalidSearchBinding((android.widget.LinearLayout) rootView,
          invalidCourseTv, invalidKeywordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
