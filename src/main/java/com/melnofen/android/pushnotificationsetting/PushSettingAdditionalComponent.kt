/*
 * Defines the navigation component for the additional push-setting screen, which shows
 * PushSettingAdditionalFragment under the new-discussion-responses title; PushSettingFragment
 * opens it through COMPONENT_NAME.
 */
package com.melnofen.android.pushnotificationsetting

import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingAdditionalFragment

class PushSettingAdditionalComponent : BaseFragmentComponentImpl() {


    override fun getComponentTitleRes(): Int {
        return R.string.bbpush_notification_setting_new_discussion_responses_title
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return PushSettingAdditionalFragment::class.java
    }

    companion object {
        /**
         * Used by PushSettingFragment to build the component URI for both the discussion-response
         * row and the due-date row.
         */
        const val COMPONENT_NAME = "push_additional_setting"
    }
}
