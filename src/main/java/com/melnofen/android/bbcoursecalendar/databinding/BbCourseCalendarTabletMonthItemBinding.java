/*
 * Binds layout bb_course_calendar_tablet_month_item to typed fields: the ConstraintLayout root, a
 * nested ConstraintLayout, two plain views, a RecyclerView and two text views. inflate creates the
 * tree and passes it to bind, which finds six children by ID in field order and takes the root by
 * cast. If any child is absent, bind throws NullPointerException naming the first missing ID, so
 * an instance made by bind has no null fields.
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

public final class BbCourseCalendarTabletMonthItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, unlike clMonthTabletView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clMonthItem;

  /**
   * The same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clMonthTabletView;

  @NonNull
  public final View divBottom;

  @NonNull
  public final View divRight;

  /**
   * Only the RecyclerView widget is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvMonthEvents;

  @NonNull
  public final BbKitTextView tvDate;

  @NonNull
  public final BbKitTextView tvMoreCount;

  public BbCourseCalendarTabletMonthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonthItem, @NonNull ConstraintLayout clMonthTabletView,
      @NonNull View divBottom, @NonNull View divRight, @NonNull RecyclerView rvMonthEvents,
      @NonNull BbKitTextView tvDate, @NonNull BbKitTextView tvMoreCount) {
    this.rootView = rootView;
    this.clMonthItem = clMonthItem;
    this.clMonthTabletView = clMonthTabletView;
    this.divBottom = divBottom;
    this.divRight = divRight;
    this.rvMonthEvents = rvMonthEvents;
    this.tvDate = tvDate;
    this.tvMoreCount = tvMoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarTabletMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarTabletMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root and not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.bb_course_calendar_tablet_month_item, parent, false);
    // True with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarTabletMonthItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // The first failed lookup breaks out to the throw below, skipping every later lookup and the
    // constructor.
    missingId: {
      id = R.id.cl_month_item;
      ConstraintLayout clMonthItem = ViewBindings.findChildViewById(rootView, id);
      if (clMonthItem == null) {
        break missingId;
      }

      // This cast runs after cl_month_item is found, so a missing cl_month_item is reported even
      // when the root is also of the wrong class; later lookups run only if the cast succeeded.
      ConstraintLayout clMonthTabletView = (ConstraintLayout) rootView;

      id = R.id.div_bottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_right;
      View divRight = ViewBindings.findChildViewById(rootView, id);
      if (divRight == null) {
        break missingId;
      }

      id = R.id.rv_month_events;
      RecyclerView rvMonthEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthEvents == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BbKitTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_more_count;
      BbKitTextView tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) {
        break missingId;
      }

      return new BbCourseCalendarTabletMonthItemBinding((ConstraintLayout) rootView, clMonthItem,
          clMonthTabletView, divBottom, divRight, rvMonthEvents, tvDate, tvMoreCount);
    }
    // For example, a layout without tv_more_count gets past the other lookups and throws with a
    // message ending in id/tv_more_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
