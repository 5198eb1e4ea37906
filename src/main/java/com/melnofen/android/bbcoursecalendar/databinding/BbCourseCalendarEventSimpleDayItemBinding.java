/*
 * Turns the bb_course_calendar_event_simple_day_item layout into a typed holder whose fields point
 * at its LinearLayout root and at one BbKitTextView inside it. Both inflate overloads end in bind.
 * bind looks the text view up by ID, then either builds the holder or throws naming the missing
 * ID. Callers may also call bind directly on a view they inflated elsewhere.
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

public final class BbCourseCalendarEventSimpleDayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view object as rootView. bind casts the root itself instead of looking up a child, so
   * these two fields always hold the same reference.
   */
  @NonNull
  public final LinearLayout bbCourseCalendarLlAllDyEvnt;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvAllDyEvntNm;

  public BbCourseCalendarEventSimpleDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbCourseCalendarLlAllDyEvnt,
      @NonNull BbKitTextView bbCourseCalendarTvAllDyEvntNm) {
    this.rootView = rootView;
    this.bbCourseCalendarLlAllDyEvnt = bbCourseCalendarLlAllDyEvnt;
    this.bbCourseCalendarTvAllDyEvntNm = bbCourseCalendarTvAllDyEvntNm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarEventSimpleDayItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarEventSimpleDayItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so bind always gets this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.bb_course_calendar_event_simple_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarEventSimpleDayItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout. No ID check applies to this
    // field.
    LinearLayout bbCourseCalendarLlAllDyEvnt = (LinearLayout) rootView;

    int id;
    // Labelled block: a failed lookup breaks out with id still holding the ID it tried, so the
    // exception below names that exact view.
    missingId: {
      id = R.id.bb_course_calendar_tv_all_dy_evnt_nm;
      BbKitTextView bbCourseCalendarTvAllDyEvntNm = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvAllDyEvntNm == null) {
        break missingId;
      }

      return new BbCourseCalendarEventSimpleDayItemBinding((LinearLayout) rootView,
          bbCourseCalendarLlAllDyEvnt, bbCourseCalendarTvAllDyEvntNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
