/*
 * Adapts the reset view's click callback to the native layout: a reset-password tap becomes
 * onResetPasswordViewClick on the layout's input listener, read at click time. The tapped view is
 * not passed on, and a null listener drops the tap.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;

import com.melnofen.android.bblogin.view.BbLoginNativeLayout.NativeInputEventListener;
import com.melnofen.android.bblogin.view.BbLoginPasswordResetView.onResetPasswordClickListener;

public final class BbLoginResetPasswordClickListener implements onResetPasswordClickListener {
    public final BbLoginNativeLayout nativeLayout;

    public BbLoginResetPasswordClickListener(BbLoginNativeLayout nativeLayout) {
        this.nativeLayout = nativeLayout;
    }

    public final void onResetPasswordClick(View view) {
        NativeInputEventListener listener = nativeLayout.inputEventListener;
        if (listener != null) {
            listener.onResetPasswordViewClick();
        }
    }
}
