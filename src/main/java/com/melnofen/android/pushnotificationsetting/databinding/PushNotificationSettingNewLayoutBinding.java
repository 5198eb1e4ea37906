/*
 * Binds the newer push settings layout, whose LinearLayout root holds fifteen required children:
 * three BbKitSwitch toggles, six BbKitTextView views, two BbKitTintImageView images, two
 * RelativeLayout containers and two nested LinearLayouts. Creation always goes through bind,
 * either directly or after one of the inflate overloads. bind checks the children one at a time in
 * a fixed order before building the holder. A missing child stops the scan at once and raises a
 * NullPointerException naming that child's resource entry; a child of the wrong view class
 * surfaces as a ClassCastException instead.
 */
package com.melnofen.android.pushnotificationsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * Each public field refers to a view inside the inflated tree; the holder adds no state of its
 * own.
 */
public final class PushNotificationSettingNewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView pushDiscussionResponseIv;

  @NonNull
  public final BbKitTintImageView pushDueResponseIv;

  @NonNull
  public final BbKitTextView pushSettingBottomGoToSettingsBtn;

  @NonNull
  public final BbKitTextView pushSettingDiscussionMainTv;

  @NonNull
  public final BbKitTextView pushSettingDiscussionSubTv;

  @NonNull
  public final BbKitSwitch pushSettingDiscussionSwitch;

  @NonNull
  public final RelativeLayout pushSettingDueDateContainerRyl;

  @NonNull
  public final BbKitTextView pushSettingDueMainTv;

  @NonNull
  public final BbKitTextView pushSettingDueSubTv;

  /**
   * pushSettingEmptyPageContainer and pushSettingLayout are LinearLayouts found beneath rootView,
   * so neither of them is the root itself even though all three share the type.
   */
  @NonNull
  public final LinearLayout pushSettingEmptyPageContainer;

  /**
   * There are two go-to-settings buttons, this one and pushSettingBottomGoToSettingsBtn. Each has
   * its own ID and field, so a listener set on one does not reach the other.
   */
  @NonNull
  public final BbKitTextView pushSettingGoToSettingsBtn;

  @NonNull
  public final BbKitSwitch pushSettingGradeFeedbackSwitch;

  @NonNull
  public final LinearLayout pushSettingLayout;

  @NonNull
  public final RelativeLayout pushSettingNewDiscussionContainerRyl;

  @NonNull
  public final BbKitSwitch pushSettingNewMessagesSwitch;

  /**
   * Parameter order mirrors the field declarations, which are sorted by ID name, and bind passes
   * its locals in this same order. Adding a view therefore means updating the fields, this
   * constructor and bind together.
   */
  public PushNotificationSettingNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTintImageView pushDiscussionResponseIv,
      @NonNull BbKitTintImageView pushDueResponseIv,
      @NonNull BbKitTextView pushSettingBottomGoToSettingsBtn,
      @NonNull BbKitTextView pushSettingDiscussionMainTv,
      @NonNull BbKitTextView pushSettingDiscussionSubTv,
      @NonNull BbKitSwitch pushSettingDiscussionSwitch,
      @NonNull RelativeLayout pushSettingDueDateContainerRyl,
      @NonNull BbKitTextView pushSettingDueMainTv, @NonNull BbKitTextView pushSettingDueSubTv,
      @NonNull LinearLayout pushSettingEmptyPageContainer,
      @NonNull BbKitTextView pushSettingGoToSettingsBtn,
      @NonNull BbKitSwitch pushSettingGradeFeedbackSwitch, @NonNull LinearLayout pushSettingLayout,
      @NonNull RelativeLayout pushSettingNewDiscussionContainerRyl,
      @NonNull BbKitSwitch pushSettingNewMessagesSwitch) {
    this.rootView = rootView;
    this.pushDiscussionResponseIv = pushDiscussionResponseIv;
    this.pushDueResponseIv = pushDueResponseIv;
    this.pushSettingBottomGoToSettingsBtn = pushSettingBottomGoToSettingsBtn;
    this.pushSettingDiscussionMainTv = pushSettingDiscussionMainTv;
    this.pushSettingDiscussionSubTv = pushSettingDiscussionSubTv;
    this.pushSettingDiscussionSwitch = pushSettingDiscussionSwitch;
    this.pushSettingDueDateContainerRyl = pushSettingDueDateContainerRyl;
    this.pushSettingDueMainTv = pushSettingDueMainTv;
    this.pushSettingDueSubTv = pushSettingDueSubTv;
    this.pushSettingEmptyPageContainer = pushSettingEmptyPageContainer;
    this.pushSettingGoToSettingsBtn = pushSettingGoToSettingsBtn;
    this.pushSettingGradeFeedbackSwitch = pushSettingGradeFeedbackSwitch;
    this.pushSettingLayout = pushSettingLayout;
    this.pushSettingNewDiscussionContainerRyl = pushSettingNewDiscussionContainerRyl;
    this.pushSettingNewMessagesSwitch = pushSettingNewMessagesSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached root with no parent-supplied layout params, left for the caller to attach.
   */
  @NonNull
  public static PushNotificationSettingNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationSettingNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view. With true, inflate would
    // return parent, and bind would then search the container instead.
    View root = inflater.inflate(R.layout.push_notification_setting_new_layout, parent, false);
    // attachToParent true with a null parent throws at addView, so that combination needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With fifteen lookups, a layout change that drops any ID fails here at runtime. The message
   * names only the first gap, so restoring that ID may reveal the next missing one.
   */
  @NonNull
  public static PushNotificationSettingNewLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report which view failed.
      // For example, if both image views are absent, the scan breaks at
      // push_discussion_response_iv and the second one is never checked.
      id = R.id.push_discussion_response_iv;
      BbKitTintImageView pushDiscussionResponseIv = ViewBindings.findChildViewById(rootView, id);
      if (pushDiscussionResponseIv == null) {
        break missingId;
      }

      id = R.id.push_due_response_iv;
      BbKitTintImageView pushDueResponseIv = ViewBindings.findChildViewById(rootView, id);
      if (pushDueResponseIv == null) {
        break missingId;
      }

      id = R.id.push_setting_bottom_go_to_settings_btn;
      BbKitTextView pushSettingBottomGoToSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingBottomGoToSettingsBtn == null) {
        break missingId;
      }

      id = R.id.push_setting_discussion_main_tv;
      BbKitTextView pushSettingDiscussionMainTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDiscussionMainTv == null) {
        break missingId;
      }

      id = R.id.push_setting_discussion_sub_tv;
      BbKitTextView pushSettingDiscussionSubTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDiscussionSubTv == null) {
        break missingId;
      }

      id = R.id.push_setting_discussion_switch;
      BbKitSwitch pushSettingDiscussionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDiscussionSwitch == null) {
        break missingId;
      }

      id = R.id.push_setting_due_date_container_ryl;
      // The local's declared type decides the cast applied to the generic result. A view with this
      // ID that is not a RelativeLayout throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout pushSettingDueDateContainerRyl = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDueDateContainerRyl == null) {
        break missingId;
      }

      id = R.id.push_setting_due_main_tv;
      BbKitTextView pushSettingDueMainTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDueMainTv == null) {
        break missingId;
      }

      id = R.id.push_setting_due_sub_tv;
      BbKitTextView pushSettingDueSubTv = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDueSubTv == null) {
        break missingId;
      }

      id = R.id.push_setting_empty_page_container;
      LinearLayout pushSettingEmptyPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingEmptyPageContainer == null) {
        break missingId;
      }

      id = R.id.push_setting_go_to_settings_btn;
      BbKitTextView pushSettingGoToSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingGoToSettingsBtn == null) {
        break missingId;
      }

      id = R.id.push_setting_grade_feedback_switch;
      BbKitSwitch pushSettingGradeFeedbackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingGradeFeedbackSwitch == null) {
        break missingId;
      }

      id = R.id.push_setting_layout;
      LinearLayout pushSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingLayout == null) {
        break missingId;
      }

      id = R.id.push_setting_new_discussion_container_ryl;
      RelativeLayout pushSettingNewDiscussionContainerRyl = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingNewDiscussionContainerRyl == null) {
        break missingId;
      }

      id = R.id.push_setting_new_messages_switch;
      BbKitSwitch pushSettingNewMessagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingNewMessagesSwitch == null) {
        break missingId;
      }

      // Reached only after all fifteen children resolved; the cast of rootView to LinearLayout is
      // the only check made on the root itself.
      return new PushNotificationSettingNewLayoutBinding((LinearLayout) rootView,
          pushDiscussionResponseIv, pushDueResponseIv, pushSettingBottomGoToSettingsBtn,
          pushSettingDiscussionMainTv, pushSettingDiscussionSubTv, pushSettingDiscussionSwitch,
          pushSettingDueDateContainerRyl, pushSettingDueMainTv, pushSettingDueSubTv,
          pushSettingEmptyPageContainer, pushSettingGoToSettingsBtn, pushSettingGradeFeedbackSwitch,
          pushSettingLayout, pushSettingNewDiscussionContainerRyl, pushSettingNewMessagesSwitch);
    }
    // getResourceName expands id to its package:type/entry string; for example, a missing
    // new-messages switch is reported by its push_setting_new_messages_switch entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
