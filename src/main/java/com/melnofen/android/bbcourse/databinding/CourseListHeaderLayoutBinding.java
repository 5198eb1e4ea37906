/*
 * Binds course_list_header_layout: a LinearLayout root holding one header text view, which bind
 * looks up by id and requires. It uses the same header id as CourseListHeaderContentLayoutBinding
 * but exposes no second reference to the root.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView courseTimelineHeaderText;

  public CourseListHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView courseTimelineHeaderText) {
    this.rootView = rootView;
    this.courseTimelineHeaderText = courseTimelineHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only shapes layout parameters; the addView below runs only
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.course_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListHeaderLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup throws immediately with the full resource name of
    // course_timeline_header_text, so no binding with a null header is ever returned.
    int id = R.id.course_timeline_header_text;
    BbKitTextView courseTimelineHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (courseTimelineHeaderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new CourseListHeaderLayoutBinding((LinearLayout) rootView, courseTimelineHeaderText);
  }
}
