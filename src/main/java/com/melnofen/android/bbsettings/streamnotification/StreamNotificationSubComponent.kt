/*
 * Navigation component for the stream notification sub-screen. It opens
 * StreamNotificationSubFragment in PUSHED mode with the same title resource as
 * StreamNotificationSettingComponent, while the fragment itself sets its toolbar title from its
 * arguments.
 */
package com.melnofen.android.bbsettings.streamnotification

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.android.appkit.navigation.Component
import com.melnofen.mobile.android.bbkit.R

class StreamNotificationSubComponent : BaseFragmentComponentImpl() {
    @StringRes
    override fun getComponentTitleRes(): Int {
        return R.string.bbkit_settings_stream_notifications
    }

    override fun getFragmentClass(): Class<out Fragment?> {
        return StreamNotificationSubFragment::class.java
    }

    override fun getPreferredNavigateMode(): Component.Mode {
        return Component.Mode.PUSHED
    }

    companion object {
        const val COMPONENT_NAME = "stream_notification_sub_setting"
    }
}
