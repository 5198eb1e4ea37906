/*
 * Binds course_list_header_content_layout: a LinearLayout root that is also exposed as
 * rootSnackbar, plus one header text view found by id. inflate creates the tree and calls bind.
 * bind throws if the header text is missing and otherwise returns the filled binding.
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

public final class CourseListHeaderContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView courseTimelineHeaderText;

  @NonNull
  public final LinearLayout rootSnackbar;

  /**
   * The parameter order is root, rootSnackbar, header text, which differs from the field order.
   * Positional callers must follow this signature.
   */
  public CourseListHeaderContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootSnackbar, @NonNull BbKitTextView courseTimelineHeaderText) {
    this.rootView = rootView;
    this.courseTimelineHeaderText = courseTimelineHeaderText;
    this.rootSnackbar = rootSnackbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListHeaderContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListHeaderContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching happens only on request through addView and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_list_header_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListHeaderContentLayoutBinding bind(@NonNull View rootView) {
    // The header text is the only view that must be found by id. If it is absent, the message
    // carries its full resource name, of the form package:id/course_timeline_header_text.
    int id = R.id.course_timeline_header_text;
    BbKitTextView courseTimelineHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (courseTimelineHeaderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not a separate child: the root itself is cast, so rootSnackbar and rootView are the same
    // object. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout rootSnackbar = (LinearLayout) rootView;

    return new CourseListHeaderContentLayoutBinding((LinearLayout) rootView, rootSnackbar,
        courseTimelineHeaderText);
  }
}
