/*
 * Catches the back key before the input method gets it and reports the key's release to the pill
 * view's key listener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.KeyEvent;

public final class EditablePillBackKeyListener implements BbKitEditText.OnKeyPreImeListener {

    public final BbKitEditablePillView pillView;

    public EditablePillBackKeyListener(BbKitEditablePillView pillView) {
        this.pillView = pillView;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Matching only ACTION_UP means one back press reports once, not on both key down and key
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && pillView.keyListener != null) {
            pillView.keyListener.onBackKey();
        }
        // Returning false leaves the event unconsumed, so normal back handling still runs.
        return false;
    }
}
