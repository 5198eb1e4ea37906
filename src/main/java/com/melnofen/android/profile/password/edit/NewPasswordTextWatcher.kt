package com.melnofen.android.profile.password.edit

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the new password field: each change is checked against the loaded password policy, the
 * rule rows are updated and the save button is re-evaluated. The policy must have loaded first.
 */
class NewPasswordTextWatcher(
    @JvmField val fragment: ChangePasswordComponentFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val password = s?.toString() ?: ""
        val model = fragment.validationModel
        fragment.bufferedPassword = password
        // A maximum of 0 or less (or none) sets no upper limit.
        val minLength = model.passwordLength ?: 0
        val maxLength = model.passwordMaxLength ?: 0
        fragment.isLengthValid = password.length >= minLength && (maxLength <= 0 || password.length <= maxLength)
        fragment.hasNumber = password.any { it.isDigit() }
        fragment.hasUpperCase = password.any { it.isUpperCase() }
        fragment.hasLowerCase = password.any { it.isLowerCase() }
        fragment.hasSpecialChar = password.any { SPECIAL_CHARS.indexOf(it) >= 0 }
        fragment.isSameAsConfirmPassword = fragment.isSamePassword()
        fragment.updateUiBasedOnDataValidity()
        fragment.enableDisableSaveButton(true)
    }

    companion object {
        // The characters the special character rule row lists.
        const val SPECIAL_CHARS = "~!@#$%^&*_-+=`|(){}[]:;\"'<>,.?/"
    }
}
