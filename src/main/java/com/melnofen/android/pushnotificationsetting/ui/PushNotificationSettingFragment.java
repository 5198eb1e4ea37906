/*
 * Top-level push notification settings screen, acting as the view for a presenter that holds the
 * PushNotificationSettings. On each resume it checks whether notifications are turned off on the
 * device. If they are, it shows an empty page with a button to device settings and cancels the
 * presenter's pending tasks. Otherwise it starts loading settings, or reloads them when it is
 * leaving the empty page. Detail screens are started for result with fixed request codes, and
 * their returned settings replace the matching part of the presenter's settings before the layout
 * is redrawn. The loading flag and settings go into the instance state and are restored in
 * onViewCreated before the layout gets its initial values.
 */
package com.melnofen.android.pushnotificationsetting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.custom.PushNotificationSettingLayout;
import com.melnofen.android.pushnotificationsetting.ui.discussion_response.DiscussionResponseSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;
import com.melnofen.android.pushnotificationsetting.uinew.PushNotificationSettingsUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;

import unnamed.ClickDispatcher;
import unnamed.PushNotificationSettingView;
import unnamed.PushNotificationSettingsPresenter;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PushNotificationSettingFragment extends ComponentFragment implements
    PushNotificationSettingView {

  /**
   * Request codes tell onActivityResult which detail screen returned, so the two values must
   * differ.
   */
  public final static int DUE_SETTINGS_REQUEST_CODE = 9900;
  public final static int DISCUSSION_RESPONSE_SETTINGS_REQUEST_CODE = 4400;
  public static final String KEY_PUSH_NOTIFICATION_SETTINGS = "PushNotificationSettings";
  public static final String KEY_INITIATED_LOADING = "InitiatedLoading";

  public PushNotificationSettingLayout settingLayout;

  /**
   * Set when the first load starts, so later resumes do not load again. It is saved and restored
   * across recreation.
   */
  public boolean initiatedLoading;

  public RelativeLayout emptyPageContainer;

  @Override
  public PushNotificationSettingsPresenter createPresenter() {
    return new PushNotificationSettingsPresenter(this,
        (PushNotificationSettingDataProvider) getDataProvider());
  }

  @Override
  public String getScreenTag() {
    return "push_notifications";
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK is handled. A cancelled result, an unknown code or a missing extra leaves the
    // settings unchanged.
    if (resultCode == Activity.RESULT_OK ) {
      switch (requestCode) {
        case DUE_SETTINGS_REQUEST_CODE:
          // Only the due date part of the presenter's settings is replaced, but the whole layout
          // is redrawn from the merged object.
          if (data != null && data.getParcelableExtra(
              DueDateReminderSettingsActivity.PARAM_DUE_REMINDER_SETTINGS) != null) {
            DueDateReminderSettings resultSettings = data.getParcelableExtra(DueDateReminderSettingsActivity.PARAM_DUE_REMINDER_SETTINGS);
            ((PushNotificationSettingsPresenter)mPresenter).settings.setDueDateReminderSettings(resultSettings);
            updateContentView(((PushNotificationSettingsPresenter)mPresenter).settings);
          }
          break;
        case DISCUSSION_RESPONSE_SETTINGS_REQUEST_CODE:
          if (data != null && data.getParcelableExtra(
              DiscussionResponseSettingsActivity.PARAM_DISCUSSION_RESPONSE_SETTINGS) != null) {
            DiscussionResponseSettings resultSettings = data.getParcelableExtra(DiscussionResponseSettingsActivity.PARAM_DISCUSSION_RESPONSE_SETTINGS);
            ((PushNotificationSettingsPresenter)mPresenter).settings.setDiscussionResponseSettings(resultSettings);
            updateContentView(((PushNotificationSettingsPresenter)mPresenter).settings);
          }
          break;
      }
    }
  }


  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.push_notification_setting_fragment, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so coming back from device settings checks the device state
    // again.
    if (PushNotificationSettingsUtil.isNotificationsDisabledOnDevice(getActivity())) {
      emptyPageContainer.setVisibility(View.VISIBLE);
      settingLayout.setVisibility(View.GONE);
      if (mBbKitLoadingHelper != null) {
        mBbKitLoadingHelper.dismissOfflineMsgBar();
      }
      ((PushNotificationSettingsPresenter)mPresenter).cancelAllSuspendingTasks();
    } else {
      // Leaving the empty page always reloads, whatever initiatedLoading says, because pending
      // tasks were cancelled while the page was shown.
      if (emptyPageContainer.getVisibility() == View.VISIBLE) {
        emptyPageContainer.setVisibility(View.GONE);
        ((PushNotificationSettingsPresenter)mPresenter).loadPushNotificationSettings();
      } else {
        if (!initiatedLoading) {
          initiatedLoading = true;
          ((PushNotificationSettingsPresenter)mPresenter).loadPushNotificationSettings();
        }
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(KEY_INITIATED_LOADING, initiatedLoading);
    outState.putParcelable(KEY_PUSH_NOTIFICATION_SETTINGS, ((PushNotificationSettingsPresenter) mPresenter).settings);

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle(view.getContext().getString(R.string.bbpush_notification_setting_title));

    // Restored settings are put into the presenter before setInitialValues, so the layout is
    // filled from them and not from an empty presenter.
    if (savedInstanceState != null) {
      initiatedLoading = savedInstanceState.getBoolean(KEY_INITIATED_LOADING);
      PushNotificationSettings settings = savedInstanceState.getParcelable(KEY_PUSH_NOTIFICATION_SETTINGS);
      ((PushNotificationSettingsPresenter) mPresenter).settings = settings;
    }

    emptyPageContainer = view.findViewById(R.id.push_notification_empty_page_container);
    BbKitEmptyPage emptyPage = view.findViewById(R.id.push_notification_empty_page_view);
    emptyPage.setIllustration(getResources().getDrawable(R.drawable.push_notification_setting_disabled_empty_view_image));
    emptyPage.setTitle(getString(R.string.bbpush_notification_setting_empty_view_title));
    emptyPage.setSubtitle(getString(R.string.bbpush_notification_setting_empty_view_desc));
    view.findViewById(R.id.push_notification_go_to_settings_btn).setOnClickListener(new ClickDispatcher(
        11, this));

    settingLayout = view.findViewById(R.id.push_notification_setting_layout);
    // The presenter must implement ContentViewInteractionListener, or this cast throws
    // ClassCastException.
    settingLayout.setContentViewInteractionListener((PushNotificationSettingLayout.ContentViewInteractionListener) mPresenter);
    settingLayout.setInitialValues(((PushNotificationSettingsPresenter)mPresenter).settings);
  }

  @Override
  public void updateContentView(PushNotificationSettings settings) {
    // Presenter callbacks can arrive after the fragment has left its activity. Such updates are
    // dropped instead of touching views that are gone.
    if(!isViewDestroyed() && settingLayout != null) {
      settingLayout.updateAllViews(settings);
    }
  }


  @Override
  public void updateCheckedState(PushNotificationSettings.Category category, PushNotificationSettings settings) {
    if (!isViewDestroyed() && settingLayout != null) {
      settingLayout.setCheckedState(category, settings);
    }
  }

  /**
   * Called when the empty page's button is clicked, through the dispatcher set in onViewCreated.
   */
  @Override
  public void goToSettings() {
    PushNotificationSettingsUtil.goToDeviceNotificationSettings(getActivity());
  }

  @Override
  public void showError(Throwable throwable) {
    if (isViewDestroyed()) {
      return;
    }
    PushNotificationSettingsUtil.showError(getActivity(), this, throwable);
  }

  /**
   * Detail screens are opened only while the fragment is still attached, since starting one needs
   * the fragment's arguments and host activity.
   */
  @Override
  public void showNewDiscussionResponseSettingsScreen(DiscussionResponseSettings newDiscussionResponseSettings) {
    if (isViewDestroyed()) {
      return;
    }
    DiscussionResponseSettingsActivity.startActivity(this, newDiscussionResponseSettings);
  }

  @Override
  public void showDueDateReminderSettingsScreen(DueDateReminderSettings dueDateReminderSettings) {
    if (isViewDestroyed()) {
      return;
    }
    DueDateReminderSettingsActivity.startActivity(this, dueDateReminderSettings);
  }

  /**
   * True once the fragment is not added or is detached. It does not check whether the view exists,
   * so callers also check settingLayout for null.
   */
  public boolean isViewDestroyed() {
    return !isAdded() || isDetached();
  }

}
