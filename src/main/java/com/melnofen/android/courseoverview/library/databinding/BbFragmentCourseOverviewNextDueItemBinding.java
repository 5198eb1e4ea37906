/*
 * Binds the next-due item layout and keeps only its RelativeLayout root. No child views are looked
 * up, so bind never fails on a missing id, only on a null view or a root of another type.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.courseoverview.library.R;

public final class BbFragmentCourseOverviewNextDueItemBinding implements ViewBinding {
  
 public final RelativeLayout rootLayout;
  
  @NonNull
  public static BbFragmentCourseOverviewNextDueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewNextDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bb_fragment_course_overview_next_due_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
  
  public BbFragmentCourseOverviewNextDueItemBinding(RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BbFragmentCourseOverviewNextDueItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout rlRoot = (RelativeLayout) rootView;
    return new BbFragmentCourseOverviewNextDueItemBinding(rlRoot);
  }
}
