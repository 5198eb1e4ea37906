/*
 * Binds the instructor grades header content layout, whose LinearLayout root holds one required
 * BbKitTextView. Both inflate overloads delegate to bind, which throws a NullPointerException
 * naming the id if the text view is absent. The root is exposed twice, as rootView and as
 * rootFeedbackSnackbar, and both fields hold the same object.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentInstructorGradesHeaderContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView courseTimelineHeaderText;

  @NonNull
  public final LinearLayout rootFeedbackSnackbar;

  /**
   * The parameter order differs from the field order: rootFeedbackSnackbar comes second here and
   * courseTimelineHeaderText third, so callers passing arguments by position must follow this
   * signature.
   */
  public BbFragmentInstructorGradesHeaderContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootFeedbackSnackbar,
      @NonNull BbKitTextView courseTimelineHeaderText) {
    this.rootView = rootView;
    this.courseTimelineHeaderText = courseTimelineHeaderText;
    this.rootFeedbackSnackbar = rootFeedbackSnackbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorGradesHeaderContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorGradesHeaderContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_fragment_instructor_grades_header_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorGradesHeaderContentLayoutBinding bind(@NonNull View rootView) {
    // With only one required child there is no labelled block; the lookup, check and throw sit
    // inline.
    int id = R.id.course_timeline_header_text;
    BbKitTextView courseTimelineHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (courseTimelineHeaderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself serves as this view, so the two LinearLayout fields of the binding refer to
    // one object. The cast throws ClassCastException for a root of any other type.
    LinearLayout rootFeedbackSnackbar = (LinearLayout) rootView;

    return new BbFragmentInstructorGradesHeaderContentLayoutBinding(rootFeedbackSnackbar,
        rootFeedbackSnackbar, courseTimelineHeaderText);
  }
}
