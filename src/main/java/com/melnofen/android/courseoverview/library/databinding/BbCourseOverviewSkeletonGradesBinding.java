/*
 * Binds the views of the grades skeleton layout, whose root is a shimmer layout, to final fields
 * so callers reach each child without repeated lookups. Callers either inflate the layout
 * resource, which then hands the new root to bind, or pass an already inflated root straight to
 * bind. bind looks up four children by id in a fixed order and builds the binding only when every
 * one is found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class BbCourseOverviewSkeletonGradesBinding implements ViewBinding {
  /**
   * Typed as the shimmer layout because bind casts the given root to it, so a root of any other
   * class fails with a ClassCastException.
   */
  public final BBKitShimmerLayout rootView;

  @NonNull
  public final RelativeLayout idCourseOverviewGradesContent;

  @NonNull
  public final View idCourseOverviewGradesPillView;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;

  @NonNull
  public final View view;

  public BbCourseOverviewSkeletonGradesBinding(BBKitShimmerLayout rootView,
      RelativeLayout idCourseOverviewGradesContent, View idCourseOverviewGradesPillView,
      LinearLayout idCourseOverviewItemContentLl, View view) {
    this.rootView = rootView;
    this.idCourseOverviewGradesContent = idCourseOverviewGradesContent;
    this.idCourseOverviewGradesPillView = idCourseOverviewGradesPillView;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.view = view;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseOverviewSkeletonGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseOverviewSkeletonGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, and passes parent
    // only so the root's layout params are resolved against it. The explicit addView below does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bb_course_overview_skeleton_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseOverviewSkeletonGradesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.id_course_overview_grades_content;
      RelativeLayout idCourseOverviewGradesContent = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGradesContent == null) {
        break missingId;
      }

      id = R.id.id_course_overview_grades_pill_view;
      View idCourseOverviewGradesPillView = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGradesPillView == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_content_ll;
      LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemContentLl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new BbCourseOverviewSkeletonGradesBinding((BBKitShimmerLayout) rootView,
          idCourseOverviewGradesContent, idCourseOverviewGradesPillView,
          idCourseOverviewItemContentLl, view);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if the pill view is absent, id is the pill view id and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
