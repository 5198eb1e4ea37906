/*
 * Binds the bb_course_calendar_item_container layout, whose root is itself a RecyclerView. bind
 * does no ID lookup: it casts the root and stores it twice, so rootView and rvContent are the same
 * object.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcoursecalendar.R;

public final class BbCourseCalendarItemContainerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same reference as rootView. Configuring an adapter or layout manager through either field
   * affects the one list.
   */
  @NonNull
  public final RecyclerView rvContent;

  public BbCourseCalendarItemContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the RecyclerView gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below is the only place the root is
    // attached.
    View root = inflater.inflate(R.layout.bb_course_calendar_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarItemContainerBinding bind(@NonNull View rootView) {
    // Explicit check because there is no child lookup to fail. A null root fails here with the
    // message rootView instead of being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView rvContent = (RecyclerView) rootView;

    return new BbCourseCalendarItemContainerBinding((RecyclerView) rootView, rvContent);
  }
}
