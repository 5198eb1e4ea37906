package unnamed;

import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

/**
 * Posted by AptBaseAnimatedDialog when it starts; if no other state came within
 * LOADING_DATA_TIME, the dialog shows its loading indicator.
 */
public final class ModalRunnable implements Runnable {
    public final AptBaseAnimatedDialog dialog;

    public ModalRunnable(AptBaseAnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.setLoadingType(AptBaseAnimatedDialog.ProgressLoadingType.LOADING);
    }
}
