/*
 * Listens for check changes on a calendar filter checkbox and hands the new state to the dialog's
 * static checkAllCalendars helper, unchecking the dialog's select-all box first when that box
 * shows a partial selection.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

public final class CalendarFilterCheckListener2 implements BbKitCheckBox.OnCheckedChangeListener {
    public final CourseCalendarFilterDialog dialog;

    public CalendarFilterCheckListener2(final CourseCalendarFilterDialog dialog){
        super();
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(final BbKitCheckBox bbKitCheckBox, boolean b) {
        // Only changes made while this box is pressed are handled, so changes made from code are
        // ignored.
        if(bbKitCheckBox.isPressed()) {
            CourseCalendarFilterDialog dialog = this.dialog;
            // A partial select-all state overrides b: the select-all box is unchecked and
            // checkAllCalendars gets false whatever the new value is.
            if(dialog.courseSelectAllCheckBox.isPartialSelected()) {
                dialog.courseSelectAllCheckBox.setChecked(false, true);
                CourseCalendarFilterDialog.checkAllCalendars(dialog, false);
            } else {
                CourseCalendarFilterDialog.checkAllCalendars(dialog, b);
            }
        }
    }
}
