/*
 * Callbacks the profile presenter adds to AbstractViewer: dialog loading shown and dismissed
 * around updates, each loaded profile, and update outcomes as ProfileUpdateEventModel events.
 */
package com.melnofen.android.profile

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.data.Profile

/**
 * ProfileComponentUpdateViewer to update the profile
 */
interface ProfileComponentUpdateViewer: AbstractViewer {
    fun onProfileUpdated(eventModel: ProfileUpdateEventModel)
    fun onProfileLoaded(profile: Profile)
    fun dismissDialogLoading()
    fun showDialogLoading()
}
