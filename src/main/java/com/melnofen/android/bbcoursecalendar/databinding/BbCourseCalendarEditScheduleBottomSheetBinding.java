/*
 * Binds the bb_course_calendar_edit_schedule_bottom_sheet layout, whose root is a FrameLayout.
 * inflate builds the tree and bind resolves nine children by id in a fixed order, throwing a
 * NullPointerException with the name of the first one absent. The root is taken by cast and
 * exposed both as rootView and as rootLayout. The constructor is called only after every lookup
 * succeeds, so each public field is non-null for the object's lifetime.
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
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarEditScheduleBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final ConstraintLayout constraintEditSchedule;

  @NonNull
  public final View divSearch;

  @NonNull
  public final BbKitEditText editSearch;

  @NonNull
  public final FrameLayout frmOfflineBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lnrTitleContainer;

  /**
   * Same FrameLayout as rootView; both refer to the tree passed to bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final BbKitTextView tvTitle;

  public BbCourseCalendarEditScheduleBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull ConstraintLayout constraintEditSchedule, @NonNull View divSearch,
      @NonNull BbKitEditText editSearch, @NonNull FrameLayout frmOfflineBar,
      @NonNull ImageView ivClose, @NonNull LinearLayout lnrTitleContainer,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvSchedule,
      @NonNull BbKitTextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.constraintEditSchedule = constraintEditSchedule;
    this.divSearch = divSearch;
    this.editSearch = editSearch;
    this.frmOfflineBar = frmOfflineBar;
    this.ivClose = ivClose;
    this.lnrTitleContainer = lnrTitleContainer;
    this.rootLayout = rootLayout;
    this.rvSchedule = rvSchedule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarEditScheduleBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarEditScheduleBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the inflater never attaches, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.bb_course_calendar_edit_schedule_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; bind
    // then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarEditScheduleBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way; if, for example, edit_search is missing, the checks stop
    // with id equal to R.id.edit_search, and frm_offline_bar and the later views are never looked
    // up.
    int id;
    missingId: {
      id = R.id.bottom_sheet_header_bar;
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.constraint_edit_schedule;
      ConstraintLayout constraintEditSchedule = ViewBindings.findChildViewById(rootView, id);
      if (constraintEditSchedule == null) {
        break missingId;
      }

      id = R.id.div_search;
      View divSearch = ViewBindings.findChildViewById(rootView, id);
      if (divSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      BbKitEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.frm_offline_bar;
      FrameLayout frmOfflineBar = ViewBindings.findChildViewById(rootView, id);
      if (frmOfflineBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnr_title_container;
      LinearLayout lnrTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitleContainer == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged, so a later miss such as
      // rv_schedule still reports its own id; a non-FrameLayout root throws ClassCastException
      // here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout, so getRoot() and
      // rootLayout return the same instance.
      return new BbCourseCalendarEditScheduleBottomSheetBinding((FrameLayout) rootView,
          bottomSheetHeaderBar, constraintEditSchedule, divSearch, editSearch, frmOfflineBar,
          ivClose, lnrTitleContainer, rootLayout, rvSchedule, tvTitle);
    }
    // Reached only via a break; getResourceName gives the full resource name of the missing view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
