/*
 * Forwards a primary-button tap on an alert dialog to the language fragment, which dismisses its
 * progress dialog.
 */
package com.melnofen.android.bbsettings.languageComponent

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

/**
 * Subclassing the adapter means only the primary-button callback is overridden.
 */
internal class ClearProgressDialogListener(private val languageFragment: SettingsLanguageFragment) : BbKitAlertDialog.AlertDialogListenerAdapter() {

    override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
        languageFragment.dismissProgressDialog(false)
    }
}
