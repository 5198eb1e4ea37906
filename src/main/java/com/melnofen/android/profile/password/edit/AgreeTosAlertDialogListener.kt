package com.melnofen.android.profile.password.edit

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

/**
 * Buttons of the terms-of-service dialog: agree answers "yes", disagree answers "no". The dialog
 * is closed either way.
 */
class AgreeTosAlertDialogListener(
    @JvmField val fragment: ChangePasswordComponentFragment,
    @JvmField val dialog: BbKitAlertDialog
) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        fragment.toAgreeConfirmation("yes")
        dialog.dismiss()
    }

    override fun onTapSecondaryButton() {
        fragment.toAgreeConfirmation("no")
        dialog.dismiss()
    }
}
