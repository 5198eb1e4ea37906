/*
 * Binds the ConstraintLayout root of layout bb_course_calendar_schedule_head_decoration_month_view
 * and five required child views to typed fields. inflate creates the view tree and passes it to
 * bind. bind finds each child by ID in a fixed order, then either builds the binding or throws
 * with the resource name of the first ID it could not find. Because the constructor runs only
 * after every lookup succeeds, no field of an instance made by bind is null.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarScheduleHeadDecorationMonthViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bbCourseCalendarMnthIvLftArw;

  @NonNull
  public final AppCompatImageView bbCourseCalendarMnthIvRghtArw;

  @NonNull
  public final BbKitTextView bbCourseCalendarMnthLbl;

  /**
   * Found under its own ID, ib_course_calendar_day_month_filter_month, which differs from the ID
   * the day-view header binding looks up for its button.
   */
  @NonNull
  public final AppCompatImageButton ibCourseCalendarDayMonthFilterMonth;

  /**
   * Bound as a plain View, so a view of any class with ID view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the views without checking them; only bind ensures they were all found.
   */
  public BbCourseCalendarScheduleHeadDecorationMonthViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bbCourseCalendarMnthIvLftArw,
      @NonNull AppCompatImageView bbCourseCalendarMnthIvRghtArw,
      @NonNull BbKitTextView bbCourseCalendarMnthLbl,
      @NonNull AppCompatImageButton ibCourseCalendarDayMonthFilterMonth, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bbCourseCalendarMnthIvLftArw = bbCourseCalendarMnthIvLftArw;
    this.bbCourseCalendarMnthIvRghtArw = bbCourseCalendarMnthIvRghtArw;
    this.bbCourseCalendarMnthLbl = bbCourseCalendarMnthLbl;
    this.ibCourseCalendarDayMonthFilterMonth = ibCourseCalendarDayMonthFilterMonth;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarScheduleHeadDecorationMonthViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarScheduleHeadDecorationMonthViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root and not parent; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.bb_course_calendar_schedule_head_decoration_month_view, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarScheduleHeadDecorationMonthViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Any failed lookup jumps past the return to the throw; lookups run in field order, so with
    // both arrow views absent, bb_course_calendar_mnth_iv_lft_arw is the one reported.
    missingId: {
      id = R.id.bb_course_calendar_mnth_iv_lft_arw;
      AppCompatImageView bbCourseCalendarMnthIvLftArw = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarMnthIvLftArw == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_mnth_iv_rght_arw;
      AppCompatImageView bbCourseCalendarMnthIvRghtArw = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarMnthIvRghtArw == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_mnth_lbl;
      BbKitTextView bbCourseCalendarMnthLbl = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarMnthLbl == null) {
        break missingId;
      }

      id = R.id.ib_course_calendar_day_month_filter_month;
      AppCompatImageButton ibCourseCalendarDayMonthFilterMonth = ViewBindings.findChildViewById(rootView, id);
      if (ibCourseCalendarDayMonthFilterMonth == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another class fails only after every
      // child was found.
      return new BbCourseCalendarScheduleHeadDecorationMonthViewBinding((ConstraintLayout) rootView,
          bbCourseCalendarMnthIvLftArw, bbCourseCalendarMnthIvRghtArw, bbCourseCalendarMnthLbl,
          ibCourseCalendarDayMonthFilterMonth, viewDivider);
    }
    // The int ID becomes a "package:id/name" string, so a missing divider gives a message ending
    // in id/view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
