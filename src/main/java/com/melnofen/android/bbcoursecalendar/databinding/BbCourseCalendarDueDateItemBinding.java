/*
 * Binds the bb_course_calendar_due_date_item layout to seven typed child-view fields plus its
 * ConstraintLayout root. inflate creates the tree and bind resolves each child by id in the order
 * constraint_events, constraint_title, div_event_color, iv_event, tv_event_date,
 * tv_event_description, tv_event_title. It throws on the first one not found. The instance only
 * carries references set once at construction.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbCourseCalendarDueDateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEvents;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView divEventColor;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final BbKitTextView tvEventDate;

  @NonNull
  public final BbKitTextView tvEventDescription;

  @NonNull
  public final BbKitTextView tvEventTitle;

  public BbCourseCalendarDueDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEvents, @NonNull ConstraintLayout constraintTitle,
      @NonNull ImageView divEventColor, @NonNull ImageView ivEvent,
      @NonNull BbKitTextView tvEventDate, @NonNull BbKitTextView tvEventDescription,
      @NonNull BbKitTextView tvEventTitle) {
    this.rootView = rootView;
    this.constraintEvents = constraintEvents;
    this.constraintTitle = constraintTitle;
    this.divEventColor = divEventColor;
    this.ivEvent = ivEvent;
    this.tvEventDate = tvEventDate;
    this.tvEventDescription = tvEventDescription;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseCalendarDueDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseCalendarDueDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attaching happens in the next
    // step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bb_course_calendar_due_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is not looked up by id; it is cast to ConstraintLayout only after all seven
   * children are found, so a wrong root type surfaces as ClassCastException rather than as the
   * missing-view error.
   */
  @NonNull
  public static BbCourseCalendarDueDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first; if, say, iv_event is absent, the break leaves id equal to
      // R.id.iv_event and the message names that view, while the three later lookups never run.
      id = R.id.constraint_events;
      ConstraintLayout constraintEvents = ViewBindings.findChildViewById(rootView, id);
      if (constraintEvents == null) {
        break missingId;
      }

      id = R.id.constraint_title;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.div_event_color;
      ImageView divEventColor = ViewBindings.findChildViewById(rootView, id);
      if (divEventColor == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      BbKitTextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      BbKitTextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      BbKitTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new BbCourseCalendarDueDateItemBinding((ConstraintLayout) rootView, constraintEvents,
          constraintTitle, divEventColor, ivEvent, tvEventDate, tvEventDescription, tvEventTitle);
    }
    // Reached only through a break; the resource name, not the raw int, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
