/*
 * Gives typed access to the views of the bb_course_calendar_bottom_sheet_day_month_filter_dialog
 * layout, whose root must be a ConstraintLayout. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up twelve descendant views by id in a fixed order and constructs the
 * binding only when every one is found. If any lookup comes back null it throws a
 * NullPointerException naming the first missing id, so a binding object never exists with a null
 * field.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Every field is public and final and is assigned once in the constructor, so a binding stays tied
 * to the one view tree it was bound to; a new tree needs a new call to bind or inflate.
 */
public final class BbCourseCalendarBottomSheetDayMonthFilterDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, the same object passed to bind, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitCheckBox bbCourseCalendarCbDue;

  @NonNull
  public final BbKitCheckBox bbCourseCalendarCbEvnt;

  @NonNull
  public final AppCompatImageView bbCourseCalendarIvLftIcn;

  @NonNull
  public final AppCompatImageView bbCourseCalendarIvLftIcnMnth;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvBttmShtAply;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvDy;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvFilterHeader;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvMnth;

  @NonNull
  public final View bbCourseCalendarVDiv;

  @NonNull
  public final View bbCourseCalendarVTl;

  @NonNull
  public final ConstraintLayout bbCourseClndrClFltrDy;

  @NonNull
  public final ConstraintLayout bbCourseClndrClFltrMnth;

  /**
   * Stores the given references without checking them; the non-null guarantee comes from bind,
   * which reaches this constructor only after all twelve lookups succeed.
   */
  public BbCourseCalendarBottomSheetDayMonthFilterDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull BbKitCheckBox bbCourseCalendarCbDue,
      @NonNull BbKitCheckBox bbCourseCalendarCbEvnt,
      @NonNull AppCompatImageView bbCourseCalendarIvLftIcn,
      @NonNull AppCompatImageView bbCourseCalendarIvLftIcnMnth,
      @NonNull BbKitTextView bbCourseCalendarTvBttmShtAply,
      @NonNull BbKitTextView bbCourseCalendarTvDy,
      @NonNull BbKitTextView bbCourseCalendarTvFilterHeader,
      @NonNull BbKitTextView bbCourseCalendarTvMnth, @NonNull View bbCourseCalendarVDiv,
      @NonNull View bbCourseCalendarVTl, @NonNull ConstraintLayout bbCourseClndrClFltrDy,
      @NonNull ConstraintLayout bbCourseClndrClFltrMnth) {
    this.rootView = rootView;
    this.bbCourseCalendarCbDue = bbCourseCalendarCbDue;
    this.bbCourseCalendarCbEvnt = bbCourseCalendarCbEvnt;
    this.bbCourseCalendarIvLftIcn = bbCourseCalendarIvLftIcn;
    this.bbCourseCalendarIvLftIcnMnth = bbCourseCalendarIvLftIcnMnth;
    this.bbCourseCalendarTvBttmShtAply = bbCourseCalendarTvBttmShtAply;
    this.bbCourseCalendarTvDy = bbCourseCalendarTvDy;
    this.bbCourseCalendarTvFilterHeader = bbCourseCalendarTvFilterHeader;
    this.bbCourseCalendarTvMnth = bbCourseCalendarTvMnth;
    this.bbCourseCalendarVDiv = bbCourseCalendarVDiv;
    this.bbCourseCalendarVTl = bbCourseCalendarVTl;
    this.bbCourseClndrClFltrDy = bbCourseClndrClFltrDy;
    this.bbCourseClndrClFltrMnth = bbCourseClndrClFltrMnth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarBottomSheetDayMonthFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarBottomSheetDayMonthFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.bb_course_calendar_bottom_sheet_day_month_filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static BbCourseCalendarBottomSheetDayMonthFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, skipping the
    // constructor; lookups run in written order, so if both bb_course_calendar_cb_due and
    // bb_course_calendar_cb_evnt are missing, cb_due is the one reported.
    missingId: {
      // id is set before each lookup and left unchanged on a miss; findChildViewById searches the
      // descendants of rootView, not rootView itself.
      id = R.id.bb_course_calendar_cb_due;
      BbKitCheckBox bbCourseCalendarCbDue = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarCbDue == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_cb_evnt;
      BbKitCheckBox bbCourseCalendarCbEvnt = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarCbEvnt == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_iv_lft_icn;
      AppCompatImageView bbCourseCalendarIvLftIcn = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarIvLftIcn == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_iv_lft_icn_mnth;
      AppCompatImageView bbCourseCalendarIvLftIcnMnth = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarIvLftIcnMnth == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_bttm_sht_aply;
      BbKitTextView bbCourseCalendarTvBttmShtAply = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvBttmShtAply == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_dy;
      BbKitTextView bbCourseCalendarTvDy = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvDy == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_filter_header;
      BbKitTextView bbCourseCalendarTvFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvFilterHeader == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_mnth;
      BbKitTextView bbCourseCalendarTvMnth = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvMnth == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_v_div;
      View bbCourseCalendarVDiv = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVDiv == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_v_tl;
      View bbCourseCalendarVTl = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarVTl == null) {
        break missingId;
      }

      id = R.id.bb_course_clndr_cl_fltr_dy;
      ConstraintLayout bbCourseClndrClFltrDy = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseClndrClFltrDy == null) {
        break missingId;
      }

      id = R.id.bb_course_clndr_cl_fltr_mnth;
      ConstraintLayout bbCourseClndrClFltrMnth = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseClndrClFltrMnth == null) {
        break missingId;
      }

      return new BbCourseCalendarBottomSheetDayMonthFilterDialogBinding((ConstraintLayout) rootView,
          bbCourseCalendarCbDue, bbCourseCalendarCbEvnt, bbCourseCalendarIvLftIcn,
          bbCourseCalendarIvLftIcnMnth, bbCourseCalendarTvBttmShtAply, bbCourseCalendarTvDy,
          bbCourseCalendarTvFilterHeader, bbCourseCalendarTvMnth, bbCourseCalendarVDiv,
          bbCourseCalendarVTl, bbCourseClndrClFltrDy, bbCourseClndrClFltrMnth);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing tv_mnth
    // view gives a message ending in id/bb_course_calendar_tv_mnth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
