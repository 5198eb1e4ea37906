/*
 * Forwards a tap on the manage-account control of a BbKitSuggestionAutoCompleteView to its
 * UserIdFieldEventListener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

public final class ManageAccountClickListener implements View.OnClickListener {
    public final BbKitSuggestionAutoCompleteView suggestionView;

    public ManageAccountClickListener(BbKitSuggestionAutoCompleteView suggestionView) {
        this.suggestionView = suggestionView;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at tap time, so one set after this object was made still receives
        // the call.
        BbKitSuggestionAutoCompleteView.UserIdFieldEventListener listener = suggestionView.eventListener;
        if (listener != null) {
            listener.onManageAccountClick();
        }
    }


}
