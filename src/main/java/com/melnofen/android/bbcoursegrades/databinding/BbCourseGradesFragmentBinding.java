/*
 * View binding for the fragment layout: a FrameLayout root holding two ViewStubs. inflate builds
 * the tree and passes its root to bind, which finds both stubs by id and returns them together
 * with the root. A ViewStub is replaced in the tree by its own layout when it is inflated and
 * cannot be inflated a second time, so each stub field serves for one inflation only.
 */
package com.melnofen.android.bbcoursegrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursegrades.R;

public final class BbCourseGradesFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub courseGradesEmptyVs;

  @NonNull
  public final ViewStub courseGradesNotEmptyVs;

  public BbCourseGradesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub courseGradesEmptyVs, @NonNull ViewStub courseGradesNotEmptyVs) {
    this.rootView = rootView;
    this.courseGradesEmptyVs = courseGradesEmptyVs;
    this.courseGradesNotEmptyVs = courseGradesNotEmptyVs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseGradesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseGradesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached, and is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bb_course_grades_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseGradesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: empty stub, then not-empty stub. The first null result breaks out
    // with id naming that stub.
    missingId: {
      id = R.id.course_grades_empty_vs;
      ViewStub courseGradesEmptyVs = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesEmptyVs == null) {
        break missingId;
      }

      id = R.id.course_grades_not_empty_vs;
      // Both lookups expect views that are still ViewStubs, so bind is meant for a freshly
      // inflated tree in which neither stub has been inflated.
      ViewStub courseGradesNotEmptyVs = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesNotEmptyVs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new BbCourseGradesFragmentBinding((FrameLayout) rootView, courseGradesEmptyVs,
          courseGradesNotEmptyVs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
