/*
 * Binds the discussion-response options layout: a LinearLayout root with two
 * NewDiscussionResponseOptionView children, one for everyone and one for instructor only. Both
 * inflate overloads inflate the layout resource and pass the root to bind. bind finds both
 * children by ID or throws, naming whichever was absent first.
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
import com.melnofen.android.pushnotificationsetting.ui.custom.NewDiscussionResponseOptionView;

public final class PushNotificationSettingNewDiscussionOptionsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NewDiscussionResponseOptionView pushNotificationSettingForEveryone;

  @NonNull
  public final NewDiscussionResponseOptionView pushNotificationSettingForInstructorOnly;

  /**
   * Keeps the two option views as passed; bind is what checks that both exist.
   */
  public PushNotificationSettingNewDiscussionOptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewDiscussionResponseOptionView pushNotificationSettingForEveryone,
      @NonNull NewDiscussionResponseOptionView pushNotificationSettingForInstructorOnly) {
    this.rootView = rootView;
    this.pushNotificationSettingForEveryone = pushNotificationSettingForEveryone;
    this.pushNotificationSettingForInstructorOnly = pushNotificationSettingForInstructorOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingNewDiscussionOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The resource is inflated unattached, then added with addView only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static PushNotificationSettingNewDiscussionOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_notification_setting_new_discussion_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingNewDiscussionOptionsLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Lookups run everyone first, then instructor only. If both are absent, the message names
    // push_notification_setting_for_everyone, because the first break exits before the second id
    // is assigned.
    missingId: {
      id = R.id.push_notification_setting_for_everyone;
      NewDiscussionResponseOptionView pushNotificationSettingForEveryone = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingForEveryone == null) {
        break missingId;
      }

      id = R.id.push_notification_setting_for_instructor_only;
      NewDiscussionResponseOptionView pushNotificationSettingForInstructorOnly = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingForInstructorOnly == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding another view type whose
      // children happen to match still throws ClassCastException here.
      return new PushNotificationSettingNewDiscussionOptionsLayoutBinding((LinearLayout) rootView,
          pushNotificationSettingForEveryone, pushNotificationSettingForInstructorOnly);
    }
    // id holds the failing lookup's resource ID, rendered by getResourceName as its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
