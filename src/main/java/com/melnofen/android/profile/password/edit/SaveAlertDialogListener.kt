package com.melnofen.android.profile.password.edit

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

/**
 * Buttons of the save (or update) password prompt: save answers "yes", cancel answers "no". The
 * dialog is closed either way.
 */
class SaveAlertDialogListener(
    @JvmField val fragment: ChangePasswordComponentFragment,
    @JvmField val dialog: BbKitAlertDialog
) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        fragment.savePasswordConfirmation("yes")
        dialog.dismiss()
    }

    override fun onTapSecondaryButton() {
        fragment.savePasswordConfirmation("no")
        dialog.dismiss()
    }
}
