/*
 * Handles confirmation of a language change: the primary button dismisses the fragment's dialog
 * and asks the presenter to apply the language given at construction, while the secondary button
 * only dismisses.
 */
package com.melnofen.android.bbsettings.languageComponent

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog

internal class LanguageChangeDialogListener(
        private val languageFragment: SettingsLanguageFragment,
        private val language: String) : BbKitAlertDialog.AlertDialogListener {

    override fun onTapPrimaryButton() {
        languageFragment.finishConfirmDialog.dismiss()
        (languageFragment.mPresenter as SettingsLanguagePresenter).updateLanguage(language)
    }

    override fun onTapSecondaryButton() {
        languageFragment.finishConfirmDialog.dismiss()
    }
}
