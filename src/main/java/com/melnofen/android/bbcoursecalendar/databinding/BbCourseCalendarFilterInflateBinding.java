/*
 * Binds the bb_course_calendar_filter_inflate layout: a LinearLayout root holding a BbKitCheckBox
 * and a plain View, each found by ID. inflate builds the view tree and hands it to bind. bind
 * checks the two children in a fixed order and either returns the holder or throws, naming the
 * first ID it could not find.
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
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

public final class BbCourseCalendarFilterInflateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitCheckBox checkBoxFilterItem;

  @NonNull
  public final View viewFilterItem;

  public BbCourseCalendarFilterInflateBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitCheckBox checkBoxFilterItem, @NonNull View viewFilterItem) {
    this.rootView = rootView;
    this.checkBoxFilterItem = checkBoxFilterItem;
    this.viewFilterItem = viewFilterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarFilterInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarFilterInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bb_course_calendar_filter_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseCalendarFilterInflateBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup, so after a break it names the view that failed. For
    // example, a found checkbox with no view_filter_item leaves id at R.id.view_filter_item.
    int id;
    missingId: {
      id = R.id.checkBox_filter_item;
      BbKitCheckBox checkBoxFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFilterItem == null) {
        break missingId;
      }

      id = R.id.view_filter_item;
      View viewFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterItem == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type raises
      // ClassCastException rather than the missing-ID error.
      return new BbCourseCalendarFilterInflateBinding((LinearLayout) rootView, checkBoxFilterItem,
          viewFilterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
