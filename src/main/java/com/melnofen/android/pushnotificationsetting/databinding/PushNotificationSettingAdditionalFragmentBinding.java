/*
 * Gives typed access to the additional push-setting fragment layout, whose root is a LinearLayout,
 * and to nine views found under that root. These views are selectors, switches, containers, an
 * edit text and an error message. Either inflate method loads the layout and passes its root to
 * bind. bind looks up each child in a fixed order and either constructs the binding or throws at
 * the first id it cannot find. No field in this layout duplicates the root, and none is reassigned
 * after construction.
 */
package com.melnofen.android.pushnotificationsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.BBKitSelectorTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class PushNotificationSettingAdditionalFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it holds every other
   * field as a descendant.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView pushRemindIntervalErrorMessage;

  /**
   * This selector and the instructor-only one below are separate views with separate ids; bind
   * needs both to be present.
   */
  @NonNull
  public final BBKitSelectorTextView pushSettingDiscussionEveryone;

  @NonNull
  public final BBKitSelectorTextView pushSettingDiscussionInstructorOnly;

  /**
   * Each container and each switch is found by its own id; nesting between them is not checked
   * here.
   */
  @NonNull
  public final LinearLayout pushSettingDueDateContainerLnr;

  @NonNull
  public final BbKitSwitch pushSettingDueReminderSwitch;

  @NonNull
  public final LinearLayout pushSettingNewDiscussionContainerLnr;

  @NonNull
  public final BbKitSwitch pushSettingNewDiscussionResponseSwitch;

  @NonNull
  public final LinearLayout pushSettingRemindInAdvanceContainerLnr;

  @NonNull
  public final BbKitEditText pushSettingRemindInAdvanceEditText;

  /**
   * Keeps the views exactly as passed; only bind guarantees they are non-null and come from one
   * inflated tree.
   */
  public PushNotificationSettingAdditionalFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView pushRemindIntervalErrorMessage,
      @NonNull BBKitSelectorTextView pushSettingDiscussionEveryone,
      @NonNull BBKitSelectorTextView pushSettingDiscussionInstructorOnly,
      @NonNull LinearLayout pushSettingDueDateContainerLnr, @NonNull BbKitSwitch pushSettingDueReminderSwitch,
      @NonNull LinearLayout pushSettingNewDiscussionContainerLnr,
      @NonNull BbKitSwitch pushSettingNewDiscussionResponseSwitch,
      @NonNull LinearLayout pushSettingRemindInAdvanceContainerLnr,
      @NonNull BbKitEditText pushSettingRemindInAdvanceEditText) {
    this.rootView = rootView;
    this.pushRemindIntervalErrorMessage = pushRemindIntervalErrorMessage;
    this.pushSettingDiscussionEveryone = pushSettingDiscussionEveryone;
    this.pushSettingDiscussionInstructorOnly = pushSettingDiscussionInstructorOnly;
    this.pushSettingDueDateContainerLnr = pushSettingDueDateContainerLnr;
    this.pushSettingDueReminderSwitch = pushSettingDueReminderSwitch;
    this.pushSettingNewDiscussionContainerLnr = pushSettingNewDiscussionContainerLnr;
    this.pushSettingNewDiscussionResponseSwitch = pushSettingNewDiscussionResponseSwitch;
    this.pushSettingRemindInAdvanceContainerLnr = pushSettingRemindInAdvanceContainerLnr;
    this.pushSettingRemindInAdvanceEditText = pushSettingRemindInAdvanceEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingAdditionalFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingAdditionalFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false on purpose: the parent only supplies layout
    // params, and addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.push_notification_setting_additional_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingAdditionalFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and the resource in id is
    // reported below.
    missingId: {
      // Lookups run in field order, so when several ids are absent, only the one checked first is
      // named in the exception.
      id = R.id.push_remind_interval_error_message;
      BbKitTextView pushRemindIntervalErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushRemindIntervalErrorMessage == null) {
        break missingId;
      }

      id = R.id.push_setting_discussion_everyone;
      BBKitSelectorTextView pushSettingDiscussionEveryone = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDiscussionEveryone == null) {
        break missingId;
      }

      id = R.id.push_setting_discussion_instructor_only;
      BBKitSelectorTextView pushSettingDiscussionInstructorOnly = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDiscussionInstructorOnly == null) {
        break missingId;
      }

      id = R.id.push_setting_due_date_container_lnr;
      LinearLayout pushSettingDueDateContainerLnr = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDueDateContainerLnr == null) {
        break missingId;
      }

      id = R.id.push_setting_due_reminder_switch;
      BbKitSwitch pushSettingDueReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDueReminderSwitch == null) {
        break missingId;
      }

      id = R.id.push_setting_new_discussion_container_lnr;
      LinearLayout pushSettingNewDiscussionContainerLnr = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingNewDiscussionContainerLnr == null) {
        break missingId;
      }

      id = R.id.push_setting_new_discussion_response_switch;
      BbKitSwitch pushSettingNewDiscussionResponseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingNewDiscussionResponseSwitch == null) {
        break missingId;
      }

      id = R.id.push_setting_remind_in_advance_container_lnr;
      LinearLayout pushSettingRemindInAdvanceContainerLnr = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingRemindInAdvanceContainerLnr == null) {
        break missingId;
      }

      // Last required child; once it is found, no break remains and the return is reached.
      id = R.id.push_setting_remind_in_advance_edit_text;
      BbKitEditText pushSettingRemindInAdvanceEditText = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingRemindInAdvanceEditText == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new PushNotificationSettingAdditionalFragmentBinding((LinearLayout) rootView,
          pushRemindIntervalErrorMessage, pushSettingDiscussionEveryone, pushSettingDiscussionInstructorOnly,
          pushSettingDueDateContainerLnr, pushSettingDueReminderSwitch, pushSettingNewDiscussionContainerLnr,
          pushSettingNewDiscussionResponseSwitch, pushSettingRemindInAdvanceContainerLnr,
          pushSettingRemindInAdvanceEditText);
    }
    // Example: if only the due-reminder switch is absent, the first four lookups pass, id holds
    // R.id.push_setting_due_reminder_switch, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
