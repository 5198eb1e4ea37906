/*
 * Binds the bb_course_calendar_include_content_item_content layout: a ConstraintLayout root with
 * an included due-item section, an AppCompatImageView and three BbKitTextViews. bind first finds
 * the included section's root and wraps it in a BbCourseInclDueItmBinding, so that nested holder
 * gives access to the include's own children. It then finds the image view and the text views in
 * order. Each lookup either succeeds or breaks to a shared error path that names the failing ID.
 * inflate only produces the view tree and defers to bind.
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
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarIncludeContentItemContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested holder rather than a raw view: reach the included layout's children through its
   * fields instead of searching for them again.
   */
  @NonNull
  public final BbCourseInclDueItmBinding bbCourseCalendarInclCntntDue;

  @NonNull
  public final AppCompatImageView bbCourseCalendarIvCntntCrseClr;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvCntntCrseNm;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvCntntCrseTm;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvCntntCrseTm2;

  public BbCourseCalendarIncludeContentItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbCourseInclDueItmBinding bbCourseCalendarInclCntntDue,
      @NonNull AppCompatImageView bbCourseCalendarIvCntntCrseClr,
      @NonNull BbKitTextView bbCourseCalendarTvCntntCrseNm,
      @NonNull BbKitTextView bbCourseCalendarTvCntntCrseTm,
      @NonNull BbKitTextView bbCourseCalendarTvCntntCrseTm2) {
    this.rootView = rootView;
    this.bbCourseCalendarInclCntntDue = bbCourseCalendarInclCntntDue;
    this.bbCourseCalendarIvCntntCrseClr = bbCourseCalendarIvCntntCrseClr;
    this.bbCourseCalendarTvCntntCrseNm = bbCourseCalendarTvCntntCrseNm;
    this.bbCourseCalendarTvCntntCrseTm = bbCourseCalendarTvCntntCrseTm;
    this.bbCourseCalendarTvCntntCrseTm2 = bbCourseCalendarTvCntntCrseTm2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarIncludeContentItemContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarIncludeContentItemContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.bb_course_calendar_include_content_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarIncludeContentItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bb_course_calendar_incl_cntnt_due;
      // Found as a plain View because only its ID is checked here. Its own children are resolved
      // by the nested bind on the next line.
      View bbCourseCalendarInclCntntDue = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarInclCntntDue == null) {
        break missingId;
      }
      // The included section is bound before the image view and text views are looked up, so this
      // nested step comes first in bind's order.
      BbCourseInclDueItmBinding binding_bbCourseCalendarInclCntntDue = BbCourseInclDueItmBinding.bind(bbCourseCalendarInclCntntDue);

      // From here the checks are plain child lookups; each one overwrites id so a break reports
      // the right view.
      id = R.id.bb_course_calendar_iv_cntnt_crse_clr;
      AppCompatImageView bbCourseCalendarIvCntntCrseClr = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarIvCntntCrseClr == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_cntnt_crse_nm;
      BbKitTextView bbCourseCalendarTvCntntCrseNm = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvCntntCrseNm == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_cntnt_crse_tm;
      BbKitTextView bbCourseCalendarTvCntntCrseTm = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvCntntCrseTm == null) {
        break missingId;
      }

      // tm_2 is a separate ID from tm, and both must exist. A layout missing only the second
      // reports bb_course_calendar_tv_cntnt_crse_tm_2.
      id = R.id.bb_course_calendar_tv_cntnt_crse_tm_2;
      BbKitTextView bbCourseCalendarTvCntntCrseTm2 = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvCntntCrseTm2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type raises ClassCastException, not the missing-ID error.
      return new BbCourseCalendarIncludeContentItemContentBinding((ConstraintLayout) rootView,
          binding_bbCourseCalendarInclCntntDue, bbCourseCalendarIvCntntCrseClr,
          bbCourseCalendarTvCntntCrseNm, bbCourseCalendarTvCntntCrseTm,
          bbCourseCalendarTvCntntCrseTm2);
    }
    // Builds the message from the last ID tried, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
