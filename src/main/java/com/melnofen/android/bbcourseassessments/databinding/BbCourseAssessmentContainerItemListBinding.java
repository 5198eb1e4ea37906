/*
 * Wraps the inflated assessment list layout in a typed holder: a LinearLayout root that holds the
 * RecyclerView with id rv_course_grade_root. Both inflate overloads lead into bind, which looks
 * the RecyclerView up once and fails at once if it is absent.
 */
package com.melnofen.android.bbcourseassessments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourseassessments.R;

public final class BbCourseAssessmentContainerItemListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCourseGradeRoot;

  public BbCourseAssessmentContainerItemListBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView rvCourseGradeRoot) {
    this.rootView = rootView;
    this.rvCourseGradeRoot = rvCourseGradeRoot;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseAssessmentContainerItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseAssessmentContainerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the binding rather than the inflater decides whether
    // the root is added to parent. bind then runs on the root either way.
    View root = inflater.inflate(R.layout.bb_course_assessment_container_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseAssessmentContainerItemListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below it. With one
    // required view there is only this single check.
    missingId: {
      id = R.id.rv_course_grade_root;
      androidx.recyclerview.widget.RecyclerView rvCourseGradeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseGradeRoot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BbCourseAssessmentContainerItemListBinding((android.widget.LinearLayout) rootView,
          rvCourseGradeRoot);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
