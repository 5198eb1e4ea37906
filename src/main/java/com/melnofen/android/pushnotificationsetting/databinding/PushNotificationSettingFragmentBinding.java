/*
 * Gives typed access to the push-setting fragment layout, whose root is a ScrollView. That root is
 * both rootView and pushNotificationSettingContentContainer. bind finds the empty-page container,
 * the empty-page view, the go-to-settings button and the settings layout under the root. Any
 * absent one stops construction with an exception naming its resource. inflate loads the layout
 * and passes the root to bind, and the resulting fields are fixed after construction.
 */
package com.melnofen.android.pushnotificationsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.ui.custom.PushNotificationSettingLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;

public final class PushNotificationSettingFragmentBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; getRoot returns it.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The empty-page container, its view and the button are found by id, not assumed to be nested in
   * a particular way.
   */
  @NonNull
  public final RelativeLayout pushNotificationEmptyPageContainer;

  @NonNull
  public final BbKitEmptyPage pushNotificationEmptyPageView;

  @NonNull
  public final BbKitButton pushNotificationGoToSettingsBtn;

  /**
   * Same object as rootView: bind fills it by casting the root.
   */
  @NonNull
  public final ScrollView pushNotificationSettingContentContainer;

  /**
   * The custom settings layout, found by id under the root like the empty-page views.
   */
  @NonNull
  public final PushNotificationSettingLayout pushNotificationSettingLayout;

  /**
   * Stores the views unchecked; bind supplies them non-null and all from one tree.
   */
  public PushNotificationSettingFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout pushNotificationEmptyPageContainer,
      @NonNull BbKitEmptyPage pushNotificationEmptyPageView,
      @NonNull BbKitButton pushNotificationGoToSettingsBtn,
      @NonNull ScrollView pushNotificationSettingContentContainer,
      @NonNull PushNotificationSettingLayout pushNotificationSettingLayout) {
    this.rootView = rootView;
    this.pushNotificationEmptyPageContainer = pushNotificationEmptyPageContainer;
    this.pushNotificationEmptyPageView = pushNotificationEmptyPageView;
    this.pushNotificationGoToSettingsBtn = pushNotificationGoToSettingsBtn;
    this.pushNotificationSettingContentContainer = pushNotificationSettingContentContainer;
    this.pushNotificationSettingLayout = pushNotificationSettingLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching; the addView below
    // then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.push_notification_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationSettingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order written, so the first absent id stops bind, and ids after it are
      // never tried.
      id = R.id.push_notification_empty_page_container;
      RelativeLayout pushNotificationEmptyPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationEmptyPageContainer == null) {
        break missingId;
      }

      id = R.id.push_notification_empty_page_view;
      BbKitEmptyPage pushNotificationEmptyPageView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationEmptyPageView == null) {
        break missingId;
      }

      id = R.id.push_notification_go_to_settings_btn;
      BbKitButton pushNotificationGoToSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationGoToSettingsBtn == null) {
        break missingId;
      }

      // The cast sits between lookups but never triggers the break, because casting cannot yield
      // null. A non-ScrollView root throws ClassCastException here, before the settings layout is
      // checked.
      ScrollView pushNotificationSettingContentContainer = (ScrollView) rootView;

      // Last required lookup; only once it passes can the binding be constructed.
      id = R.id.push_notification_setting_layout;
      PushNotificationSettingLayout pushNotificationSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationSettingLayout == null) {
        break missingId;
      }

      return new PushNotificationSettingFragmentBinding((ScrollView) rootView,
          pushNotificationEmptyPageContainer, pushNotificationEmptyPageView, pushNotificationGoToSettingsBtn,
          pushNotificationSettingContentContainer, pushNotificationSettingLayout);
    }
    // Example: if only the button is missing, id holds R.id.push_notification_go_to_settings_btn,
    // and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
