/*
 * Binds the bb_course_calendar_item_content layout, whose root is a CourseCalendarListItemView.
 * bind casts that root and stores it as both rootView and listItem, so the holder has no children
 * to look up and no missing-ID path.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.view.widget.CourseCalendarListItemView;

public final class BbCourseCalendarItemContentBinding implements ViewBinding {
  @NonNull
  public final CourseCalendarListItemView rootView;

  /**
   * Holds the same object as rootView, because bind reuses the cast root for both fields.
   */
  @NonNull
  public final CourseCalendarListItemView listItem;

  public BbCourseCalendarItemContentBinding(@NonNull CourseCalendarListItemView rootView,
      @NonNull CourseCalendarListItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public CourseCalendarListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.bb_course_calendar_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarItemContentBinding bind(@NonNull View rootView) {
    // The only failure check in bind. A null root fails here with the message rootView rather than
    // being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CourseCalendarListItemView.
    CourseCalendarListItemView listItem = (CourseCalendarListItemView) rootView;

    return new BbCourseCalendarItemContentBinding((CourseCalendarListItemView) rootView, listItem);
  }
}
