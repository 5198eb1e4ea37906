/*
 * Connects password-field events to the native login layout. Status changes set the password
 * icon's visibility and image, focus changes set only its visibility, text changes reset the
 * layout, and a touch-ID icon click goes to the layout's input listener. Layout fields are read at
 * each call, so passwordIcon must exist before the first event.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.view.BbLoginNativeLayout.NativeInputEventListener;
import com.melnofen.android.bblogin.view.BbLoginPasswordEditText.PasswordFieldListener;
import com.melnofen.android.bblogin.view.BbLoginPasswordEditText.PasswordIconType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class BbLoginPasswordFieldListener implements PasswordFieldListener {
    public final BbLoginNativeLayout nativeLayout;

    public BbLoginPasswordFieldListener(BbLoginNativeLayout nativeLayout) {
        this.nativeLayout = nativeLayout;
    }

    public final void onPasswordAfterTextChanged(String password) {

        // Every text change resets the layout, whatever the password value.
        nativeLayout.reset();
    }

    public final void onPasswordStatusChange(PasswordIconType passwordIconType, boolean needShowingOff) {

        // Visibility follows needShowingOff. The image is chosen per type, and DEFAULT leaves the
        // current image unchanged.
        nativeLayout.passwordIcon.setVisibility(needShowingOff?View.VISIBLE:View.GONE);

        if (passwordIconType == PasswordIconType.HIDE_PASSWORD) {

            nativeLayout.passwordIcon.setImageResource(R.drawable.ic_bblogin_pwd_invisible);

        } else if (passwordIconType == PasswordIconType.SHOW_PASSWORD) {

            nativeLayout.passwordIcon.setImageResource(R.drawable.ic_bblogin_pwd_visible);

        } else if (passwordIconType == PasswordIconType.TOUCH_ID) {

            nativeLayout.passwordIcon.setImageResource(R.drawable.ic_bblogin_pwd_touch_id);
        }
    }

    public final void onTouchIconClicked() {
        NativeInputEventListener listener = nativeLayout.inputEventListener;
        if (listener != null) {
            listener.onTouchIdClick();
        } else {
            // With no input listener, the touch-ID request is dropped and only logged.
            Logr.error("NativeInputEventListener for onTouchIdClick() is null");
        }
    }

    public final void onFocusChanged(boolean hasFocus) {

        // Only visibility changes here; the image stays from the last status change.
        nativeLayout.passwordIcon.setVisibility(hasFocus?View.VISIBLE:View.GONE);
    }
}
