/*
 * Binds the bb_course_calendar_current_day_item layout, whose root must be a LinearLayout, and
 * exposes its one required text view as bbCourseCalendarTvCrntDy; inflate builds the tree and bind
 * checks for that view before constructing.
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

public final class BbCourseCalendarCurrentDayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvCrntDy;

  public BbCourseCalendarCurrentDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView bbCourseCalendarTvCrntDy) {
    this.rootView = rootView;
    this.bbCourseCalendarTvCrntDy = bbCourseCalendarTvCrntDy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarCurrentDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarCurrentDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null since addView
    // is called on it.
    View root = inflater.inflate(R.layout.bb_course_calendar_current_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarCurrentDayItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards the constructor; if rootView has no descendant with
    // bb_course_calendar_tv_crnt_dy, control falls through to the throw with that id's resource
    // name.
    missingId: {
      id = R.id.bb_course_calendar_tv_crnt_dy;
      BbKitTextView bbCourseCalendarTvCrntDy = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvCrntDy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even though the
      // lookup succeeded.
      return new BbCourseCalendarCurrentDayItemBinding((LinearLayout) rootView,
          bbCourseCalendarTvCrntDy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
