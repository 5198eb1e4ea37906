/*
 * Relays a click to the first-time layout's input listener as a skip-login request. The listener
 * is read at click time, so one set later still receives it; a null listener drops the click.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;

public final class BbLoginFtwSkipClickListener implements View.OnClickListener {

    public final BbLoginFtwLayout ftwLayout;

    public BbLoginFtwSkipClickListener(BbLoginFtwLayout ftwLayout) {
        this.ftwLayout = ftwLayout;
    }

    public final void onClick(View view) {
        BbLoginFtwLayout.FtwInputEventListener listener = ftwLayout.inputEventListener;
        if (listener != null) {
            listener.onFtwSkipLoginClick();
        }
    }
}
