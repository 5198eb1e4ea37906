/*
 * Navigation component for the top-level stream notification settings screen: it gives the title
 * resource, opens StreamNotificationFragment and asks for PUSHED navigation.
 */
package com.melnofen.android.bbsettings.streamnotification

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.appkit.navigation.Component
import com.melnofen.mobile.android.bbkit.R

class StreamNotificationSettingComponent : BaseFragmentComponentImpl() {
    @StringRes
    override fun getComponentTitleRes(): Int {
        return R.string.bbkit_settings_stream_notifications
    }

    override fun getFragmentClass(): Class<out Fragment?> {
        return StreamNotificationFragment::class.java
    }

    override fun getPreferredNavigateMode(): Component.Mode {
        return Component.Mode.PUSHED
    }

    companion object {
        const val COMPONENT_NAME = "stream_notification_setting"
        /**
         * Argument key for a screen title; StreamNotificationSubFragment reads the same literal
         * key.
         */
        const val STREAM_NOTIFICATION_TITLE = "stream_notification_title"
    }
}
