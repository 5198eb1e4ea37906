/*
 * Turns a dialog button click into a call on a BiometricDialogCallback, picking the primary or
 * secondary handler from the index fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bblogin.biometricUtil.BiometricDialogCallback;

public final class ButtonClickListener implements DialogInterface.OnClickListener {

    public final int buttonIndex;
    public final BiometricDialogCallback callback;

    public ButtonClickListener(BiometricDialogCallback callback, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int index = buttonIndex;
        BiometricDialogCallback target = callback;
        // The which argument from the dialog is ignored. Index 0 calls the primary handler, and
        // every other value, negatives included, calls the secondary one.
        if (index == 0) {
            target.onTapPrimaryButton();
        } else {
            target.onTapSecondaryButton();
        }
    }
}
