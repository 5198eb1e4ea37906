/*
 * Closes the course settings submit dialog and finishes the fragment with a result code that
 * matches what was submitted. Nothing at all happens when the fragment has no alertDialog. A
 * course-content discussion that is no longer shown in course content reports a delete. Otherwise,
 * the last action type picks the submit code for UPDATE or the delete code for DELETE, and any
 * other type only dismisses the dialog.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;

public final class SubmitStatusRunnable
    implements Runnable
{

    public final CourseSettingsFragment fragment;

    public SubmitStatusRunnable(CourseSettingsFragment settingsFragment)
    {
        super();
        fragment = settingsFragment;
    }

    @Override
    public final void run()
    {
        CourseSettingsFragment settingsFragment = fragment;
        DialogFragment submitDialog = settingsFragment.alertDialog;
        if (submitDialog != null)
        {
            submitDialog.dismiss();
            // This check comes before lastActionType, so its delete result wins even after an
            // UPDATE.
            if (settingsFragment.isCourseContentDiscussion && !settingsFragment.settingsDetail.isDisplayDiscInCourseContent())
            {
                settingsFragment.finishWithResult(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE);
                return;
            }
            SubmitStatus.ActionType actionType = settingsFragment.lastActionType;
            if (actionType == SubmitStatus.ActionType.UPDATE)
            {
                settingsFragment.finishWithResult(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_SUBMIT);
                return;
            }
            if (actionType == SubmitStatus.ActionType.DELETE)
            {
                settingsFragment.finishWithResult(CourseContentSettingsConstants.RESULT_CODE_SETTINGS_DELETE);
            }
        }
    }
}
