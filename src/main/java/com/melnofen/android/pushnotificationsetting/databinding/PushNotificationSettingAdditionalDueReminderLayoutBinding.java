/*
 * Gives typed access to the views of the additional due-reminder layout. Either inflate method
 * loads the layout resource and passes the root to bind. bind finds the error message, the switch,
 * the content layout and the edit text under that root, then builds the binding. The root must be
 * a LinearLayout, and it fills both rootView and pushNotificationSettingRoot, so those two fields
 * hold the same object. After construction the binding is read-only: callers use the public final
 * fields or getRoot.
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
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class PushNotificationSettingAdditionalDueReminderLayoutBinding implements ViewBinding {
  /**
   * Always the view that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id under the root, like the switch, content layout and edit text below it.
   */
  @NonNull
  public final BbKitTextView pushNotificationRemindIntervalErrorMessage;

  @NonNull
  public final BbKitSwitch pushNotificationSettingAdditionalDueReminderSwitch;

  @NonNull
  public final LinearLayout pushNotificationSettingRemindInAdvanceContentLayout;

  @NonNull
  public final BbKitEditText pushNotificationSettingRemindInAdvanceEditText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout pushNotificationSettingRoot;

  /**
   * Stores each view as given, with no checks of its own; bind is the path that ensures none of
   * them is null.
   */
  public PushNotificationSettingAdditionalDueReminderLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull BbKitTextView pushNotificationRemindIntervalErrorMessage,
      @NonNull BbKitSwitch pushNotificationSettingAdditionalDueReminderSwitch,
      @NonNull LinearLayout pushNotificationSettingRemindInAdvanceContentLayout,
      @NonNull BbKitEditText pushNotificationSettingRemindInAdvanceEditText,
      @NonNull LinearLayout pushNotificationSettingRoot) {
    this.rootView = rootView;
    this.pushNotificationRemindIntervalErrorMessage = pushNotificationRemindIntervalErrorMessage;
    this.pushNotificationSettingAdditionalDueReminderSwitch = pushNotificationSettingAdditionalDueReminderSwitch;
    this.pushNotificationSettingRemindInAdvanceContentLayout = pushNotificationSettingRemindInAdvanceContentLayout;
    this.pushNotificationSettingRemindInAdvanceEditText = pushNotificationSettingRemindInAdvanceEditText;
    this.pushNotificationSettingRoot = pushNotificationSettingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static PushNotificationSettingAdditionalDueReminderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingAdditionalDueReminderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.push_notification_setting_additional_due_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingAdditionalDueReminderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break missingId skips the return and goes to the throw after the block, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.push_notification_remind_interval_error_message;
      BbKitTextView pushNotificationRemindIntervalErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationRemindIntervalErrorMessage == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_additional_due_reminder_switch;
      BbKitSwitch pushNotificationSettingAdditionalDueReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingAdditionalDueReminderSwitch == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_remind_in_advance_content_layout;
      LinearLayout pushNotificationSettingRemindInAdvanceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingRemindInAdvanceContentLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_remind_in_advance_edit_text;
      BbKitEditText pushNotificationSettingRemindInAdvanceEditText = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingRemindInAdvanceEditText == null) {
        break missingId;
      }

      // The root's own id is not looked up; the root itself is reused, and a root of any other
      // type fails this cast with ClassCastException.
      LinearLayout pushNotificationSettingRoot = (LinearLayout) rootView;

      return new PushNotificationSettingAdditionalDueReminderLayoutBinding((LinearLayout) rootView,
          pushNotificationRemindIntervalErrorMessage, pushNotificationSettingAdditionalDueReminderSwitch,
          pushNotificationSettingRemindInAdvanceContentLayout, pushNotificationSettingRemindInAdvanceEditText,
          pushNotificationSettingRoot);
    }
    // Example: if the switch lookup returns null, id still equals
    // R.id.push_notification_setting_additional_due_reminder_switch, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
