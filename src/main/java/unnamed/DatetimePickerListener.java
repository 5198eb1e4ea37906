/*
 * Sends the date and time picked on the course settings page to the presenter as epoch
 * milliseconds taken from Date.getTime. The option chosen when the listener was built decides
 * which setting receives it.
 */
package unnamed;

import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import com.melnofen.android.bbcoursecontentsettings.view.DatetimePickerDialog;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.Date;

/**
 * The date picked on the settings page goes to the due date or to the participation date,
 * whichever option opened the picker.
 */
public final class DatetimePickerListener implements DatetimePickerDialog.OnDatetimePickedListener {
    public final CourseSettingsFragment fragment;
    public final ConfigureContentSettings.SettingsGroupOptions option;

    public DatetimePickerListener(CourseSettingsFragment fragment, ConfigureContentSettings.SettingsGroupOptions option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onDatetimePicked(Date selectedDate) {
        // With no date or no presenter, nothing is set.
        if (selectedDate == null || fragment.presenter == null) {
            return;
        }
        // Every option other than the due date, null included, sets the participation date.
        if (option == ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DUE_DATE) {
            fragment.presenter.setDueDateTime(selectedDate.getTime());
        } else {
            fragment.presenter.setParticipationDateTime(selectedDate.getTime());
        }
    }
}
