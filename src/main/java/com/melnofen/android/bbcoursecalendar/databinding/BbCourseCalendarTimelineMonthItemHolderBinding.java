/*
 * Gives typed access to the views of the timeline month item layout: two text views, four plain
 * line views and the month's event list. The inflate overloads create the layout and pass its root
 * to bind. bind searches for the seven children in a fixed order, casts the root to
 * ConstraintLayout and calls the constructor. If any child is absent, the search stops there and a
 * NullPointerException names that view's resource, so a returned binding never holds a missing
 * view.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarTimelineMonthItemHolderBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; bind casts the root it was given to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvDayPrimary;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvPrimary;

  @NonNull
  public final View bbCourseCalendarVwTimeLine;

  @NonNull
  public final View bbCourseCalendarVwTimeLineHzntalStart;

  @NonNull
  public final View bbCourseCalendarVwTimeLineHzntalStartFull;

  @NonNull
  public final View bbCourseCalendarVwTimeLineHzntalTransparent;

  @NonNull
  public final RecyclerView rvEventsMonth;

  /**
   * Only assigns the fields and does no lookup or check, so views passed here directly must come
   * from one inflated month item layout.
   */
  public BbCourseCalendarTimelineMonthItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbKitTextView bbCourseCalendarTvDayPrimary,
      @NonNull BbKitTextView bbCourseCalendarTvPrimary,
      @NonNull View bbCourseCalendarVwTimeLine,
      @NonNull View bbCourseCalendarVwTimeLineHzntalStart,
      @NonNull View bbCourseCalendarVwTimeLineHzntalStartFull,
      @NonNull View bbCourseCalendarVwTimeLineHzntalTransparent,
      @NonNull RecyclerView rvEventsMonth) {
    this.rootView = rootView;
    this.bbCourseCalendarTvDayPrimary = bbCourseCalendarTvDayPrimary;
    this.bbCourseCalendarTvPrimary = bbCourseCalendarTvPrimary;
    this.bbCourseCalendarVwTimeLine = bbCourseCalendarVwTimeLine;
    this.bbCourseCalendarVwTimeLineHzntalStart = bbCourseCalendarVwTimeLineHzntalStart;
    this.bbCourseCalendarVwTimeLineHzntalStartFull = bbCourseCalendarVwTimeLineHzntalStartFull;
    this.bbCourseCalendarVwTimeLineHzntalTransparent = bbCourseCalendarVwTimeLineHzntalTransparent;
    this.rvEventsMonth = rvEventsMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the root without container layout params and unattached.
   */
  @NonNull
  public static BbCourseCalendarTimelineMonthItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarTimelineMonthItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind, while a non-null parent
    // still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.bb_course_calendar_timeline_month_item_holder, parent, false);
    // addView runs on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarTimelineMonthItemHolderBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the error.
    int id;
    // Each step records id, then searches, and breaks to the throw on null. For example, if
    // tv_day_primary and tv_primary are found but the time line view is missing, id holds
    // bb_course_calendar_vw_time_line when control leaves the block, and the four later lookups
    // are skipped.
    missingId: {
      id = R.id.bb_course_calendar_tv_day_primary;
      BbKitTextView bbCourseCalendarTvDayPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvDayPrimary == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_primary;
      BbKitTextView bbCourseCalendarTvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvPrimary == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_vw_time_line;
      View bbCourseCalendarVwTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVwTimeLine == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_vw_time_line_hzntal_start;
      View bbCourseCalendarVwTimeLineHzntalStart = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVwTimeLineHzntalStart == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_vw_time_line_hzntal_start_full;
      View bbCourseCalendarVwTimeLineHzntalStartFull = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVwTimeLineHzntalStartFull == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_vw_time_line_hzntal_transparent;
      View bbCourseCalendarVwTimeLineHzntalTransparent = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVwTimeLineHzntalTransparent == null) {
        break missingId;
      }

      id = R.id.rv_events_month;
      RecyclerView rvEventsMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsMonth == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned views; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new BbCourseCalendarTimelineMonthItemHolderBinding((ConstraintLayout) rootView,
          bbCourseCalendarTvDayPrimary, bbCourseCalendarTvPrimary, bbCourseCalendarVwTimeLine,
          bbCourseCalendarVwTimeLineHzntalStart, bbCourseCalendarVwTimeLineHzntalStartFull,
          bbCourseCalendarVwTimeLineHzntalTransparent, rvEventsMonth);
    }
    // The message uses the full resource name of the ID that was last assigned, which is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
