/*
 * Handles the two row callbacks of the edit-schedule sheet. An options tap builds an Edit/Delete
 * bottom dialog, stores it on the sheet and attaches a listener bound to the tapped event. An add
 * tap opens the add-event dialog for the tapped schedule as a child of the sheet.
 */
package com.melnofen.android.bbcoursecalendar.editschedule;

import android.os.Bundle;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.schedule.ScheduleItemModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;

import java.util.ArrayList;

import unnamed.DropDownItemClickListener;

public final class EditScheduleClickHandler implements CalendarEditScheduleBottomSheet.OnAdapterClickListener {

    public final CalendarEditScheduleBottomSheet bottomSheet;

    public EditScheduleClickHandler(final CalendarEditScheduleBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onOptionsClick(CalendarItemsModel calendarItemModel) {
        CalendarEditScheduleBottomSheet scheduleBottomSheetfragment = bottomSheet;
        ArrayList<BbKitFilterModel> data = new ArrayList<>();
        // Labels come from the bbkit R imported above, while icons and the dialog title use the
        // calendar module's R.
        data.add(new BbKitFilterModel(scheduleBottomSheetfragment.getString(R.string.bbkit_nav_title_edit), "1", com.melnofen.android.bbcoursecalendar.R.drawable.course_calendar_edit));
        data.add(new BbKitFilterModel(scheduleBottomSheetfragment.getString(R.string.bbkit_delete), "1", com.melnofen.android.bbcoursecalendar.R.drawable.course_calendar_trash));

        // Stored on the sheet, replacing any earlier dialog reference.
        scheduleBottomSheetfragment.optionsDialog = new BbKitBottomFilterDialog(scheduleBottomSheetfragment.getString(com.melnofen.android.bbcoursecalendar.R.string.bbduedates_schedule_options), scheduleBottomSheetfragment.getActivity());
        scheduleBottomSheetfragment.optionsDialog.updateData(data);
        scheduleBottomSheetfragment.optionsDialog.show();
        scheduleBottomSheetfragment.optionsDialog.addClickListener(new DropDownItemClickListener(3, scheduleBottomSheetfragment, calendarItemModel));
    }

    @Override
    public void onAddEventClick(ScheduleItemModel scheduleItemModel) {
        CalendarEditScheduleBottomSheet scheduleBottomSheetfragment = bottomSheet;
        Bundle agrs = new Bundle();
        // The screen type, schedule title and schedule id set up the add-event dialog for this
        // schedule.
        agrs.putString("screen_type", "schedule_add_event");
        agrs.putString("event_title", scheduleItemModel.getTitle());
        agrs.putString("event_id", scheduleItemModel.getId());
        // The sheet's selected date, 0 if newInstance's bundle had none.
        agrs.putLong("selected_date", scheduleBottomSheetfragment.selectedDate);

        CalendarAddEventDialog calendarAddEventDialog = CalendarAddEventDialog.newInstance(agrs);
        // Shown through the sheet's child fragment manager, so the dialog belongs to the sheet.
        calendarAddEventDialog.show(scheduleBottomSheetfragment.getChildFragmentManager(), calendarAddEventDialog.getTag());
    }
}
