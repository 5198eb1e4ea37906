/*
 * Handles the two buttons of an alert shown by the calendar schedule fragment. Each button first
 * closes the fragment's alertDialog and then opens the edit-event dialog for the same itemsModel:
 * the primary button passes the scope "single" and the secondary button passes "series".
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarScheduleFragment;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CalendarDialogListener implements BbKitAlertDialog.AlertDialogListener
{
    /**
     * The calendar item that both buttons hand on to the edit dialog.
     */
    public final CalendarItemsModel itemsModel;
    public final CourseCalendarScheduleFragment fragment;
    
    public CalendarDialogListener(final CourseCalendarScheduleFragment fragment, final CalendarItemsModel itemsModel) {
        this.fragment = fragment;
        this.itemsModel = itemsModel;
    }
    
    @Override
    public final void onTapPrimaryButton() {
        this.fragment.alertDialog.dismiss();
        this.fragment.showEditEventDialog("single", this.itemsModel);
    }
    
    @Override
    public final void onTapSecondaryButton() {
        this.fragment.alertDialog.dismiss();
        this.fragment.showEditEventDialog("series", this.itemsModel);
    }
}
