package com.melnofen.android.profile.password.edit

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

/**
 * Button of the submitting dialog shown while the new password is sent: a tap closes it, the same
 * way the screen closes it when the update ends.
 */
class LoadDetailDialogListener(
    @JvmField val fragment: ChangePasswordComponentFragment
) : BbKitAlertDialog.AlertDialogListenerAdapter() {

    override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog?) {
        fragment.dismissDialogLoading()
    }
}
