/*
 * Turns the keyboard's Done action into an onKeyboardDone call on the pill view's key listener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditablePillDoneActionListener implements TextView.OnEditorActionListener {

    public final BbKitEditablePillView pillView;

    public EditablePillDoneActionListener(BbKitEditablePillView pillView) {
        this.pillView = pillView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && pillView.keyListener != null) {
            pillView.keyListener.onKeyboardDone();
            // Done is consumed only when a listener handled it; any other action, or a missing
            // listener, returns false so the default editor handling runs.
            return true;
        }
        return false;
    }
}
