/*
 * Handles the reset confirmation. The primary button closes the alert, stops playback only when
 * the sheet's player exists and is playing, and then returns the sheet to its idle timer state.
 * The secondary button only closes the alert.
 */
package com.melnofen.android.profile.bottomsheet

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

class ResetRecordingListener(val alertDialog: BbKitAlertDialog,
                             val dialog: RecordPronunciationDialog) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        alertDialog.dismiss()
        if (dialog.player != null) {
            val isPlaying = dialog.player?.isPlaying ?: false
            if (isPlaying) {
                dialog.togglePlayback(false)
            }
        }
        dialog.resetTimer()
    }

    override fun onTapSecondaryButton() {
        alertDialog.dismiss()
    }

}
