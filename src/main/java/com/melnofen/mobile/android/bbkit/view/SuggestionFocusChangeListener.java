/*
 * Updates a BbKitSuggestionAutoCompleteView when its focus changes. It shows default suggestions,
 * toggles the clear icon or closes the dropdown, depending on focus and whether the field's text
 * is empty.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.text.TextUtils;
import android.view.View;

public final class SuggestionFocusChangeListener implements View.OnFocusChangeListener {
    public final BbKitSuggestionAutoCompleteView suggestionView;

    public SuggestionFocusChangeListener(BbKitSuggestionAutoCompleteView suggestionView) {
        this.suggestionView = suggestionView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BbKitSuggestionAutoCompleteView suggestionView = this.suggestionView;
        BbKitSuggestionAutoCompleteView.UserIdFieldEventListener listener;
        // The text is read from suggestionView, not from v. Gaining focus with empty text opens
        // the default suggestion dropdown.
        if (v != null && hasFocus && TextUtils.isEmpty(suggestionView.getText().toString())) {
            suggestionView.showDefaultSuggestionDropdown();
        } else if (hasFocus && !TextUtils.isEmpty(suggestionView.getText().toString())) {
            listener = suggestionView.eventListener;
            if (listener != null) {
                listener.showClearIcon(true);
            }
        } else if (hasFocus) {
            suggestionView.dismissDropDown();
        } else {
            listener = suggestionView.eventListener;
            if (listener != null) {
                listener.showClearIcon(false);
            }
        }
    }

}
