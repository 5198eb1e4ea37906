/*
 * Watches the institution search text. After each edit it resets the search view, reports the new
 * keyword to the input listener and toggles the clear icon. Only afterTextChanged does any work.
 */
package com.melnofen.android.bblogin.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class BbLoginInstitutionSearchTextWatcher implements TextWatcher {
    public final BbLoginInstitutionSearchView searchView;

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    public BbLoginInstitutionSearchTextWatcher(BbLoginInstitutionSearchView searchView) {
        this.searchView = searchView;
    }

    public final void afterTextChanged(Editable editable) {
        // The reset runs on every edit, even when no input listener is set.
        searchView.reset();

        if (searchView.inputEventListener != null) {
            searchView.inputEventListener.onKeywordChanged(editable.toString());
            // Empty text always hides the clear icon. Non-empty text shows it only while the field
            // has focus, so a change made without focus leaves the icon as it was.
            if (TextUtils.isEmpty(editable.toString())) {
                searchView.inputEventListener.hideClearIcon();
            } else {
                if (searchView.hasFocus()) {
                    searchView.inputEventListener.showClearIcon();
                }
            }
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

}
