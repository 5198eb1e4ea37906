/*
 * Backs the screen where a user edits how far in advance a due-date reminder fires and switches
 * that reminder on or off. The DueDateReminderSettings parcel is read from the launching intent,
 * cached in the inherited mSettings field, and returned in the result intent under the same key.
 * Input events from the interval field and the root view go to listener objects that hold this
 * activity. The presenter reports invalid values through setErrorMessageText and
 * setRemindIntervalValueErrorVisibility. Saves go through an async task that runs on a shared
 * single-thread executor and posts its callback back to the main thread.
 */
package com.melnofen.android.pushnotificationsetting.ui.due_date_reminder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingAsyncTask;
import com.melnofen.android.pushnotificationsetting.uinew.PushNotificationSettingsUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.math.BigInteger;

import unnamed.DueDateReminderSettingsPresenter;
import unnamed.DueDateReminderSettingsView;
import unnamed.EditorActionListener;
import unnamed.FocusChangeListener;
import unnamed.FragmentTextWatcher;
import unnamed.ImeBackKeyListener;
import unnamed.TouchDispatchListener;

/**
 * The base class drives the screen through the overridden hooks: layout, title, category, screen
 * tag, enable-switch id and result intent.
 */
public class DueDateReminderSettingsActivity extends BaseAdditionalSettingsActivity implements DueDateReminderSettingsView {


    /**
     * Holds the fully qualified class name of DueDateReminderSettings, and serves as the key for
     * both the incoming extra and the result extra.
     */
    public static final String PARAM_DUE_REMINDER_SETTINGS = DueDateReminderSettings.class.getName();

    /**
     * Found lazily on the first call to getContentLayout, not in onCreate.
     */
    public LinearLayout contentLayout;

    public BbKitEditText reminderIntervalInput;

    public BbKitTextView errorMessageView;

    @Override
    public void onCreate(Bundle bundle) {
        // The lookups below come after the base setup, and the setText call reaches getSettings,
        // so starting the activity without the settings extra throws at this point.
        super.onCreate(bundle);
        errorMessageView = (BbKitTextView) findViewById(R.id.push_notification_remind_interval_error_message);
        reminderIntervalInput = (BbKitEditText) findViewById(R.id.push_notification_setting_remind_in_advance_edit_text);
        reminderIntervalInput.setText(getSettings().getRemindInterval());
        // Each listener gets this activity, so edits, focus changes, the IME back key and editor
        // actions all report back here.
        reminderIntervalInput.addTextChangedListener(new FragmentTextWatcher(6, this));
        reminderIntervalInput.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        reminderIntervalInput.setKeyPreImeListener(new ImeBackKeyListener(this));
        reminderIntervalInput.setOnEditorActionListener(new EditorActionListener(1, this));
        // Touches anywhere on the root content view are handled as well, not only touches on the
        // input field.
        findViewById(android.R.id.content).setOnTouchListener(new TouchDispatchListener(5, this));
    }

    @Override
    public DueDateReminderSettingsPresenter createPresenter() {
        // mDataProvider is an inherited field, and the presenter later hands it to each save task
        // it creates.
        return new DueDateReminderSettingsPresenter(this, mDataProvider);
    }

    @Override
    public DueDateReminderSettings getSettings() {
        // The intent is read only once; after that the cached value is cast to the due-date type.
        if (mSettings == null) {
            mSettings = getIntent().getParcelableExtra(PARAM_DUE_REMINDER_SETTINGS);
            if (mSettings == null) {
                throw new IllegalArgumentException(PARAM_DUE_REMINDER_SETTINGS + " must not be null.");
            }
        }
        return (DueDateReminderSettings) mSettings;
    }

    /**
     * Accessor for the presenter of the given activity.
     */
    public static Presenter presenterOf(DueDateReminderSettingsActivity activity) {
        // Lets code outside the class reach the inherited mPresenter field, which has no public
        // getter here.
        return activity.mPresenter;
    }

    public static void startActivity(PushNotificationSettingFragment fragment, DueDateReminderSettings dueDateReminderSettings) {
        Intent data = new Intent(fragment.getActivity(), DueDateReminderSettingsActivity.class);
        data.putExtra(PARAM_DUE_REMINDER_SETTINGS, dueDateReminderSettings);
        // Started for a result with request code 9900, so the caller's result handling must check
        // for that same code.
        BaseAdditionalSettingsActivity.startActivity(fragment, data, 9900);
    }

    @Override
    public PushNotificationSettings.Category getCategory() {
        return PushNotificationSettings.Category.DUE_DATE_REMINDER;
    }

    @Override
    public String getScreenTag() {
        return "push_notifications_due_date_reminders";
    }

    @Override
    public String getReminderIntervalFromInput() {
        return reminderIntervalInput.getText().toString();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.push_notification_setting_additional_due_reminder_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.bbpush_notification_setting_additional_due_date_reminders_title;
    }

    @Override
    public void setRemindIntervalValueErrorVisibility(boolean visible) {
        // One flag drives three things. When it is true the message is shown, toolbar navigation
        // is disabled so the user cannot leave, and the field tint turns red. When it is false the
        // message is removed from layout, navigation is enabled again, and the tint returns to
        // dark grey.
        errorMessageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        getToolbar().getNavigationView().setEnabled(!visible);
        reminderIntervalInput.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, visible ? com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red : com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey)));
    }

    @Override
    public void setRemindIntervalInputFieldText(String remindInterval) {
        reminderIntervalInput.setText(remindInterval);
    }

    @Override
    public void setErrorMessageText(@StringRes int res) {
        // Setting the message always shows it as well, so callers never call the visibility method
        // separately for an error.
        errorMessageView.setText(res);
        setRemindIntervalValueErrorVisibility(true);
    }

    @Override
    public LinearLayout getContentLayout() {
        if (contentLayout == null) {
            contentLayout = (LinearLayout) findViewById(R.id.push_notification_setting_remind_in_advance_content_layout);
        }
        return contentLayout;
    }

    @Override
    public void onBackPressed() {
        // Focus is cleared before the base back handling runs, so the focus-change listener set in
        // onCreate fires first while the field still has focus.
        reminderIntervalInput.clearFocus();
        super.onBackPressed();
    }

    /**
     * Hides the keyboard, then reads the parsed interval from the presenter rather than the raw
     * text. Any other value starts a new save task. For example, 30 is sent as the string "30".
     */
    public final void saveReminderInterval() {
        KeyboardUtil.hideKeyboard(this, reminderIntervalInput);
        DueDateReminderSettingsPresenter presenter = (DueDateReminderSettingsPresenter) mPresenter;
        BigInteger interval = presenter.getRemindIntervalValue();
        // A zero interval is not saved; a pending save is cancelled before a new one starts
        if (!interval.equals(new BigInteger("0"))) {
            PushNotificationSettingAsyncTask currentTask = presenter.saveIntervalTask;
            if (currentTask != null && !currentTask.isCancelled()) {
                presenter.saveIntervalTask.cancel(true);
            }
            // The task is stored on the presenter so the next call can cancel it. Cancelling also
            // removes any result callback already queued for the main thread, so a stale save
            // never reports back.
            DueDateReminderSettingsPresenter.SaveDueDateReminderIntervalAsyncTask task = new DueDateReminderSettingsPresenter.SaveDueDateReminderIntervalAsyncTask(presenter.getDataProvider());
            task.presenter = presenter;
            presenter.saveIntervalTask = task;
            task.execute(new String[]{String.valueOf(interval)});
        }
    }

    @Override
    public int getEnableSwitchId() {
        return R.id.push_notification_setting_additional_due_reminder_switch;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch puts the saved interval back in the field. Unchecking it while an
        // error is showing only hides the error and saves nothing. Unchecking it with no error
        // asks the presenter to save.
        super.onCheckedChanged(buttonView, isChecked);
        if (isChecked) {
            reminderIntervalInput.setText(getSettings().getRemindInterval());
        } else if (errorMessageView.getVisibility() == View.VISIBLE) {
            setRemindIntervalValueErrorVisibility(false);
        } else {
            ((DueDateReminderSettingsPresenter) mPresenter).saveRemindInterval();
        }
    }

    @Override
    public Intent getResultIntentData(Intent resultIntent) {
        ((DueDateReminderSettingsPresenter) mPresenter).saveRemindInterval();
        return resultIntent.putExtra(PARAM_DUE_REMINDER_SETTINGS, getSettings());
    }

    @Override
    public void onResume() {
        super.onResume();
        // If notifications were turned off on the device while the screen was in the background, a
        // back press is dispatched so the screen closes on resume.
        if (PushNotificationSettingsUtil.isNotificationsDisabledOnDevice(this)) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
