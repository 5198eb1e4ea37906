/*
 * onCreateView inflates the binding, onViewCreated reads the from argument into isDueDate, hides
 * the other section and attaches the listeners, and each onResume asks the presenter to load the
 * settings. The presenter answers through updateAllViews or updateCheckedState, which both end in
 * bindSettings on the UI thread. Switch changes, discussion choices and the interval go back out
 * through the presenter's update methods.
 */
package com.melnofen.android.pushnotificationsetting.uinew;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.DueDateReminderSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.databinding.PushNotificationSettingAdditionalFragmentBinding;

/**
 * Second-level push setting screen opened from PushSettingFragment. The "from" parameter picks
 * the part shown: PushSettingFragment.KEY_NEW_DISCUSSION shows the discussion response switch
 * with the everyone / instructor-only choice, PushSettingFragment.KEY_DUE_DATE shows the due date
 * reminder switch with the days-in-advance field. Changes are saved through PushSettingPresenter.
 */
public class PushSettingAdditionalFragment extends ComponentFragment<PushSettingPresenter> implements PushSettingViewer,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Argument key read in onViewCreated; only the value PushSettingFragment.KEY_DUE_DATE selects
     * the due date section, while any other value or no arguments select the discussion section.
     */
    public static final String KEY_FROM = "from";

    /**
     * Null until onCreateView runs, which is why bindSettings checks it.
     */
    public PushNotificationSettingAdditionalFragmentBinding binding;

    /**
     * False until onViewCreated sets it; it also chooses the screen tag and the title.
     */
    public boolean isDueDate;

    @Override
    public PushSettingPresenter createPresenter() {
        // The data provider must be a PushSettingDataProvider, or the cast throws
        // ClassCastException.
        return new PushSettingPresenter(this, (PushSettingDataProvider) getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return isDueDate ? "push_notifications_due_date_reminders" : "push_notifications_discussion_responses";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PushNotificationSettingAdditionalFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Calling equals on the constant copes with a missing key: getString returns null and
        // isDueDate becomes false.
        isDueDate = arguments != null && PushSettingFragment.KEY_DUE_DATE.equals(arguments.getString(KEY_FROM));

        binding.pushSettingNewDiscussionContainerLnr.setVisibility(isDueDate ? View.GONE : View.VISIBLE);
        binding.pushSettingDueDateContainerLnr.setVisibility(isDueDate ? View.VISIBLE : View.GONE);
        binding.pushRemindIntervalErrorMessage.setVisibility(View.GONE);
        setTitle(getString(isDueDate ? R.string.bbpush_notification_setting_additional_due_date_reminders_title
                : R.string.bbpush_notification_setting_new_discussion_responses_title));

        binding.pushSettingNewDiscussionResponseSwitch.setOnCheckedChangeListener(this);
        binding.pushSettingDueReminderSwitch.setOnCheckedChangeListener(this);
        binding.pushSettingDiscussionEveryone.setOnClickListener(this);
        binding.pushSettingDiscussionInstructorOnly.setOnClickListener(this);
        binding.pushSettingRemindInAdvanceEditText.setOnEditorActionListener(this);
        binding.pushSettingRemindInAdvanceEditText.setOnFocusChangeListener(this);
        showBottomBarMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the screen shows the stored values after returning; the
        // result arrives through updateAllViews.
        mPresenter.loadPushNotificationSettings();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change the user made is saved; states set from the loaded settings are not.
        if (!buttonView.isPressed()) {
            return;
        }
        // Ids are compared so one listener serves both switches; a view with any other id is
        // ignored.
        if (buttonView.getId() == binding.pushSettingNewDiscussionResponseSwitch.getId()) {
            mPresenter.updatePushCategorySwitch(PushNotificationSettings.Category.DISCUSSION_RESPONSE, isChecked);
        } else if (buttonView.getId() == binding.pushSettingDueReminderSwitch.getId()) {
            mPresenter.updatePushCategorySwitch(PushNotificationSettings.Category.DUE_DATE_REMINDER, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // The selection is drawn at once, before the presenter saves it: Everyone passes false and
        // Instructor only passes true.
        if (v.getId() == binding.pushSettingDiscussionEveryone.getId()) {
            updateDiscussionOptions(false);
            mPresenter.updateDiscussionInstructor(false);
        } else if (v.getId() == binding.pushSettingDiscussionInstructorOnly.getId()) {
            updateDiscussionOptions(true);
            mPresenter.updateDiscussionInstructor(true);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveRemindInterval();
        }
        // Returning false leaves the event unconsumed, so the field's default Done handling still
        // runs.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus also saves, so leaving the field without Done still keeps the value; when
        // both happen, the comparison in saveRemindInterval skips an unchanged value.
        if (!hasFocus) {
            saveRemindInterval();
        }
    }

    /**
     * The interval must be a whole number of days greater than zero; anything else shows the
     * matching error and is not saved.
     */
    public void saveRemindInterval() {
        String interval = binding.pushSettingRemindInAdvanceEditText.getInputText().trim();
        int errorRes = 0;
        if (interval.isEmpty()) {
            errorRes = R.string.bbpush_notification_setting_empty_field;
        } else {
            try {
                // Examples: "" gives the empty field error, "0" or "-2" gives greater than zero,
                // and "2.5", "abc" or a value past int range makes parseInt throw, giving must be
                // a number; "3" passes.
                if (Integer.parseInt(interval) <= 0) {
                    errorRes = R.string.bbpush_notification_setting_must_be_greater_than_zero;
                }
            } catch (NumberFormatException e) {
                errorRes = R.string.bbpush_notification_setting_must_be_a_number;
            }
        }
        // Set on every call so a valid entry clears an error shown earlier.
        binding.pushSettingRemindInAdvanceEditText.setErrorState(errorRes != 0);
        if (errorRes != 0) {
            binding.pushRemindIntervalErrorMessage.setText(errorRes);
            binding.pushRemindIntervalErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        binding.pushRemindIntervalErrorMessage.setVisibility(View.GONE);
        // Settings are null until the presenter has loaded them; then there is nothing to compare
        // against and the interval is always sent.
        DueDateReminderSettings dueDateSettings = mPresenter.getSettings() != null ? mPresenter.getSettings().getDueDateReminderSettings() : null;
        // The comparison is on the text, so "03" against a stored "3" is saved as "03".
        if (dueDateSettings == null || !interval.equals(dueDateSettings.getRemindInterval())) {
            mPresenter.updateDueDateReminderInterval(interval);
        }
    }

    public void updateDiscussionOptions(boolean receiveFromInstructorOnly) {
        binding.pushSettingDiscussionInstructorOnly.setSelected(receiveFromInstructorOnly);
        binding.pushSettingDiscussionEveryone.setSelected(!receiveFromInstructorOnly);
    }

    @Override
    public void showError(Throwable exception) {
        // Errors arriving after the fragment has left its activity are dropped, since the activity
        // passed on below would be null.
        if (!isAdded() || isDetached()) {
            return;
        }
        PushNotificationSettingsUtil.showError(getActivity(), this, exception);
    }

    @Override
    public void updateAllViews(PushNotificationSettings settings) {
        if (getActivity() == null) {
            return;
        }
        // bindSettings changes views, so it runs on the UI thread; runOnUiThread runs it at once
        // when already there and posts it otherwise.
        getActivity().runOnUiThread(() -> bindSettings(settings));
    }

    @Override
    public void updateCheckedState(PushNotificationSettings.Category category, PushNotificationSettings settings) {
        // The category is not used; the whole screen is rebound from the new settings.
        updateAllViews(settings);
    }

    public void bindSettings(PushNotificationSettings settings) {
        if (binding == null || settings == null) {
            return;
        }
        DiscussionResponseSettings discussionSettings = settings.getDiscussionResponseSettings();
        if (discussionSettings != null) {
            // setChecked calls onCheckedChanged, but the switch is not pressed then, so the loaded
            // state is not saved back.
            binding.pushSettingNewDiscussionResponseSwitch.setChecked(discussionSettings.isEnabled());
            binding.pushSettingNewDiscussionResponseSwitch.setEnabled(discussionSettings.canUserChange());
            updateDiscussionOptions(discussionSettings.isReceiveFromInstructorOnly());
            // The everyone and instructor choice is shown only while discussion responses are on.
            int visibility = discussionSettings.isEnabled() ? View.VISIBLE : View.GONE;
            binding.pushSettingDiscussionEveryone.setVisibility(visibility);
            binding.pushSettingDiscussionInstructorOnly.setVisibility(visibility);
        }
        DueDateReminderSettings dueDateSettings = settings.getDueDateReminderSettings();
        if (dueDateSettings != null) {
            binding.pushSettingDueReminderSwitch.setChecked(dueDateSettings.isEnabled());
            binding.pushSettingDueReminderSwitch.setEnabled(dueDateSettings.canUserChange());
            binding.pushSettingRemindInAdvanceContainerLnr.setVisibility(dueDateSettings.isEnabled() ? View.VISIBLE : View.GONE);
            // Text the user is editing is not overwritten by a reload.
            if (!binding.pushSettingRemindInAdvanceEditText.hasFocus()) {
                binding.pushSettingRemindInAdvanceEditText.setText(dueDateSettings.getRemindInterval());
            }
        }
    }
}
