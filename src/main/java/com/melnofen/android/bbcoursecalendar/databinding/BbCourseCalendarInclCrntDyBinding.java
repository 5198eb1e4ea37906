/*
 * Binds the bb_course_calendar_incl_crnt_dy layout, a LinearLayout root wrapping one
 * BbKitTextView. inflate creates the tree, and bind looks the text view up by ID. It returns the
 * holder, or throws a NullPointerException naming the ID when the view is absent.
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

public final class BbCourseCalendarInclCrntDyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvCrntDy;

  public BbCourseCalendarInclCrntDyBinding(@NonNull LinearLayout rootView,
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
  public static BbCourseCalendarInclCrntDyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarInclCrntDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.bb_course_calendar_incl_crnt_dy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarInclCrntDyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bb_course_calendar_tv_crnt_dy;
      // The search covers the views below rootView, so the text view must be a descendant and
      // never the root itself.
      BbKitTextView bbCourseCalendarTvCrntDy = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvCrntDy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds; another root type fails
      // with ClassCastException.
      return new BbCourseCalendarInclCrntDyBinding((LinearLayout) rootView,
          bbCourseCalendarTvCrntDy);
    }
    // Reached only through the break, with id still set to bb_course_calendar_tv_crnt_dy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
