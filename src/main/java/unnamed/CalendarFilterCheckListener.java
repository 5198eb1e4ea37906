/*
 * Copies a checkbox change made by the user into the filter dialog's eventChecked flag and its
 * eventCheckBox.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarDayMonthBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

public final class CalendarFilterCheckListener implements BbKitCheckBox.OnCheckedChangeListener {
    public final CourseCalendarDayMonthBottomFilterDialog dialog;

    public CalendarFilterCheckListener(final CourseCalendarDayMonthBottomFilterDialog dialog) {
        this.dialog = dialog;
    }

    public final void onCheckedChanged(final BbKitCheckBox bbKitCheckBox, final boolean eventChecked) {
        // Only changes made while the box is pressed are copied; changes from setChecked calls in
        // code, made while the box is not pressed, are ignored.
        if (bbKitCheckBox.isPressed()) {
            this.dialog.eventChecked = eventChecked;
            this.dialog.eventCheckBox.setChecked(eventChecked);
        }
    }
}
