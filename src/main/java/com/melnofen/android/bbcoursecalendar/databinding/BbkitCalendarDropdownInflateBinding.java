/*
 * Gives typed access to the calendar dropdown layout: a RelativeLayout root with one title text
 * view. inflate creates the layout and passes the root to bind, which finds the title by ID. If
 * the title is absent, bind throws a NullPointerException with its resource name.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbkitCalendarDropdownInflateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView tvFilterTitle;

  public BbkitCalendarDropdownInflateBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView tvFilterTitle) {
    this.rootView = rootView;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbkitCalendarDropdownInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbkitCalendarDropdownInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root itself rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.bbkit_calendar_dropdown_inflate, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbkitCalendarDropdownInflateBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the error.
    int id;
    // With only one lookup, a break here always means tv_filter_title is missing, and that is the
    // ID the error reports.
    missingId: {
      id = R.id.tv_filter_title;
      BbKitTextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new BbkitCalendarDropdownInflateBinding((RelativeLayout) rootView, tvFilterTitle);
    }
    // getResourceName expands the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
