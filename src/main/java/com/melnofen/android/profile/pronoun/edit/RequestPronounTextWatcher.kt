/*
 * Keeps the dialog's send icon in step with the text field: after each edit it records whether
 * there is input and enables or disables the icon to match.
 */
package com.melnofen.android.profile.pronoun.edit

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.melnofen.mobile.android.bbfoundation.util.StringUtil

class RequestPronounTextWatcher(val owner: RequestPronounDialog) : TextWatcher {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only this callback acts; the other two are empty.
        owner.hasInput = !StringUtil.isEmpty(s.toString())
        owner.updateSaveButton(
                owner.hasInput
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
