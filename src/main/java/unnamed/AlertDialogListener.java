package unnamed;

import android.app.Activity;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Buttons of an alert shown by a screen that exists only to host it (the disk-full error
 * activity): either button closes that screen. On the course timeline's show/hide first-use
 * dialog, the button confirms it through the presenter, which dismisses it.
 */
public final class AlertDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final Object target;

    public AlertDialogListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onTapPrimaryButton() {
        close();
    }

    @Override
    public final void onTapSecondaryButton() {
        close();
    }

    private void close() {
        if (target instanceof Activity) {
            ((Activity) target).finish();
        } else if (target instanceof CourseTimelineComponentFragment) {
            ((CourseTimelineComponentFragmentPresenter) ((CourseTimelineComponentFragment) target).getPresenter()).ftueDialogPositiveButtonClick();
        }
    }
}
