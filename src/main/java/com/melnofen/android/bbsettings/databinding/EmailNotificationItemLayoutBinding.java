/*
 * Inflates or wraps the R.layout.email_notification_item_layout view tree, whose root must be a
 * ConstraintLayout, and keeps final, typed references to its seven required children plus the
 * root. The inflate overloads inflate the layout detached, attach it themselves on request, and
 * pass the root to bind. bind checks each child ID in a fixed order and passes everything to a
 * constructor whose parameter order differs from the field order. A missing child ends binding
 * with a NullPointerException naming the first ID not found.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class EmailNotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSelectors;

  @NonNull
  public final View dividerActivitiesSwitch;

  @NonNull
  public final BbKitSwitch emailActivitiesSwitch;

  @NonNull
  public final BbKitTextView emailNotificationActivities;

  @NonNull
  public final ImageView emailNotificationArrow;

  @NonNull
  public final ConstraintLayout emailNotificationInnerItem;

  @NonNull
  public final BbKitTextView emailNotificationTitle;

  /**
   * Holds the same object as rootView, because bind casts the root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters are ordered differently from the fields: the divider and arrow come first, then
   * four ConstraintLayouts. Since rootView, constraintSelectors, emailNotificationInnerItem and
   * rootLayout share a type, passing them in the wrong order compiles but binds the wrong views.
   * bind must keep this exact order.
   */
  public EmailNotificationItemLayoutBinding(@NonNull View dividerActivitiesSwitch,
      @NonNull ImageView emailNotificationArrow, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSelectors,
      @NonNull ConstraintLayout emailNotificationInnerItem,
      @NonNull ConstraintLayout rootLayout, @NonNull BbKitSwitch emailActivitiesSwitch,
      @NonNull BbKitTextView emailNotificationActivities,
      @NonNull BbKitTextView emailNotificationTitle) {
    this.rootView = rootView;
    this.constraintSelectors = constraintSelectors;
    this.dividerActivitiesSwitch = dividerActivitiesSwitch;
    this.emailActivitiesSwitch = emailActivitiesSwitch;
    this.emailNotificationActivities = emailNotificationActivities;
    this.emailNotificationArrow = emailNotificationArrow;
    this.emailNotificationInnerItem = emailNotificationInnerItem;
    this.emailNotificationTitle = emailNotificationTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override: callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static EmailNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the return value. Attaching is then
    // done by hand, so bind never receives the parent.
    View root = inflater.inflate(R.layout.email_notification_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailNotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the view that was not
    // found. If constraint_selectors and email_notification_title are both absent, only
    // constraint_selectors is reported.
    missingId: {
      id = R.id.constraint_selectors;
      ConstraintLayout constraintSelectors = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectors == null) {
        break missingId;
      }

      id = R.id.divider_activities_switch;
      // Typed as plain View, so any view class under this ID passes. Only its presence is checked.
      View dividerActivitiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerActivitiesSwitch == null) {
        break missingId;
      }

      id = R.id.email_activities_switch;
      BbKitSwitch emailActivitiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailActivitiesSwitch == null) {
        break missingId;
      }

      id = R.id.email_notification_activities;
      BbKitTextView emailNotificationActivities = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationActivities == null) {
        break missingId;
      }

      id = R.id.email_notification_arrow;
      ImageView emailNotificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationArrow == null) {
        break missingId;
      }

      id = R.id.email_notification_inner_item;
      ConstraintLayout emailNotificationInnerItem = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationInnerItem == null) {
        break missingId;
      }

      id = R.id.email_notification_title;
      BbKitTextView emailNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationTitle == null) {
        break missingId;
      }

      // Taken only after all seven children are found. A root of another class throws a
      // ClassCastException here, not the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Arguments follow the constructor's parameter order, not the field order. The same cast
      // root is passed as both rootView and rootLayout.
      return new EmailNotificationItemLayoutBinding(dividerActivitiesSwitch,
          emailNotificationArrow, (ConstraintLayout) rootView, constraintSelectors,
          emailNotificationInnerItem, rootLayout, emailActivitiesSwitch,
          emailNotificationActivities, emailNotificationTitle);
    }
    // Converts the integer ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
