/*
 * Watches the email edit text and, on each change, stores in the dialog whether the text is a
 * valid address, switches the field's message between a validity error and the verification hint,
 * and refreshes the save button.
 */
package com.melnofen.android.profile.basicinformation.edit

import android.text.Editable
import android.text.TextWatcher
import com.melnofen.android.profile.R
import com.melnofen.android.profile.utils.ProfileUtils

class EmailValidator(val dialog: BasicInformationDialog) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        dialog.setEmailValid(ProfileUtils.isEmailValid(text))

        if (!dialog.isEmailValid()) {
            dialog.emailView.showHideErrorField(!dialog.isEmailValid(), dialog.context?.getString(
                R.string.bbprofile_component_valid_email) ?: "")
        } else {
            dialog.emailView.showHideErrorField(dialog.showEmailBanner, dialog.hintText, false, true)
        }

        // Passes validity as the flag, so an invalid address always disables saving.
        dialog.saveButtonEnable(dialog.isEmailValid())
    }
}
