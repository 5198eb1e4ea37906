/*
 * Screen contract for profile privacy: report saved or loaded values, and show or hide the loading
 * dialog.
 */
package com.melnofen.android.bbsettings.profileprivacy

import com.melnofen.android.base.mvp.AbstractViewer

interface ProfilePrivacyViewer : AbstractViewer {
    fun onPrivacyUpdated(privacy: kotlin.Boolean)

    fun onPrivacyLoaded(privacy: String)

    fun showDialogLoading()

    fun dismissDialogLoading()
}
