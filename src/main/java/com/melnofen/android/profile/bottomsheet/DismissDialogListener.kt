/*
 * Confirms the leave alert: the primary button closes both the alert and the recording sheet, and
 * the secondary closes only the alert.
 */
package com.melnofen.android.profile.bottomsheet

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

class DismissDialogListener(val alertDialog: BbKitAlertDialog,
                            val dialog: RecordPronunciationDialog) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        alertDialog.dismiss()
        dialog.dismiss()
    }

    override fun onTapSecondaryButton() {
        alertDialog.dismiss()
    }

}
