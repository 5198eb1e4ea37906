/*
 * Gives typed access to the header event point layout: a LinearLayout root holding one
 * CalendarHeaderEventPointView. inflate creates the layout and hands the root to bind. bind finds
 * the view by its ID, event_view, and returns a binding, or throws a NullPointerException that
 * names the ID if the view is not found.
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
import com.melnofen.android.bbcoursecalendar.schedule.CalendarHeaderEventPointView;

public final class CalendarIncludeHeaderEventPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarHeaderEventPointView eventView;

  public CalendarIncludeHeaderEventPointBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarHeaderEventPointView eventView) {
    this.rootView = rootView;
    this.eventView = eventView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarIncludeHeaderEventPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarIncludeHeaderEventPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root itself, which bind casts, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.calendar_include_header_event_point, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarIncludeHeaderEventPointBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the error.
    int id;
    // The found view is typed as CalendarHeaderEventPointView by the assignment, so a view with
    // this ID of another type fails with ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.event_view;
      CalendarHeaderEventPointView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      // Returned only when event_view was found; a root that is not a LinearLayout fails this
      // cast.
      return new CalendarIncludeHeaderEventPointBinding((LinearLayout) rootView, eventView);
    }
    // The only ID that can reach this point is event_view, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
