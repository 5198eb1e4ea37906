/*
 * Wraps the calendar_include_header_week_item layout, a LinearLayout root holding one
 * CalendarHeaderCellItem, and gives typed access to both. Both inflate overloads end in bind,
 * which finds the cell by its id and builds the binding. A layout without that child makes bind
 * throw rather than return a partial object.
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
import com.melnofen.android.bbcoursecalendar.schedule.CalendarHeaderCellItem;

public final class CalendarIncludeHeaderWeekItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarHeaderCellItem calendarIncludeWeekItemDate;

  public CalendarIncludeHeaderWeekItemBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarHeaderCellItem calendarIncludeWeekItemDate) {
    this.rootView = rootView;
    this.calendarIncludeWeekItemDate = calendarIncludeWeekItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarIncludeHeaderWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarIncludeHeaderWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still gives the root the parent's layout
    // params. The root is then added by hand only when attachToParent is true, so that flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.calendar_include_header_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarIncludeHeaderWeekItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, so a missing
    // child ends in a NullPointerException naming the id.
    missingId: {
      id = R.id.calendar_include_week_item_date;
      CalendarHeaderCellItem calendarIncludeWeekItemDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarIncludeWeekItemDate == null) {
        break missingId;
      }

      // The cast expects the layout's root view to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new CalendarIncludeHeaderWeekItemBinding((LinearLayout) rootView,
          calendarIncludeWeekItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
