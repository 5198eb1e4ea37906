package unnamed;

import android.widget.CompoundButton;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;

/**
 * The all-day (kind 0) and repeat (kind 1) switches of the add-event dialog: either change lays
 * the date, time and repeat fields out again for the new combination.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CalendarAddEventDialog dialog;
    public final int kind;

    public ToggleCheckedListener(CalendarAddEventDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.handleToggleEvents();
    }
}
