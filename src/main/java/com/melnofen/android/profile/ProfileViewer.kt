/*
 * Declares the view operations the profile presenter calls: storage and audio permission checks,
 * pronunciation download and playback control, the choice between downloading and playing, and
 * delivery of a loaded profile.
 */
package com.melnofen.android.profile

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.profile.data.Profile

/**
 * Viewer interface for the Profile module.
 */
interface ProfileViewer : AbstractViewer {

    fun playPronunciation()

    fun hasRecordAudioPermission(): Boolean

    fun hasReadExternalStoragePermission(): Boolean

    fun hasWriteExternalStoragePermission(): Boolean

    fun downloadPronunciationFile()

    fun getPronunciationFileName(): String

    fun stopPlayingPronunciation()

    fun shouldDownloadFile(): Boolean

    fun onProfileLoaded(profile: Profile)
}
