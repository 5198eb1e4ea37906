/*
 * A dismiss listener with no visible effect. Mode 0 breaks at once, every other mode only reads a
 * static tag, and the dialog argument is never used.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bblogin.fragment.LoginFragment;

public final class LoginDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public LoginDismissListener(int mode) {
        this.mode = mode;
    }

    /**
     * Empty, and not called from onDismiss.
     */
    private final void handleDismiss(DialogInterface dialog) {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(this.mode) {
            case 0: {
                break;
            }
            default: {
                // only touches LoginFragment's static state; the value is unused
                String tag = LoginFragment.TOS_AGREEMENT_DIALOG_TAG;
                break;
            }
        }
    }
}
