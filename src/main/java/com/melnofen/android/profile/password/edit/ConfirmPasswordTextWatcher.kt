package com.melnofen.android.profile.password.edit

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the confirm password field: each change re-checks that it matches the new password,
 * updates the match row and re-evaluates the save button.
 */
class ConfirmPasswordTextWatcher(
    @JvmField val fragment: ChangePasswordComponentFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.currentPassword = s?.toString() ?: ""
        fragment.isSameAsConfirmPassword = fragment.isSamePassword()
        fragment.updateUiBasedOnDataValidity()
        fragment.enableDisableSaveButton(true)
    }
}
