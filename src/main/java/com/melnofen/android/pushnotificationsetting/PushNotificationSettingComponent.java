package com.melnofen.android.pushnotificationsetting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.pushnotificationsetting.ui.PushNotificationSettingFragment;

/**
 * The push notification settings screen of the ui package, shown by
 * PushNotificationSettingFragment under the push notification settings title.
 */
public class PushNotificationSettingComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "push_notification_setting";

    @Override
    public @NonNull Class<? extends Fragment> getFragmentClass() {
        return PushNotificationSettingFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbpush_notification_setting_title;
    }
}
