/*
 * Gives typed access to the course calendar fragment layout, whose FrameLayout root holds two
 * ViewStubs, one named for the empty calendar and one for the non-empty calendar. inflate creates
 * the layout and passes the root to bind. bind checks both stubs by ID and throws a
 * NullPointerException naming the first one that is missing. rootView and flRoot end up as the
 * same object.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;

public final class BbFragmentCourseCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ViewStub vsEmptyCourseCalendar;

  @NonNull
  public final ViewStub vsNotEmptyCourseCalendar;

  /**
   * Parameter order differs from the field order, with both stubs first, then rootView, then
   * flRoot; call sites must keep this order.
   */
  public BbFragmentCourseCalendarBinding(@NonNull ViewStub vsEmptyCourseCalendar,
      @NonNull ViewStub vsNotEmptyCourseCalendar, @NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.vsEmptyCourseCalendar = vsEmptyCourseCalendar;
    this.vsNotEmptyCourseCalendar = vsNotEmptyCourseCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentCourseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.bb_fragment_course_calendar, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseCalendarBinding bind(@NonNull View rootView) {
    // The root view doubles as fl_root.
    FrameLayout flRoot = (FrameLayout) rootView;
    // Remembers the ID being looked up so a missing view can be named in the error.
    int id;
    // A ViewStub removes itself from its parent when inflated, so bind must run while both stubs
    // are still in the tree, or the lookup for an inflated stub fails and this method throws.
    missingId: {
      id = R.id.vs_empty_course_calendar;
      ViewStub vsEmptyCourseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyCourseCalendar == null) {
        break missingId;
      }

      id = R.id.vs_not_empty_course_calendar;
      ViewStub vsNotEmptyCourseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vsNotEmptyCourseCalendar == null) {
        break missingId;
      }

      // flRoot is passed for both rootView and flRoot, so the two fields reference one
      // FrameLayout.
      return new BbFragmentCourseCalendarBinding(vsEmptyCourseCalendar,
          vsNotEmptyCourseCalendar, flRoot, flRoot);
    }
    // id holds whichever stub ID was last assigned, so the message names the first stub not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
