package com.melnofen.mobile.android.bbkit.view;

/**
 * Forwards button taps to the builder's alertDialogListener without the dialog, which must be set
 * before a tap.
 */
public final class AlertDialogButtonListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final BbKitAlertDialog.Builder builder;

    public AlertDialogButtonListener(BbKitAlertDialog.Builder builder) {
        super();
        this.builder = builder;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        this.builder.alertDialogListener.onTapPrimaryButton();
    }

    @Override
    public final void onTapSecondaryButton(BbKitAlertDialog dialog) {
        this.builder.alertDialogListener.onTapSecondaryButton();
    }
}
