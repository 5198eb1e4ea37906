/*
 * Handles the two buttons of the course settings alert dialog, acting on the dialog's current
 * state and the operation this listener was built with. The primary button either closes the
 * dialog and publishes a result code, or restarts the dialog and sends an edit or delete request.
 * The secondary button closes the dialog only in the ERROR state. Both reach the viewer through
 * the fragment's presenter.
 */
package unnamed;

import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsContract;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseSettingsDialogListener implements BbKitAlertDialog.AlertDialogListener {

    public final CourseSettingsFragment fragment;
    public final CourseContentSettingsConstants.ContentSettingsOperation operation;

    public CourseSettingsDialogListener(CourseSettingsFragment fragment, CourseContentSettingsConstants.ContentSettingsOperation operation) {
        this.fragment = fragment;
        this.operation = operation;
    }

    @Override
    public void onTapPrimaryButton() {
        CourseSettingsFragment settingsFragment = this.fragment;
        CourseSettingsPresenter presenter = settingsFragment.presenter;
        BbKitAlertDialog.DialogState state = settingsFragment.alertDialog.getDialogState();
        // True only for a course content discussion whose settings say not to display it in course
        // content. In that case, as with DELETE, the result code is 0xF003.
        boolean disabled = fragment.isCourseContentDiscussion && !fragment.settingsDetail.isDisplayDiscInCourseContent();
        CourseSettingsContract.SettingsViewer viewer = presenter.fragment;
        // Branches on the state's ordinal. Only 3 and 4 have actions, so in any other state a
        // primary tap does nothing.
        int index = state.ordinal();
        switch(index) {
            case 3:
                viewer.dismissAlertDialog();
                if (operation == CourseContentSettingsConstants.ContentSettingsOperation.DELETE || disabled) {
                    viewer.publishResultActivity(0xF003);
                } else {
                    viewer.publishResultActivity(0xF004);
                }
                break;
            case 4:
                viewer.startAlertDialog();
                // Every operation other than SUBMIT, DELETE included, sends a delete request.
                if (operation == CourseContentSettingsConstants.ContentSettingsOperation.SUBMIT) {
                    viewer.postEditContentSettings();
                } else {
                    viewer.deleteSettings();
                }
                break;
        }
    }

    @Override
    public void onTapSecondaryButton() {
        CourseSettingsFragment fragment = this.fragment;
        CourseSettingsPresenter presenter = fragment.presenter;
        BbKitAlertDialog.DialogState state = fragment.alertDialog.getDialogState();
        if (state == BbKitAlertDialog.DialogState.ERROR) {
            presenter.fragment.dismissAlertDialog();
        }
    }
}
