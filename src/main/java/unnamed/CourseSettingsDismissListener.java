package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;

/**
 * When the processing dialog of the settings page closes, it is forgotten, so the next submit or
 * delete builds a fresh one.
 */
public final class CourseSettingsDismissListener implements DialogInterface.OnDismissListener {
    public final CourseSettingsFragment fragment;

    public CourseSettingsDismissListener(CourseSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.alertDialog = null;
    }
}
