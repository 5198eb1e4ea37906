/*
 * Binds the bb_course_calendar_host_fragment layout: a ConstraintLayout root containing an
 * AppBarLayout, an ImageView, a TabLayout and a ViewPager. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind resolves the four children in order and returns
 * a holder whose final fields keep direct references to them. Any absent child stops the chain and
 * raises a NullPointerException carrying that child's resource name.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbcoursecalendar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class BbCourseCalendarHostFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablCalendar;

  @NonNull
  public final ImageView ivAddEventCalendar;

  @NonNull
  public final TabLayout tlCalendar;

  @NonNull
  public final ViewPager vpCalendar;

  public BbCourseCalendarHostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablCalendar, @NonNull ImageView ivAddEventCalendar,
      @NonNull TabLayout tlCalendar, @NonNull ViewPager vpCalendar) {
    this.rootView = rootView;
    this.ablCalendar = ablCalendar;
    this.ivAddEventCalendar = ivAddEventCalendar;
    this.tlCalendar = tlCalendar;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarHostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarHostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below performs any
    // attaching, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.bb_course_calendar_host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarHostFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: abl_calendar, iv_add_event_calendar, tl_calendar, then
    // vp_calendar. Only the first missing one is reported, so a layout lacking both tl_calendar
    // and vp_calendar reports tl_calendar.
    missingId: {
      id = R.id.abl_calendar;
      AppBarLayout ablCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ablCalendar == null) {
        break missingId;
      }

      id = R.id.iv_add_event_calendar;
      ImageView ivAddEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEventCalendar == null) {
        break missingId;
      }

      id = R.id.tl_calendar;
      TabLayout tlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tlCalendar == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed, so a wrong root
      // type shows up as ClassCastException.
      return new BbCourseCalendarHostFragmentBinding((ConstraintLayout) rootView, ablCalendar,
          ivAddEventCalendar, tlCalendar, vpCalendar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
