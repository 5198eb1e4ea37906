package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bbofflinesetting.OfflineSettingFragment;
import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Whatever dialog triggered this, both kinds dismiss the held dialog; dialogInterface is ignored.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BbKitAlertDialog dialog;
    public final CourseContentFragment courseContentFragment;

    public DialogDismissListener(BbKitAlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.courseContentFragment = null;
    }

    // The offline settings screen: kind 1 holds its clear-confirm dialog, kind 0 its clear-progress
    // dialog, each set before the listener is made.
    public DialogDismissListener(OfflineSettingFragment fragment, int kind) {
        this(kind == 1 ? fragment.mClearConfirmDialog : fragment.mClearProgressDialog, kind);
    }

    // The course content screen: on dismiss the fragment forgets the dialog, so the next request
    // builds and shows a new one. Kind 0 is its clear dialog, 1 the clear-progress dialog, 2 the
    // loading dialog and 3 the course-completed dialog.
    public DialogDismissListener(CourseContentFragment fragment, int kind) {
        this.kind = kind;
        this.dialog = null;
        this.courseContentFragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (courseContentFragment != null) {
            switch (kind) {
                case 0:
                    courseContentFragment.clearDialog = null;
                    return;
                case 1:
                    courseContentFragment.progressDialog = null;
                    return;
                case 2:
                    courseContentFragment.loadingDialog = null;
                    return;
                default:
                    courseContentFragment.completedCourseDialog = null;
                    return;
            }
        }
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
