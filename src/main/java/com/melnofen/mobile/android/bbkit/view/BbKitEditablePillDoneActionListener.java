/*
 * Sends the keyboard's done action on the pill's score input to the pill's key listener and
 * consumes that action; every other action goes on to the text view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done action on the pill's score input goes to the pill's key listener.
 */
public final class BbKitEditablePillDoneActionListener implements TextView.OnEditorActionListener {
    public final BbKitEditablePillView pillView;

    public BbKitEditablePillDoneActionListener(BbKitEditablePillView pillView) {
        this.pillView = pillView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any action but done returns false, so the text view handles it as usual.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (pillView.keyListener != null) {
            pillView.keyListener.onKeyboardDone();
        }
        // Returning true stops the text view's own done handling, which would hide the keyboard,
        // even when no key listener is set.
        return true;
    }
}
