/*
 * Reacts to the closing of the announcement confirm fragment's submit dialog. It calls the
 * fragment's data-pass listener with true only when that dialog ended in its success state.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class AnnouncementDismissListener implements DialogInterface.OnDismissListener {
    public final CourseAnnouncementConfirmFragment fragment;

    public AnnouncementDismissListener(CourseAnnouncementConfirmFragment courseAnnouncementConfirmFragment) {
        this.fragment = courseAnnouncementConfirmFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Any dismissal in a state other than SUCCESS sends no callback.
        if (this.fragment.submitDialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS) {
            this.fragment.dataPassListener.onDataPass(true);
        }
    }
}
