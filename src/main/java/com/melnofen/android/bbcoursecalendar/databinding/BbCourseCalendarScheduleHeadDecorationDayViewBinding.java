/*
 * Binds the ConstraintLayout root of layout bb_course_calendar_schedule_head_decoration_day_view
 * and four required child views to typed fields. inflate builds the view tree and hands it to
 * bind, and bind can also be called on a view that is already inflated. Each field is set once by
 * the constructor, and none is null when the instance comes from bind.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarScheduleHeadDecorationDayViewBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and bind throws ClassCastException if it is not a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitTextView headerTextLeft;

  /**
   * Typed as AppCompatTextView while the left header is a BbKitTextView, so the view with ID
   * header_text_right must be an AppCompatTextView or a subclass, or bind fails its cast.
   */
  @NonNull
  public final AppCompatTextView headerTextRight;

  @NonNull
  public final AppCompatImageButton ibCourseCalendarDayMonthFilter;

  @NonNull
  public final BbKitTextView tvCourseCalendarToday;

  public BbCourseCalendarScheduleHeadDecorationDayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbKitTextView headerTextLeft, @NonNull AppCompatTextView headerTextRight,
      @NonNull AppCompatImageButton ibCourseCalendarDayMonthFilter,
      @NonNull BbKitTextView tvCourseCalendarToday) {
    this.rootView = rootView;
    this.headerTextLeft = headerTextLeft;
    this.headerTextRight = headerTextRight;
    this.ibCourseCalendarDayMonthFilter = ibCourseCalendarDayMonthFilter;
    this.tvCourseCalendarToday = tvCourseCalendarToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarScheduleHeadDecorationDayViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarScheduleHeadDecorationDayViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView below keeps the returned view the inflated root
    // rather than parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.bb_course_calendar_schedule_head_decoration_day_view, parent, false);
    // True requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarScheduleHeadDecorationDayViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // The lookups run in field order, and the first absent view ends the block, so its ID is the
    // one that reaches the throw below.
    missingId: {
      id = R.id.header_text_left;
      BbKitTextView headerTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLeft == null) {
        break missingId;
      }

      id = R.id.header_text_right;
      AppCompatTextView headerTextRight = ViewBindings.findChildViewById(rootView, id);
      if (headerTextRight == null) {
        break missingId;
      }

      id = R.id.ib_course_calendar_day_month_filter;
      AppCompatImageButton ibCourseCalendarDayMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibCourseCalendarDayMonthFilter == null) {
        break missingId;
      }

      id = R.id.tv_course_calendar_today;
      BbKitTextView tvCourseCalendarToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCalendarToday == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong class yields
      // ClassCastException, not the missing-view message.
      return new BbCourseCalendarScheduleHeadDecorationDayViewBinding((ConstraintLayout) rootView,
          headerTextLeft, headerTextRight, ibCourseCalendarDayMonthFilter, tvCourseCalendarToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
