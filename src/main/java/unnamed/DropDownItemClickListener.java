/*
 * One listener class serves several screens, and index is the position picked in the list. Only
 * actions 2, 3 and 10 do anything; any other action ignores the click. The target and extra passed
 * at construction must match the action, because each branch casts them without checking.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheet;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Handles the choice made in a drop-down or options list. The action picks the branch, and target
 * and extra are cast to what that branch expects.
 */
public class DropDownItemClickListener implements BbKitClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public DropDownItemClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onFilterClick(int index) {
        switch (action) {
            case 2: {
                // Add-event dialog: extra is the drop-down type that was opened.
                CalendarAddEventDialog dialog = (CalendarAddEventDialog) target;
                String type = (String) extra;
                // Type names are compared ignoring case. Any string other than the three named
                // ones selects an occurrence type.
                if (type.equalsIgnoreCase("repeat_events")) {
                    dialog.selectRepeatFrequency(index);
                } else if (type.equalsIgnoreCase("interval_events")) {
                    dialog.selectInterval(index);
                } else if (type.equalsIgnoreCase("courses")) {
                    // The chosen course is marked in courseOptions and its title is copied to the
                    // add-to-calendar field, so index must lie within courseOptions.
                    CalendarAddEventDialog.selectListItem(index, dialog.courseOptions);
                    dialog.addToCalendarText.setText(dialog.courseOptions.get(index).getmTitle());
                } else {
                    dialog.selectOccurrenceType(index);
                }
                // The drop-down closes after every type, once the choice has been applied.
                dialog.dropDown.dismissDialog();
                return;
            }
            case 10: {
                // Course timeline on phones: the picked course filter goes to the term pages on the
                // "custom_search_event" broadcast, as MultiplexedCallback kind 2 does on tablets,
                // and the sheet closes.
                Intent intent = new Intent("custom_search_event");
                // The picked position travels as the "position" extra of the local broadcast.
                intent.putExtra("position", index);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                LocalBroadcastManager.getInstance(((CourseTimelineComponentFragment) target).requireContext()).sendBroadcast(intent);
                ((BbKitBottomFilterDialog) extra).dismiss();
                return;
            }
            case 3: {
                // Edit-schedule options: the first entry edits the event, the second deletes it
                // after a confirmation.
                CalendarEditScheduleBottomSheet sheet = (CalendarEditScheduleBottomSheet) target;
                CalendarItemsModel model = (CalendarItemsModel) extra;
                // The options list closes before either branch runs, so the edit dialog or the
                // confirmation opens on its own.
                sheet.optionsDialog.dismiss();
                // Index 0 opens the edit dialog; any other index goes to the delete confirmation.
                if (index == 0) {
                    // The bundle gives the shared add-event dialog the event, the screen_type
                    // value schedule_edit_event, an empty repeat type, the sheet's selected date
                    // and its filters.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("event_data", model);
                    bundle.putString("screen_type", "schedule_edit_event");
                    bundle.putString("repeat_event_type", "");
                    bundle.putLong("selected_date", sheet.selectedDate);
                    bundle.putParcelableArrayList("calendar_filters", sheet.filters);
                    CalendarAddEventDialog addEventDialog = CalendarAddEventDialog.newInstance(bundle);
                    addEventDialog.show(sheet.getChildFragmentManager(), addEventDialog.getTag());
                } else {
                    // The alert is stored in sheet.alertDialog. What its buttons do is left to
                    // EventDeleteDialogListener, which receives the sheet and the model.
                    sheet.alertDialog = BbKitAlertDialog.createAlertDialog(0, sheet.getString(R.string.bbduedates_delete_event),
                            sheet.getString(R.string.bbduedates_delete_alert_text), null, R.string.bbduedates_delete, R.string.bbduedates_cancel);
                    sheet.alertDialog.setAlertDialogListener(new EventDeleteDialogListener(sheet, model));
                    sheet.alertDialog.show(sheet.getChildFragmentManager(), "");
                }
                return;
            }
            default:
                return;
        }
    }
}
