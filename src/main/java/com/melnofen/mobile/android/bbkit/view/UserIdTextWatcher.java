/*
 * Watches the user-id text of a BbKitSuggestionAutoCompleteView. Every change is forwarded to the
 * field's event listener. After each edit the watcher shows default suggestions for empty text,
 * and otherwise shows the clear icon while focused and closes the dropdown.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.text.Editable;
import android.text.TextWatcher;

public final class UserIdTextWatcher implements TextWatcher {
    public final BbKitSuggestionAutoCompleteView suggestionView;

    public UserIdTextWatcher(BbKitSuggestionAutoCompleteView suggestionView) {
        this.suggestionView = suggestionView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BbKitSuggestionAutoCompleteView suggestionView = this.suggestionView;
        BbKitSuggestionAutoCompleteView.UserIdFieldEventListener listener = suggestionView.eventListener;
        // The listener hears about every edit before the dropdown is updated.
        if (listener != null) {
            listener.onAfterTextChanged(s);
        }

        // Empty text opens the default suggestions and returns early, so dismissDropDown below is
        // skipped. A null Editable falls through to the next branches.
        if (s != null && s.toString().isEmpty()) {
            suggestionView.showDefaultSuggestionDropdown();
            return;
        } else if (suggestionView.hasFocus()) {
            listener = suggestionView.eventListener;
            if (listener != null) {
                listener.showClearIcon(true);
            }
        }

        // Reached for any non-empty text, focused or not.
        suggestionView.dismissDropDown();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change passes the full current text, not just the changed range.
        BbKitSuggestionAutoCompleteView.UserIdFieldEventListener listener = this.suggestionView.eventListener;
        if (listener != null) {
            listener.onUserIdTextChanged(s.toString());
        }

    }
}
