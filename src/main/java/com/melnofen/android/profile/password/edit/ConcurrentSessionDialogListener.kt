package com.melnofen.android.profile.password.edit

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

/**
 * Buttons of the additional-device warning shown in the expired password flow. The dialog has
 * only the continue button: tapping it closes the dialog and confirms the concurrent session.
 */
class ConcurrentSessionDialogListener(
    @JvmField val fragment: ChangePasswordComponentFragment,
    @JvmField val dialog: BbKitAlertDialog
) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        dialog.dismiss()
        fragment.concurrentPopupConfirmed()
    }

    override fun onTapSecondaryButton() {
        dialog.dismiss()
    }
}
