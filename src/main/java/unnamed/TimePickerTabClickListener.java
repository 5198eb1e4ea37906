/*
 * Click listener for the time picker's selection views. It reads the Integer stored under the
 * selection_type tag of the clicked view and passes it to the picker's a method.
 */
package unnamed;

import android.view.View;

import com.google.android.material.R;

public final class TimePickerTabClickListener implements View.OnClickListener {
    public final com.google.android.material.timepicker.l picker;

    public TimePickerTabClickListener(com.google.android.material.timepicker.l picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every view that uses this listener must carry an Integer tag under selection_type.
        this.picker.a(((Integer) view.getTag(R.id.selection_type)).intValue());
    }
}
