package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.util.BbKitDialogHelper;

public final class AlertDialogProgressListener implements BbKitDialogHelper.AnimationProgressListener {
    public final BbKitAlertDialog.Builder builder;
    public final BbKitAlertDialog dialog;

    public AlertDialogProgressListener(BbKitAlertDialog.Builder builder, BbKitAlertDialog dialog) {
        super();
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStarted(BbKitAlertDialog.DialogState dialogState) {
    }

    /**
     * Reports the dialog to the builder's listener adapter once the animation ends. That
     * listener must be set by then. The start of the animation is ignored.
     */
    @Override
    public final void onAnimationEnded(BbKitAlertDialog.DialogState dialogState) {
        this.builder.alertDialogListenerAdapter.onAnimationCompletion(this.dialog);
    }
}
