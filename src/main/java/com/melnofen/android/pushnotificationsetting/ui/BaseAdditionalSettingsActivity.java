/*
 * Base screen for one additional push notification category, with an enable switch that shows or
 * hides the category's content and saves the new state in the background. onCreate picks the
 * settings item, from the saved state if there is one and otherwise from getSettings, then
 * inflates the subclass layout and wires the toolbar and switch. Each switch change cancels any
 * save task still running and starts a new one with the new value. Going back copies the switch
 * state into getSettings and returns RESULT_OK with the intent the subclass builds. Subclasses
 * supply the layout, switch id, title, settings item, category, content layout and result
 * packaging.
 */
package com.melnofen.android.pushnotificationsetting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.activity.BbBaseActivity;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem;
import com.melnofen.android.pushnotificationsetting.uinew.PushNotificationSettingsUtil;
import com.melnofen.android.pushnotificationsetting.util.SaveAdditionalSettingsEnabledStateTask;

import unnamed.ToolbarInteractionListener3;

public abstract class BaseAdditionalSettingsActivity extends BbBaseActivity implements CompoundButton.OnCheckedChangeListener {

  public BbToolbar bbToolbar;
  protected PushNotificationSettingsItem mSettings;
  public static final String KEY_PUSH_NOTIFICATION_SETTINGS_ITEM = "PushNotificationSettingsItem";
  public CompoundButton mEnableSwitch;

  public SaveAdditionalSettingsEnabledStateTask saveEnabledStateTask;
  protected PushNotificationSettingDataProvider mDataProvider;

  /**
   * Copies component_id and component_name from the fragment's arguments into the intent, then
   * starts it from the fragment's host activity with the given request code. requireArguments
   * throws IllegalStateException if the fragment has no arguments.
   */
  public static void startActivity(PushNotificationSettingFragment fragment, Intent intent,
      int requestCode) {
    BaseBundle bundle = fragment.requireArguments();
    intent.putExtra("component_id", bundle.getString("component_id"));
    intent.putExtra("component_name", bundle.getString("component_name"));
    start(fragment.getAppCompatActivity(), intent, requestCode);
  }

  @Override
  public String getBbComponentName() {
    return "push_notification_setting";
  }

  @Override
  @Nullable
  public BbToolbar getToolbar() {
    return bbToolbar;
  }

  public abstract @LayoutRes
  int getLayoutResId();

  public abstract @IdRes
  int getEnableSwitchId();

  public abstract @StringRes
  int getTitleResId();

  public abstract PushNotificationSettingsItem getSettings();

  public abstract Intent getResultIntentData(Intent intent);

  public abstract PushNotificationSettings.Category getCategory();

  public abstract LinearLayout getContentLayout();

  @Override
  public void onBackPressed() {
    PushNotificationSettingsItem item = getSettings();
    // The switch state is written into the item before the result intent is built, so the caller
    // gets the latest toggle even if a save task has not finished.
    item.setEnabled(mEnableSwitch.isChecked());

    Intent intent = getResultIntentData(new Intent());
    setResult(Activity.RESULT_OK, intent);
    super.onBackPressed();
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // INVISIBLE keeps the content's space in the layout, so hiding it does not move the views
    // around it.
    if (isChecked) {
      getContentLayout().setVisibility(View.VISIBLE);
    } else {
      getContentLayout().setVisibility(View.INVISIBLE);
    }
    // Only the newest toggle should be saved, so a task still running is cancelled with
    // interruption before a new task is started for isChecked.
    if (null != saveEnabledStateTask && !saveEnabledStateTask.isCancelled()) {
      saveEnabledStateTask.cancel(true);
    }
    saveEnabledStateTask = new SaveAdditionalSettingsEnabledStateTask(getCategory(), mDataProvider,
        mSettings, this);
    saveEnabledStateTask.execute(isChecked);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A saved item takes precedence over getSettings, so state shown before recreation is
    // restored.
    if (savedInstanceState != null) {
      mSettings = savedInstanceState.getParcelable(KEY_PUSH_NOTIFICATION_SETTINGS_ITEM);
    } else {
      mSettings = getSettings();
    }
    mDataProvider = PushNotificationSettingsUtil.getDataProvider(this);
    super.onCreate(savedInstanceState);
    CommonUtil.enableEdgeToEdge(this);
    setContentView(getLayoutResId());
    CommonUtil.setWindowInset(findViewById(R.id.push_notification_setting_root));
    bbToolbar = findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
    bbToolbar.setNavIconStyle(Component.Mode.PUSHED);
    bbToolbar.addToolbarInteractionListener(
        new ToolbarInteractionListener3(this));
    setTitle(getTitleResId());
    mEnableSwitch = findViewById(getEnableSwitchId());
    // The checked state is set before the listener is registered, so setting the initial value
    // does not start a save task.
    mEnableSwitch.setChecked(mSettings.isEnabled());
    mEnableSwitch.setOnCheckedChangeListener(this);
    // The content's first visibility follows the stored state, in the same way onCheckedChanged
    // sets it for later toggles.
    boolean isEnable = mSettings.isEnabled();
    if (isEnable) {
      getContentLayout().setVisibility(View.VISIBLE);
    } else {
      getContentLayout().setVisibility(View.INVISIBLE);
    }
    // The presenter is attached only after every view it may touch has been bound.
    mPresenter.onAttach(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores the subclass's current item under the key that onCreate reads back.
    outState.putParcelable(KEY_PUSH_NOTIFICATION_SETTINGS_ITEM, getSettings());
    super.onSaveInstanceState(outState);
  }

  public void showError(Throwable throwable) {
    PushNotificationSettingsUtil.showError(this, this, throwable);
  }
}
