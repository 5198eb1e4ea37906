/*
 * Binds the bb_course_calendar_include_header_week_acronym layout: a LinearLayout root holding
 * seven BbKitTextViews with IDs calendar_fragment_day_1 through calendar_fragment_day_7. inflate
 * creates the tree. bind resolves those seven views one after another and stores each in the field
 * with the matching number. All seven are required: the first absent one ends the lookups and is
 * named in the thrown NullPointerException.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarIncludeHeaderWeekAcronymBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The number matches the ID suffix, not a weekday. This holder sets no text, so the labels shown
   * depend on the code that fills these fields.
   */
  @NonNull
  public final BbKitTextView calendarFragmentDay1;

  @NonNull
  public final BbKitTextView calendarFragmentDay2;

  @NonNull
  public final BbKitTextView calendarFragmentDay3;

  @NonNull
  public final BbKitTextView calendarFragmentDay4;

  @NonNull
  public final BbKitTextView calendarFragmentDay5;

  @NonNull
  public final BbKitTextView calendarFragmentDay6;

  @NonNull
  public final BbKitTextView calendarFragmentDay7;

  public BbCourseCalendarIncludeHeaderWeekAcronymBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView calendarFragmentDay1, @NonNull BbKitTextView calendarFragmentDay2,
      @NonNull BbKitTextView calendarFragmentDay3, @NonNull BbKitTextView calendarFragmentDay4,
      @NonNull BbKitTextView calendarFragmentDay5, @NonNull BbKitTextView calendarFragmentDay6,
      @NonNull BbKitTextView calendarFragmentDay7) {
    this.rootView = rootView;
    this.calendarFragmentDay1 = calendarFragmentDay1;
    this.calendarFragmentDay2 = calendarFragmentDay2;
    this.calendarFragmentDay3 = calendarFragmentDay3;
    this.calendarFragmentDay4 = calendarFragmentDay4;
    this.calendarFragmentDay5 = calendarFragmentDay5;
    this.calendarFragmentDay6 = calendarFragmentDay6;
    this.calendarFragmentDay7 = calendarFragmentDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarIncludeHeaderWeekAcronymBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarIncludeHeaderWeekAcronymBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bb_course_calendar_include_header_week_acronym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarIncludeHeaderWeekAcronymBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable and one exit. For example, if day_1 to day_4 are found
    // and day_5 is not, id is left at R.id.calendar_fragment_day_5 and the four found views are
    // dropped when the exception is thrown.
    missingId: {
      id = R.id.calendar_fragment_day_1;
      BbKitTextView calendarFragmentDay1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay1 == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_day_2;
      BbKitTextView calendarFragmentDay2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay2 == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_day_3;
      BbKitTextView calendarFragmentDay3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay3 == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_day_4;
      BbKitTextView calendarFragmentDay4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay4 == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_day_5;
      BbKitTextView calendarFragmentDay5 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay5 == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_day_6;
      BbKitTextView calendarFragmentDay6 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay6 == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor below means all seven IDs were found under
      // rootView.
      id = R.id.calendar_fragment_day_7;
      BbKitTextView calendarFragmentDay7 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDay7 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups, so a wrong root type fails
      // with ClassCastException.
      return new BbCourseCalendarIncludeHeaderWeekAcronymBinding((LinearLayout) rootView,
          calendarFragmentDay1, calendarFragmentDay2, calendarFragmentDay3, calendarFragmentDay4,
          calendarFragmentDay5, calendarFragmentDay6, calendarFragmentDay7);
    }
    // Message uses the resource name of whichever day ID was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
