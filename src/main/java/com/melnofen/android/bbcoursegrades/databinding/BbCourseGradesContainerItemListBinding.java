/*
 * View binding for the layout that wraps the grade-item RecyclerView. inflate builds the view tree
 * and passes its root to bind, which looks up the single required child and returns typed
 * references to the root LinearLayout and the list.
 */
package com.melnofen.android.bbcoursegrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursegrades.R;

public final class BbCourseGradesContainerItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourseGradeRoot;

  public BbCourseGradesContainerItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseGradeRoot) {
    this.rootView = rootView;
    this.rvCourseGradeRoot = rvCourseGradeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseGradesContainerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseGradesContainerItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that it takes its layout params from the
    // parent, then it is added by hand. With attachToParent true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.bb_course_grades_container_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseGradesContainerItemListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's resource
    // id, which becomes the resource name in the exception message.
    missingId: {
      id = R.id.rv_course_grade_root;
      RecyclerView rvCourseGradeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseGradeRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BbCourseGradesContainerItemListBinding((LinearLayout) rootView, rvCourseGradeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
