package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;

/**
 * Grading switch of the settings page (0: discussion grading, 1: journal grading): turning it on
 * shows the grading options and starts a participation date a day ahead when none is set; turning
 * it off hides them.
 */
public final class CourseSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseSettingsFragment fragment;
    public final int kind;

    public CourseSettingsSwitchListener(CourseSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.gradingSubmissionContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked && fragment.presenter != null && fragment.presenter.getParticipationDateTime() == Long.MAX_VALUE) {
            fragment.presenter.setNewParticipationDateTime();
        }
    }
}
