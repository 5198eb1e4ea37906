package com.melnofen.mobile.android.bbkit.view;

import android.view.KeyEvent;

/**
 * The back key pressed while the pill's score input has the keyboard goes to the pill's key
 * listener; the key itself still goes on to close the keyboard.
 */
public final class BbKitEditablePillBackKeyListener implements BbKitEditText.OnKeyPreImeListener {
    public final BbKitEditablePillView pillView;

    public BbKitEditablePillBackKeyListener(BbKitEditablePillView pillView) {
        this.pillView = pillView;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && pillView.keyListener != null) {
            pillView.keyListener.onBackKey();
        }
        return false;
    }
}
