/*
 * Reruns the language fragment's list filtering each time the filter field's text changes, handing
 * it the edited text.
 */
package com.melnofen.android.bbsettings.languageComponent

import android.text.Editable
import android.text.TextWatcher

internal class FilterTextWatcher(private val languageFragment: SettingsLanguageFragment): TextWatcher {
    /**
     * Filtering runs only here, after the edit is applied, so the fragment sees the final text.
     */
    override fun afterTextChanged(editable: Editable) {
        languageFragment.getFilterList(editable)
    }

    /**
     * Both earlier hooks stay empty because only the finished text matters.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

}
