/*
 * Makes the email notification screen available to navigation: it exposes a component name
 * constant, returns EmailNotificationFragment as its fragment class, and uses the email
 * notifications string as its title.
 */
package com.melnofen.android.bbsettings.emailnotification

import androidx.fragment.app.Fragment

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl
import com.melnofen.mobile.android.bbkit.R

class EmailNotificationComponent : BaseFragmentComponentImpl() {

    companion object {
        const val COMPONENT_NAME = "email_notification"
    }

    override fun getFragmentClass(): Class<out Fragment?> {
        return EmailNotificationFragment::class.java
    }

    override fun getComponentTitleRes(): Int {
        return R.string.bbkit_settings_email_notifications
    }
}
