/*
 * Binds the check-mark layout, whose whole content is one BbKitTintImageView acting as the root.
 * There are no child lookups: inflate loads the layout and bind only casts that root.
 */
package com.melnofen.android.pushnotificationsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class PushNotificationSettingCheckMarkBinding implements ViewBinding {
  @NonNull
  public final BbKitTintImageView rootView;

  public PushNotificationSettingCheckMarkBinding(@NonNull BbKitTintImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BbKitTintImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingCheckMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingCheckMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.push_notification_setting_check_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingCheckMarkBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and be stored, failing only later
    // at use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new PushNotificationSettingCheckMarkBinding((BbKitTintImageView) rootView);
  }
}
