/*
 * Handles the go-back confirmation dialog: confirming dismisses the dialog and finishes the
 * language fragment, while cancelling only dismisses it.
 */
package com.melnofen.android.bbsettings.languageComponent

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

internal class GoBackDialogListener(private val languageFragment: SettingsLanguageFragment) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        // Dismissal comes first, so the dialog is closed before finish() runs.
        languageFragment.finishConfirmDialog.dismiss()
        languageFragment.finish()
    }

    override fun onTapSecondaryButton() {
        languageFragment.finishConfirmDialog.dismiss()
    }

}
