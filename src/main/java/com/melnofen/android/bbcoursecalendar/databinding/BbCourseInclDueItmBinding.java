/*
 * Gives typed access to the due-item layout: a LinearLayout root holding an icon and a text view.
 * inflate creates the layout and hands the root to bind. bind looks up the icon first, then the
 * text, and throws a NullPointerException naming the first one it cannot find.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseInclDueItmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bbCourseCalendarIvDueIcn;

  @NonNull
  public final BbKitTextView bbCourseCalendarTvDue;

  /**
   * Assigns the three views as given; bind is the path that guarantees they were found under the
   * same root.
   */
  public BbCourseInclDueItmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bbCourseCalendarIvDueIcn, @NonNull BbKitTextView bbCourseCalendarTvDue) {
    this.rootView = rootView;
    this.bbCourseCalendarIvDueIcn = bbCourseCalendarIvDueIcn;
    this.bbCourseCalendarTvDue = bbCourseCalendarTvDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseInclDueItmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseInclDueItmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the result, so bind receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.bb_course_incl_due_itm, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseInclDueItmBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the error.
    int id;
    // A null from either lookup leaves this block with id set to that view. If the icon is
    // missing, the text is never searched and the error names bb_course_calendar_iv_due_icn.
    missingId: {
      id = R.id.bb_course_calendar_iv_due_icn;
      ImageView bbCourseCalendarIvDueIcn = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarIvDueIcn == null) {
        break missingId;
      }

      id = R.id.bb_course_calendar_tv_due;
      BbKitTextView bbCourseCalendarTvDue = ViewBindings.findChildViewById(rootView, id);
      if (bbCourseCalendarTvDue == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new BbCourseInclDueItmBinding((LinearLayout) rootView, bbCourseCalendarIvDueIcn,
          bbCourseCalendarTvDue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
