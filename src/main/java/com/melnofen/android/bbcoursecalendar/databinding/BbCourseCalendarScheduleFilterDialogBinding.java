/*
 * Binds the views of layout bb_course_calendar_schedule_filter_dialog to typed fields, so callers
 * can reach them without doing their own lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes the result to bind, or by calling bind on a view that was
 * inflated elsewhere. bind looks up thirteen required child views by ID in a fixed order. It then
 * either builds the binding or throws with the name of the first missing ID, so an instance made
 * this way has no null fields. The root must be a FrameLayout and is stored twice, as rootView and
 * as frmRootLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarScheduleFilterDialogBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it, and frmRootLayout refers to
   * the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final ConstraintLayout bottomSheetSubHeaderBar;

  @NonNull
  public final BbKitCheckBox checkBoxSelectAll;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout frmRootLayout;

  @NonNull
  public final ImageView ivAddCalendarFilter;

  @NonNull
  public final ImageView ivFilterClose;

  @NonNull
  public final ImageView ivShareCalendarFilter;

  @NonNull
  public final LinearLayout lnrBaseContainer;

  @NonNull
  public final LinearLayout lnrFilterContainer;

  @NonNull
  public final LinearLayout lnrNoItemContainer;

  @NonNull
  public final RecyclerView rvCalendarScheduleFilter;

  @NonNull
  public final BbKitTextView tvSubTitle;

  @NonNull
  public final BbKitTextView tvTitle;

  @NonNull
  public final View viewCalenderFilterVertical;

  /**
   * Stores the views as given and checks nothing; bind is the path that ensures each view was
   * found, so code calling this constructor directly takes on that duty.
   */
  public BbCourseCalendarScheduleFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull ConstraintLayout bottomSheetSubHeaderBar, @NonNull BbKitCheckBox checkBoxSelectAll,
      @NonNull FrameLayout frmRootLayout, @NonNull ImageView ivAddCalendarFilter,
      @NonNull ImageView ivFilterClose, @NonNull ImageView ivShareCalendarFilter,
      @NonNull LinearLayout lnrBaseContainer, @NonNull LinearLayout lnrFilterContainer,
      @NonNull LinearLayout lnrNoItemContainer, @NonNull RecyclerView rvCalendarScheduleFilter,
      @NonNull BbKitTextView tvSubTitle, @NonNull BbKitTextView tvTitle,
      @NonNull View viewCalenderFilterVertical) {
    this.rootView = rootView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.bottomSheetSubHeaderBar = bottomSheetSubHeaderBar;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.frmRootLayout = frmRootLayout;
    this.ivAddCalendarFilter = ivAddCalendarFilter;
    this.ivFilterClose = ivFilterClose;
    this.ivShareCalendarFilter = ivShareCalendarFilter;
    this.lnrBaseContainer = lnrBaseContainer;
    this.lnrFilterContainer = lnrFilterContainer;
    this.lnrNoItemContainer = lnrNoItemContainer;
    this.rvCalendarScheduleFilter = rvCalendarScheduleFilter;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewCalenderFilterVertical = viewCalenderFilterVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarScheduleFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarScheduleFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it uses parent only to build layout params and
    // returns the inflated root rather than parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.bb_course_calendar_schedule_filter_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarScheduleFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // A missing view breaks out of this labelled block to the throw below, so the return inside
    // runs only when every lookup succeeded; with several views absent, the first in this order is
    // the one reported.
    missingId: {
      id = R.id.bottom_sheet_header_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; a match of another class fails the assignment's cast with a
      // ClassCastException.
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_sub_header_bar;
      ConstraintLayout bottomSheetSubHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubHeaderBar == null) {
        break missingId;
      }

      id = R.id.checkBox_select_all;
      BbKitCheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never matches rootView itself; a root
      // that is not a FrameLayout throws ClassCastException here, before the remaining lookups
      // run.
      FrameLayout frmRootLayout = (FrameLayout) rootView;

      id = R.id.iv_add_calendar_filter;
      ImageView ivAddCalendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalendarFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_close;
      ImageView ivFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.iv_share_calendar_filter;
      ImageView ivShareCalendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCalendarFilter == null) {
        break missingId;
      }

      id = R.id.lnr_base_container;
      LinearLayout lnrBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrBaseContainer == null) {
        break missingId;
      }

      id = R.id.lnr_filter_container;
      LinearLayout lnrFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrFilterContainer == null) {
        break missingId;
      }

      id = R.id.lnr_No_item_container;
      LinearLayout lnrNoItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoItemContainer == null) {
        break missingId;
      }

      id = R.id.rv_calendar_schedule_filter;
      RecyclerView rvCalendarScheduleFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarScheduleFilter == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      BbKitTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_calender_filter_vertical;
      View viewCalenderFilterVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewCalenderFilterVertical == null) {
        break missingId;
      }

      return new BbCourseCalendarScheduleFilterDialogBinding((FrameLayout) rootView,
          bottomSheetHeaderBar, bottomSheetSubHeaderBar, checkBoxSelectAll, frmRootLayout,
          ivAddCalendarFilter, ivFilterClose, ivShareCalendarFilter, lnrBaseContainer,
          lnrFilterContainer, lnrNoItemContainer, rvCalendarScheduleFilter, tvSubTitle, tvTitle,
          viewCalenderFilterVertical);
    }
    // getResourceName turns the int ID into a "package:id/name" string, so a missing title view
    // gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
