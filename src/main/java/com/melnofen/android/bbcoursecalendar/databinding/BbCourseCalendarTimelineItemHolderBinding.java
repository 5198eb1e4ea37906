/*
 * Gives typed access to the views of the timeline day item layout, so callers use final fields
 * instead of repeated ID lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each required child by ID, casts the root to FrameLayout and calls the
 * constructor. Lookups run in a fixed order and stop at the first view that is missing, whose
 * resource name goes into a NullPointerException. An instance therefore exists only when all eight
 * children were found.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarTimelineItemHolderBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, also returned by getRoot; bind fills it by casting the
   * root it was given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bbCourseCalendarFlTmlnOverlay;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvDayPrimary;

  @NonNull
  public final View bbCourseCalendarVwTimeLine;

  @NonNull
  public final View bbCourseCalendarVwTimeLineHzntalStart;

  @NonNull
  public final ImageView bbCourseCalendarVwTimeLineMtCircle;

  @NonNull
  public final ImageView bbCourseCalendarVwTimeLineMtLine;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvEventsDay;

  /**
   * Stores the views exactly as given, with no lookup or null check of its own, so a caller other
   * than bind must pass views that belong to one inflated layout.
   */
  public BbCourseCalendarTimelineItemHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bbCourseCalendarFlTmlnOverlay,
      @NonNull BbKitTextView bbCourseCalendarTvDayPrimary, @NonNull View bbCourseCalendarVwTimeLine,
      @NonNull View bbCourseCalendarVwTimeLineHzntalStart,
      @NonNull ImageView bbCourseCalendarVwTimeLineMtCircle,
      @NonNull ImageView bbCourseCalendarVwTimeLineMtLine, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvEventsDay) {
    this.rootView = rootView;
    this.bbCourseCalendarFlTmlnOverlay = bbCourseCalendarFlTmlnOverlay;
    this.bbCourseCalendarTvDayPrimary = bbCourseCalendarTvDayPrimary;
    this.bbCourseCalendarVwTimeLine = bbCourseCalendarVwTimeLine;
    this.bbCourseCalendarVwTimeLineHzntalStart = bbCourseCalendarVwTimeLineHzntalStart;
    this.bbCourseCalendarVwTimeLineMtCircle = bbCourseCalendarVwTimeLineMtCircle;
    this.bbCourseCalendarVwTimeLineMtLine = bbCourseCalendarVwTimeLineMtLine;
    this.llTime = llTime;
    this.rvEventsDay = rvEventsDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root get no container to build layout params
   * from, and the view is not attached anywhere.
   */
  @NonNull
  public static BbCourseCalendarTimelineItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarTimelineItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.bb_course_calendar_timeline_item_holder, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarTimelineItemHolderBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, and a null result breaks out of this labeled block past the
    // return, so control reaches the throw with id still naming the missing view. For example, if
    // the overlay is found but tv_day_primary is not, the message names tv_day_primary and the
    // remaining six IDs are never searched.
    missingId: {
      id = R.id.bb_course_calendar_fl_tmln_overlay;
      FrameLayout bbCourseCalendarFlTmlnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarFlTmlnOverlay == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_day_primary;
      BbKitTextView bbCourseCalendarTvDayPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvDayPrimary == null) {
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

      id = R.id.bb_course_calendar_vw_time_line_mt_circle;
      ImageView bbCourseCalendarVwTimeLineMtCircle = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVwTimeLineMtCircle == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_vw_time_line_mt_line;
      ImageView bbCourseCalendarVwTimeLineMtLine = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVwTimeLineMtLine == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_events_day;
      RecyclerView rvEventsDay = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsDay == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new BbCourseCalendarTimelineItemHolderBinding((FrameLayout) rootView,
          bbCourseCalendarFlTmlnOverlay, bbCourseCalendarTvDayPrimary, bbCourseCalendarVwTimeLine,
          bbCourseCalendarVwTimeLineHzntalStart, bbCourseCalendarVwTimeLineMtCircle,
          bbCourseCalendarVwTimeLineMtLine, llTime, rvEventsDay);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
