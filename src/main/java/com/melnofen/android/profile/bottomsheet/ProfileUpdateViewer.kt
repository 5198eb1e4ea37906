/*
 * Callbacks the presenter invokes to show and hide a loading dialog, deliver a loaded profile,
 * report update events and show an error bar.
 */
package com.melnofen.android.profile.bottomsheet

import com.melnofen.android.base.mvp.Viewer
import com.melnofen.android.profile.data.Profile
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo

interface ProfileUpdateViewer : Viewer {
    fun showDialogLoading()

    fun dismissDialogLoading()

    fun onProfileLoaded(profile: Profile)

    fun onProfileUpdated(eventModel: ProfileUpdateEventModel)

    fun showErrorBar(errorInfo: BbKitErrorInfo)

}
