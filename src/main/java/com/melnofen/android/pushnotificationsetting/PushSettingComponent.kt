/*
 * Defines the navigation component for the main push-notification settings screen, pairing the
 * settings title string with PushSettingFragment and exposing COMPONENT_NAME as its lookup name.
 */
package com.melnofen.android.pushnotificationsetting

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingFragment

class PushSettingComponent : BaseFragmentComponentImpl() {

    override fun getComponentTitleRes(): Int {
        return R.string.bbpush_notification_setting_title
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return PushSettingFragment::class.java
    }

    companion object {
        const val COMPONENT_NAME = "push_setting"
    }
}
