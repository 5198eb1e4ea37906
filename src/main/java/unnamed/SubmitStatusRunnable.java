package unnamed;

import androidx.fragment.app.DialogFragment;

import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;

/**
 * Runs once a submit has finished. It does nothing unless the progress dialog field is set.
 */
public final class SubmitStatusRunnable
    implements Runnable
{

    public final CourseSettingsFragment fragment;

    public SubmitStatusRunnable(CourseSettingsFragment coursesettingsfragment)
    {
        super();
        fragment = coursesettingsfragment;
    }

    @Override
    public final void run()
    {
        CourseSettingsFragment coursesettingsfragment = fragment;
        DialogFragment submitDialog = coursesettingsfragment.alertDialog;
        if (submitDialog != null)
        {
            submitDialog.dismiss();
            // A course-content discussion that is no longer shown in course content finishes with
            // the delete code, before the action type is looked at.
            if (coursesettingsfragment.isCourseContentDiscussion && !coursesettingsfragment.settingsDetail.isDisplayDiscInCourseContent())
            {
                coursesettingsfragment.finishWithResult(61443);
                return;
            }
            SubmitStatus.ActionType actionType = coursesettingsfragment.lastActionType;
            if (actionType == SubmitStatus.ActionType.UPDATE)
            {
                coursesettingsfragment.finishWithResult(61444);
                return;
            }
            // Any other action type dismisses the dialog but leaves the fragment open.
            if (actionType == SubmitStatus.ActionType.DELETE)
            {
                coursesettingsfragment.finishWithResult(61443);
            }
        }
    }
}
