/*
 * Binds the skeleton header layout, a linear layout root holding one included grades skeleton.
 * inflate creates the view tree and defers to bind. bind finds the grades_layout child and binds
 * it again through BbCourseOverviewSkeletonGradesBinding.bind, so the header binding exposes the
 * nested binding rather than a plain view.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;

public final class BbCourseOverviewSkeletonHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final BbCourseOverviewSkeletonGradesBinding gradesLayout;

  public BbCourseOverviewSkeletonHeaderBinding(LinearLayout rootView,
      BbCourseOverviewSkeletonGradesBinding gradesLayout) {
    this.rootView = rootView;
    this.gradesLayout = gradesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseOverviewSkeletonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseOverviewSkeletonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_course_overview_skeleton_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseOverviewSkeletonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.grades_layout;
      View gradesLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradesLayout == null) {
        break missingId;
      }
      // The found child becomes the root of the nested binding, so it must itself be a shimmer
      // layout containing all four grades children. Otherwise the nested bind throws, naming its
      // own missing id, before this binding is built.
      BbCourseOverviewSkeletonGradesBinding binding_gradesLayout = BbCourseOverviewSkeletonGradesBinding.bind(gradesLayout);

      return new BbCourseOverviewSkeletonHeaderBinding((LinearLayout) rootView, binding_gradesLayout);
    }
    // Only the grades_layout lookup can bring control here, because failures inside the nested
    // bind throw from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
