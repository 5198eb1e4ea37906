/*
 * Wraps the push notification settings layout in a holder with typed references to its root
 * LinearLayout and six required children: two AdditionalSettingsItemView rows, one BbKitTextView
 * and three BbKitSwitch toggles. Both inflate overloads lead into bind. bind looks up each child
 * by ID in a fixed order, then either builds the holder or throws, naming the first absent ID.
 * After that, views are read through the public final fields, so no lookup is repeated.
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
import com.melnofen.android.pushnotificationsetting.ui.custom.AdditionalSettingsItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Holds view references only and keeps no other state, so an instance stays meaningful as long as
 * the inflated tree it was bound to.
 */
public final class PushNotificationSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdditionalSettingsItemView pushNotificationSettingAdditionalReminder;

  @NonNull
  public final BbKitTextView pushNotificationSettingBtnGoToSettings;

  @NonNull
  public final BbKitSwitch pushNotificationSettingCourseMessagesSwitch;

  @NonNull
  public final BbKitSwitch pushNotificationSettingNewContentAndDiscussionSwitch;

  @NonNull
  public final AdditionalSettingsItemView pushNotificationSettingNewDiscussionResponse;

  @NonNull
  public final BbKitSwitch pushNotificationSettingNewGradesAndFeedbackSwitch;

  /**
   * Stores the references as given, with no checks; bind is the path that makes sure each one is
   * non-null before calling this.
   */
  public PushNotificationSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalSettingsItemView pushNotificationSettingAdditionalReminder,
      @NonNull BbKitTextView pushNotificationSettingBtnGoToSettings,
      @NonNull BbKitSwitch pushNotificationSettingCourseMessagesSwitch,
      @NonNull BbKitSwitch pushNotificationSettingNewContentAndDiscussionSwitch,
      @NonNull AdditionalSettingsItemView pushNotificationSettingNewDiscussionResponse,
      @NonNull BbKitSwitch pushNotificationSettingNewGradesAndFeedbackSwitch) {
    this.rootView = rootView;
    this.pushNotificationSettingAdditionalReminder = pushNotificationSettingAdditionalReminder;
    this.pushNotificationSettingBtnGoToSettings = pushNotificationSettingBtnGoToSettings;
    this.pushNotificationSettingCourseMessagesSwitch = pushNotificationSettingCourseMessagesSwitch;
    this.pushNotificationSettingNewContentAndDiscussionSwitch = pushNotificationSettingNewContentAndDiscussionSwitch;
    this.pushNotificationSettingNewDiscussionResponse = pushNotificationSettingNewDiscussionResponse;
    this.pushNotificationSettingNewGradesAndFeedbackSwitch = pushNotificationSettingNewGradesAndFeedbackSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to add.
   */
  @NonNull
  public static PushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching happens
    // through the explicit addView below. That way root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.push_notification_setting_layout, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root; any other type fails the cast at
   * construction, after every child has already been found.
   */
  @NonNull
  public static PushNotificationSettingLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still names the
      // view that was not found.
      id = R.id.push_notification_setting_additional_reminder;
      // findChildViewById searches beneath rootView and returns a generic result cast to the
      // declared local type. An ID that belongs to a different view class therefore throws
      // ClassCastException here instead of the missing-view error.
      AdditionalSettingsItemView pushNotificationSettingAdditionalReminder = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingAdditionalReminder == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_btn_go_to_settings;
      BbKitTextView pushNotificationSettingBtnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingBtnGoToSettings == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_course_messages_switch;
      BbKitSwitch pushNotificationSettingCourseMessagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingCourseMessagesSwitch == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_new_content_and_discussion_switch;
      BbKitSwitch pushNotificationSettingNewContentAndDiscussionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingNewContentAndDiscussionSwitch == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_new_discussion_response;
      AdditionalSettingsItemView pushNotificationSettingNewDiscussionResponse = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingNewDiscussionResponse == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_new_grades_and_feedback_switch;
      BbKitSwitch pushNotificationSettingNewGradesAndFeedbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingNewGradesAndFeedbackSwitch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the arguments follow the field order.
      return new PushNotificationSettingLayoutBinding((LinearLayout) rootView,
          pushNotificationSettingAdditionalReminder, pushNotificationSettingBtnGoToSettings,
          pushNotificationSettingCourseMessagesSwitch,
          pushNotificationSettingNewContentAndDiscussionSwitch,
          pushNotificationSettingNewDiscussionResponse,
          pushNotificationSettingNewGradesAndFeedbackSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, an
    // absent reminder row is reported by its push_notification_setting_additional_reminder entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
