/*
 * Binds the root of layout bb_course_calendar_tablet_month_inner_item and its two text views to
 * typed fields, built either by inflate or by calling bind on an existing view. bind exposes the
 * root twice, as rootView and clRootLayout. It throws with the resource name of the first text
 * view it cannot find.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarTabletMonthInnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final BbKitTextView tvEventNameMonth;

  @NonNull
  public final BbKitTextView tvEventTypeMonth;

  public BbCourseCalendarTabletMonthInnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull BbKitTextView tvEventNameMonth,
      @NonNull BbKitTextView tvEventTypeMonth) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.tvEventNameMonth = tvEventNameMonth;
    this.tvEventTypeMonth = tvEventTypeMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarTabletMonthInnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarTabletMonthInnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bb_course_calendar_tablet_month_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarTabletMonthInnerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either text view is searched; findChildViewById would not match
      // the root itself anyway.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      // tv_event_name_month is checked before tv_event_type_month, so if both are absent the
      // message names tv_event_name_month.
      id = R.id.tv_event_name_month;
      BbKitTextView tvEventNameMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNameMonth == null) {
        break missingId;
      }

      id = R.id.tv_event_type_month;
      BbKitTextView tvEventTypeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeMonth == null) {
        break missingId;
      }

      return new BbCourseCalendarTabletMonthInnerItemBinding((ConstraintLayout) rootView, clRootLayout,
          tvEventNameMonth, tvEventTypeMonth);
    }
    // getResourceName gives a "package:id/name" string, so a missing type view yields a message
    // ending in id/tv_event_type_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
