/*
 * Binds the group title row: bind looks up a single text view by id and casts the root to
 * LinearLayout, and both inflate overloads route through it.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitGroupTitleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView idCourseAssessmentsGroupTitle;

  public AppkitGroupTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView idCourseAssessmentsGroupTitle) {
    this.rootView = rootView;
    this.idCourseAssessmentsGroupTitle = idCourseAssessmentsGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.appkit_group_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitGroupTitleItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // With a single lookup, a failure always names id_course_assessments_group_title; a root of
    // the wrong type throws ClassCastException at the constructor instead.
    missingId: {
      id = R.id.id_course_assessments_group_title;
      BbKitTextView idCourseAssessmentsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseAssessmentsGroupTitle == null) {
        break missingId;
      }

      return new AppkitGroupTitleItemBinding((LinearLayout) rootView, idCourseAssessmentsGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
