/*
 * Adds to the base viewer the callbacks for loaded email settings, the update dialog's loading
 * state, and the update result.
 */
package com.melnofen.android.bbsettings.emailnotification

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbsettings.emailnotification.model.EmailSettingsModel

interface EmailNotificationViewer: AbstractViewer {
    fun onEmailSettingLoaded(emailSettingsModel: EmailSettingsModel?)

    fun showDialogLoading()

    fun dismissDialogLoading()

    fun onEmailSettingUpdated(status: Boolean)
}
