/*
 * Asks the native layout's input listener whether touch ID is enabled and hands the answer to the
 * password field. As a Runnable it can be posted to run later; if no listener is set by then, it
 * only logs an error.
 */
package com.melnofen.android.bblogin.view;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class BbLoginTouchIdEnableRunnable implements Runnable {
    public final BbLoginNativeLayout nativeLayout;

    public final void run() {
        if (nativeLayout.inputEventListener != null) {
            nativeLayout.passwordField.setIsTouchIdEnabled(nativeLayout.inputEventListener.onTouchIdEnable());
        } else {
            Logr.error("NativeInputEventListener for onTouchIdEnable is null ");
        }
    }

    public BbLoginTouchIdEnableRunnable(BbLoginNativeLayout nativeLayout) {
        this.nativeLayout = nativeLayout;
    }
}
