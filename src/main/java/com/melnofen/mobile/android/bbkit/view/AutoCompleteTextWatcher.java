/*
 * Watches the text of a BbKitAutoCompleteTextView and drives its popup. Short non-empty text shows
 * the completion hint dropdown, and cleared text closes the popup and resets the view's shown
 * flags.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.text.Editable;
import android.text.TextWatcher;

public final class AutoCompleteTextWatcher implements TextWatcher {
    public final BbKitAutoCompleteTextView autoCompleteView;

    public AutoCompleteTextWatcher(BbKitAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BbKitAutoCompleteTextView autoCompleteView = this.autoCompleteView;
        // Non-empty text that enoughToFilter rejects gets the hint dropdown instead. Text long
        // enough to filter matches neither branch and changes nothing here.
        if (s.length() > 0 && !autoCompleteView.enoughToFilter()) {
            autoCompleteView.showCompletionHintDropdown();
        } else if (s.length() == 0) {
            // Cleared text closes the popup and resets both flags that record what the popup was
            // showing.
            autoCompleteView.mPopup.dismiss();
            autoCompleteView.completionHintShown = false;
            autoCompleteView.filterShown = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
