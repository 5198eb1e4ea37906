/*
 * Binds the bb_course_calendar_due_dates layout, whose ConstraintLayout root is exposed twice, as
 * rootView and constraintRoot. bind checks four children in order. For the header decoration it
 * hands the found view to BbCourseCalendarScheduleHeadDecorationMonthViewBinding.bind and stores
 * the nested binding that call returns.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;

public final class BbCourseCalendarDueDatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from the one rootView passed to bind.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final View divHeader;

  /**
   * Holds the ViewStub itself; once the stub is inflated, Android replaces it in the hierarchy, so
   * this field then refers to a detached stub rather than to the inflated content.
   */
  @NonNull
  public final ViewStub emptyCourseDueDate;

  /**
   * A nested binding rather than a plain view, giving typed access to the included header's own
   * children.
   */
  @NonNull
  public final BbCourseCalendarScheduleHeadDecorationMonthViewBinding layoutHeaderDecorationDueMonth;

  @NonNull
  public final RecyclerView rvContent;

  public BbCourseCalendarDueDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull View divHeader,
      @NonNull ViewStub emptyCourseDueDate,
      @NonNull BbCourseCalendarScheduleHeadDecorationMonthViewBinding layoutHeaderDecorationDueMonth,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.divHeader = divHeader;
    this.emptyCourseDueDate = emptyCourseDueDate;
    this.layoutHeaderDecorationDueMonth = layoutHeaderDecorationDueMonth;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarDueDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarDueDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_course_calendar_due_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarDueDatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without a lookup, so it can't trigger the missing-view path; a root of another type
      // throws ClassCastException here, before any child is checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.div_header;
      View divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.empty_course_due_date;
      ViewStub emptyCourseDueDate = ViewBindings.findChildViewById(rootView, id);
      if (emptyCourseDueDate == null) {
        break missingId;
      }

      id = R.id.layout_header_decoration_due_month;
      View layoutHeaderDecorationDueMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDecorationDueMonth == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before rv_content is looked up.
      BbCourseCalendarScheduleHeadDecorationMonthViewBinding binding_layoutHeaderDecorationDueMonth = BbCourseCalendarScheduleHeadDecorationMonthViewBinding.bind(layoutHeaderDecorationDueMonth);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView is passed as both the first and second arguments, which is why rootView and
      // constraintRoot are the same instance.
      return new BbCourseCalendarDueDatesBinding((ConstraintLayout) rootView, constraintRoot,
          divHeader, emptyCourseDueDate, binding_layoutHeaderDecorationDueMonth, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
