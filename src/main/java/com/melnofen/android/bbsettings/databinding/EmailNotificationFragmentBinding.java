/*
 * Inflates or wraps the R.layout.email_notification_fragment view tree and keeps a final, typed
 * reference to each required view: three ConstraintLayouts, four plain Views, four text views, a
 * RecyclerView and the root FrameLayout. The inflate overloads and bind form one path: inflate
 * builds the tree detached, attaches it when asked, and passes the root to bind. bind resolves
 * twelve children by ID in a fixed order, takes the root itself as rootLayout, and only then calls
 * the constructor. The first missing child ends binding with a NullPointerException naming its ID.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BBKitSelectorTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class EmailNotificationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEmailNotification;

  @NonNull
  public final ConstraintLayout constraintInfoMessage;

  @NonNull
  public final ConstraintLayout constraintWithoutEmail;

  @NonNull
  public final View dividerActivities;

  @NonNull
  public final View dividerEmailOnceDay;

  @NonNull
  public final View dividerEmailRightAway;

  @NonNull
  public final View dividerInfoMessage;

  @NonNull
  public final BbKitTextView emailActivities;

  @NonNull
  public final BbKitTextView emailInfoMessage;

  @NonNull
  public final BBKitSelectorTextView emailOnceDay;

  @NonNull
  public final BBKitSelectorTextView emailRightAway;

  @NonNull
  public final RecyclerView rcvEmailActivities;

  /**
   * Holds the same instance as rootView, because bind takes it from the root and not from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Arguments are stored as given, with no checks. Several share a type (four View dividers, two
   * BbKitTextView, two BBKitSelectorTextView, two FrameLayout), so swapping two of the same type
   * still compiles but binds the wrong view.
   */
  public EmailNotificationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintEmailNotification,
      @NonNull ConstraintLayout constraintInfoMessage,
      @NonNull ConstraintLayout constraintWithoutEmail, @NonNull View dividerActivities,
      @NonNull View dividerEmailOnceDay, @NonNull View dividerEmailRightAway,
      @NonNull View dividerInfoMessage, @NonNull BbKitTextView emailActivities,
      @NonNull BbKitTextView emailInfoMessage, @NonNull BBKitSelectorTextView emailOnceDay,
      @NonNull BBKitSelectorTextView emailRightAway, @NonNull RecyclerView rcvEmailActivities,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.constraintEmailNotification = constraintEmailNotification;
    this.constraintInfoMessage = constraintInfoMessage;
    this.constraintWithoutEmail = constraintWithoutEmail;
    this.dividerActivities = dividerActivities;
    this.dividerEmailOnceDay = dividerEmailOnceDay;
    this.dividerEmailRightAway = dividerEmailRightAway;
    this.dividerInfoMessage = dividerInfoMessage;
    this.emailActivities = emailActivities;
    this.emailInfoMessage = emailInfoMessage;
    this.emailOnceDay = emailOnceDay;
    this.emailRightAway = emailRightAway;
    this.rcvEmailActivities = rcvEmailActivities;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, a narrower type than the View the interface declares.
    return rootView;
  }

  @NonNull
  public static EmailNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding to it happens below, so the
    // value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.email_notification_fragment, parent, false);
    // This path needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailNotificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so after a break id names the child
    // that was missing. Because the checks run in a fixed order, a layout missing both
    // divider_activities and email_info_message reports only divider_activities.
    missingId: {
      id = R.id.constraint_email_notification;
      ConstraintLayout constraintEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmailNotification == null) {
        break missingId;
      }

      id = R.id.constraint_info_message;
      ConstraintLayout constraintInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfoMessage == null) {
        break missingId;
      }

      id = R.id.constraint_without_email;
      ConstraintLayout constraintWithoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (constraintWithoutEmail == null) {
        break missingId;
      }

      id = R.id.divider_activities;
      // Typed as plain View, so this lookup and the next three divider lookups check only that an
      // ID is present and accept any view class.
      View dividerActivities = ViewBindings.findChildViewById(rootView, id);
      if (dividerActivities == null) {
        break missingId;
      }

      id = R.id.divider_email_once_day;
      View dividerEmailOnceDay = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmailOnceDay == null) {
        break missingId;
      }

      id = R.id.divider_email_right_away;
      View dividerEmailRightAway = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmailRightAway == null) {
        break missingId;
      }

      id = R.id.divider_info_message;
      View dividerInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfoMessage == null) {
        break missingId;
      }

      id = R.id.email_activities;
      BbKitTextView emailActivities = ViewBindings.findChildViewById(rootView, id);
      if (emailActivities == null) {
        break missingId;
      }

      id = R.id.email_info_message;
      BbKitTextView emailInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailInfoMessage == null) {
        break missingId;
      }

      id = R.id.email_once_day;
      // The result is assigned to a BBKitSelectorTextView variable, so a view of another class
      // under this ID would throw a ClassCastException and not be reported as missing.
      BBKitSelectorTextView emailOnceDay = ViewBindings.findChildViewById(rootView, id);
      if (emailOnceDay == null) {
        break missingId;
      }

      id = R.id.email_right_away;
      BBKitSelectorTextView emailRightAway = ViewBindings.findChildViewById(rootView, id);
      if (emailRightAway == null) {
        break missingId;
      }

      id = R.id.rcv_email_activities;
      RecyclerView rcvEmailActivities = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmailActivities == null) {
        break missingId;
      }

      // Taken after all child lookups have passed, so a root that is not a FrameLayout throws a
      // ClassCastException only when every child was found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new EmailNotificationFragmentBinding((FrameLayout) rootView,
          constraintEmailNotification, constraintInfoMessage, constraintWithoutEmail,
          dividerActivities, dividerEmailOnceDay, dividerEmailRightAway, dividerInfoMessage,
          emailActivities, emailInfoMessage, emailOnceDay, emailRightAway, rcvEmailActivities,
          rootLayout);
    }
    // Reached only through a break. It turns the stored integer ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
