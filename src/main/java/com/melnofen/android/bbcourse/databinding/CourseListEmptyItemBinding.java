/*
 * Wraps the course_list_empty_item layout, exposing its LinearLayout root and one text view found
 * by id. inflate creates the tree and calls bind, which throws if that text view is missing.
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

public final class CourseListEmptyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView courseTimelineEmptyTitle;

  public CourseListEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView courseTimelineEmptyTitle) {
    this.rootView = rootView;
    this.courseTimelineEmptyTitle = courseTimelineEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and lacks parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching through addView happens only on request and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListEmptyItemBinding bind(@NonNull View rootView) {
    // With one child to find, a plain if replaces the labeled block used when several views are
    // looked up. On failure, the message carries the full resource name of
    // course_timeline_empty_title.
    int id = R.id.course_timeline_empty_title;
    BbKitTextView courseTimelineEmptyTitle = ViewBindings.findChildViewById(rootView, id);
    if (courseTimelineEmptyTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new CourseListEmptyItemBinding((LinearLayout) rootView, courseTimelineEmptyTitle);
  }
}
