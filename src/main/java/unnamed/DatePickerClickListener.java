/*
 * Click handler for a MaterialDatePicker's two dialog buttons, chosen by mode. Mode 0 passes the
 * current selection to every positive-button listener. Any other mode passes the clicked view to
 * every negative-button listener. Both then dismiss the picker.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.mode = i;
        this.picker = materialDatePicker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MaterialDatePicker materialDatePicker = this.picker;
                // Listeners run in the collection's iteration order, and getSelection() is read
                // again for each one.
                Iterator it = materialDatePicker.onPositiveButtonClickListeners.iterator();
                while (it.hasNext()) {
                    ((MaterialPickerOnPositiveButtonClickListener) it.next()).onPositiveButtonClick(materialDatePicker.getSelection());
                }
                // Dismissal waits until every listener has run, so the listeners still see the
                // open picker.
                materialDatePicker.dismiss();
                return;
            default:
                MaterialDatePicker materialDatePicker2 = this.picker;
                // Negative listeners are plain View.OnClickListener instances and receive the same
                // button view that was clicked.
                Iterator it2 = materialDatePicker2.onNegativeButtonClickListeners.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                materialDatePicker2.dismiss();
                return;
        }
    }
}
