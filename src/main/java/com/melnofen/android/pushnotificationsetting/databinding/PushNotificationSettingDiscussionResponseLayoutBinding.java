/*
 * Gives typed access to the new-discussion response layout, whose root is a LinearLayout. inflate
 * loads the layout and passes the root to bind. bind finds the options layout and the response
 * switch under the root, then reuses the root itself for both rootView and
 * pushNotificationSettingRoot. The fields are final and are set once, by the constructor.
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
import com.melnofen.android.pushnotificationsetting.ui.custom.NewDiscussionResponseOptionsLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

public final class PushNotificationSettingDiscussionResponseLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom options view; bind requires it to be present before checking the switch.
   */
  @NonNull
  public final NewDiscussionResponseOptionsLayout pushNotificationSettingNewDiscussionOptions;

  @NonNull
  public final BbKitSwitch pushNotificationSettingNewDiscussionResponseSwitch;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout pushNotificationSettingRoot;

  /**
   * Does no checks of its own; bind is the path that guarantees all three views exist.
   */
  public PushNotificationSettingDiscussionResponseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewDiscussionResponseOptionsLayout pushNotificationSettingNewDiscussionOptions,
      @NonNull BbKitSwitch pushNotificationSettingNewDiscussionResponseSwitch,
      @NonNull LinearLayout pushNotificationSettingRoot) {
    this.rootView = rootView;
    this.pushNotificationSettingNewDiscussionOptions = pushNotificationSettingNewDiscussionOptions;
    this.pushNotificationSettingNewDiscussionResponseSwitch = pushNotificationSettingNewDiscussionResponseSwitch;
    this.pushNotificationSettingRoot = pushNotificationSettingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingDiscussionResponseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingDiscussionResponseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params, but false stops it from attaching; addView
    // below does that when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.push_notification_setting_discussion_response_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingDiscussionResponseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Leaving through break skips the return, and the throw after the block reports whatever id
    // was last assigned.
    missingId: {
      id = R.id.push_notification_setting_new_discussion_options;
      NewDiscussionResponseOptionsLayout pushNotificationSettingNewDiscussionOptions = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingNewDiscussionOptions == null) {
        break missingId;
      }

      // Checked only after the options layout is found, so if both are absent, the options id is
      // the one reported.
      id = R.id.push_notification_setting_new_discussion_response_switch;
      BbKitSwitch pushNotificationSettingNewDiscussionResponseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingNewDiscussionResponseSwitch == null) {
        break missingId;
      }

      // No lookup for the root's own id; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout pushNotificationSettingRoot = (LinearLayout) rootView;

      return new PushNotificationSettingDiscussionResponseLayoutBinding((LinearLayout) rootView,
          pushNotificationSettingNewDiscussionOptions, pushNotificationSettingNewDiscussionResponseSwitch,
          pushNotificationSettingRoot);
    }
    // Example: if the switch is missing, id holds
    // R.id.push_notification_setting_new_discussion_response_switch, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
