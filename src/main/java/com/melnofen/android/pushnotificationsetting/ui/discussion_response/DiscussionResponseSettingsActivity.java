/*
 * Screen for the discussion-response notification option, built on BaseAdditionalSettingsActivity
 * by supplying its layout, title, category, enable-switch id and screen tag. The settings arrive
 * as an intent extra and are read lazily. The presenter holds the instructor-only choice, seeded
 * from those settings and copied back into them when the result intent is built. The screen leaves
 * on resume whenever notifications are disabled on the device.
 */
package com.melnofen.android.pushnotificationsetting.ui.discussion_response;

import android.content.Intent;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.data.DiscussionResponseSettings;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;
import com.melnofen.android.pushnotificationsetting.ui.custom.NewDiscussionResponseOptionsLayout;
import com.melnofen.android.pushnotificationsetting.uinew.PushNotificationSettingsUtil;

import unnamed.DiscussionResponsePresenter;
import unnamed.DiscussionResponseView;

public class DiscussionResponseSettingsActivity extends BaseAdditionalSettingsActivity implements DiscussionResponseView {

    /**
     * This key is used both for the launching extra and for the result extra, so the caller reads
     * the result back with the same key.
     */
    public static final String PARAM_DISCUSSION_RESPONSE_SETTINGS = DiscussionResponseSettings.class.getName();

    @Override
    public int getLayoutResId() {
        return R.layout.push_notification_setting_discussion_response_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.bbpush_notification_setting_new_discussion_responses_title;
    }

    @Override
    public PushNotificationSettings.Category getCategory() {
        return PushNotificationSettings.Category.DISCUSSION_RESPONSE;
    }

    @Override
    public int getEnableSwitchId() {
        return R.id.push_notification_setting_new_discussion_response_switch;
    }

    @Override
    public String getScreenTag() {
        return "push_notifications_discussion_responses";
    }

    @Override
    public Intent getResultIntentData(Intent data) {
        // The presenter holds the option the user picked, so it is written back into the settings
        // before they are put into the result.
        getSettings().setReceiveFromInstructorOnly(((DiscussionResponsePresenter) mPresenter).receiveFromInstructorOnly);
        return data.putExtra(PARAM_DISCUSSION_RESPONSE_SETTINGS, getSettings());
    }

    public static void startActivity(PushNotificationSettingFragment fragment, DiscussionResponseSettings discussionResponseSettings) {
        Intent intent = new Intent(fragment.getActivity(), DiscussionResponseSettingsActivity.class);
        intent.putExtra(PARAM_DISCUSSION_RESPONSE_SETTINGS, discussionResponseSettings);
        BaseAdditionalSettingsActivity.startActivity(fragment, intent, 4400);
    }

    @Override
    public DiscussionResponseSettings getSettings() {
        // Loaded from the launching intent on first use and cached. A missing extra throws
        // IllegalArgumentException, so this screen must be started with settings, as startActivity
        // does.
        if (mSettings == null) {
            mSettings = getIntent().getParcelableExtra(PARAM_DISCUSSION_RESPONSE_SETTINGS);
            if (mSettings == null) {
                throw new IllegalArgumentException(PARAM_DISCUSSION_RESPONSE_SETTINGS + " must not be null.");
            }
        }
        return (DiscussionResponseSettings) mSettings;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so turning device notifications off while away makes this
        // screen leave on return, as a back press would.
        if (PushNotificationSettingsUtil.isNotificationsDisabledOnDevice(this)) {
            this.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public DiscussionResponsePresenter createPresenter() {
        // Seeds the presenter with the saved choice; from then on the presenter's field holds the
        // current option until getResultIntentData copies it back.
        boolean receiveFromInstructorOnly = getSettings().isReceiveFromInstructorOnly();
        DiscussionResponsePresenter presenter = new DiscussionResponsePresenter(this, mDataProvider);
        presenter.receiveFromInstructorOnly = receiveFromInstructorOnly;
        return presenter;
    }

    @Override
    public NewDiscussionResponseOptionsLayout getContentLayout() {
        // Looked up once. On that first call the option views are set to the presenter's state and
        // the presenter becomes their listener, so mPresenter must already exist.
        if (discussionOptionsLayout == null) {
            discussionOptionsLayout = (NewDiscussionResponseOptionsLayout) findViewById(R.id.push_notification_setting_new_discussion_options);
            discussionOptionsLayout.updateOptionsSelectedState(((DiscussionResponsePresenter) mPresenter).receiveFromInstructorOnly);
            discussionOptionsLayout.setOnOptionChangeListener((DiscussionResponsePresenter) mPresenter);
        }
        return discussionOptionsLayout;
    }

    public NewDiscussionResponseOptionsLayout discussionOptionsLayout;

    @Override
    public void updateOptionsSelectedState(boolean isReceiveFromInstructorOnly) {
        // getContentLayout must have run first, since that is where this field is set.
        discussionOptionsLayout.updateOptionsSelectedState(isReceiveFromInstructorOnly);
    }
}
