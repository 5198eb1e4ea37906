/*
 * Builds two non-cancelable AlertDialogs for biometric login: a continue/cancel opt-in prompt that
 * reports the choice to a callback, and a single-button notice that touch ID login is locked.
 * Neither method shows its dialog; the caller must call show().
 */
package com.melnofen.android.bblogin.biometricUtil;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.R;

import unnamed.ButtonClickListener;
import unnamed.DialogDismissListener4;

public class BiometricDialogHelper {

    /**
     * Both buttons get a ButtonClickListener built with the same callback and a different number,
     * 0 for continue and 1 for cancel; with setCancelable(false), back and outside taps cannot
     * close it, so one button must be pressed.
     */
    public static AlertDialog createUseTouchIdDialog(AppCompatActivity context, BiometricDialogCallback biometricDialogCallback){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(com.melnofen.android.bblogin.R.string.bblogin_use_biometric_alert_message)
                .setCancelable(false)
                .setPositiveButton(com.melnofen.android.bblogin.R.string.bblogin_btn_alert_continue, new ButtonClickListener(biometricDialogCallback, 0))
                .setNegativeButton(com.melnofen.android.bblogin.R.string.bblogin_btn_alert_cancel, new ButtonClickListener(biometricDialogCallback, 1))
                .create();
        dialog.setTitle(com.melnofen.android.bblogin.R.string.bblogin_use_biometric_alert_title);
        return dialog;
    }


    /**
     * The lint check is suppressed for this method, whose OK label comes from appkit's R rather
     * than this module's.
     */
    @SuppressLint("PrivateResource")
    public static AlertDialog createTouchIdLockedDialog(AppCompatActivity context){
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(com.melnofen.android.bblogin.R.string.bblogin_touch_id_login_locked_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogDismissListener4(2))
                .create();
        dialog.setTitle(com.melnofen.android.bblogin.R.string.bblogin_touch_id_login_locked_alert_title);
        return dialog;
    }

}
