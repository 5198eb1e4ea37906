package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.melnofen.android.profile.additionalinformation.edit.AdditionalInformationDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Tapping the birthday row of the additional information sheet opens a date picker at the current
 * birthday (today when none is set); the picked date goes back to the sheet.
 */
public final class BirthdayClickAdapter implements View.OnClickListener {
    public final AdditionalInformationDialog dialog;
    public final String birthdayFieldHint;
    public final String accessibility;

    public BirthdayClickAdapter(AdditionalInformationDialog dialog, String birthdayFieldHint, String accessibility) {
        this.dialog = dialog;
        this.birthdayFieldHint = birthdayFieldHint;
        this.accessibility = accessibility;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        Date current = dialog.getBirthdayDate();
        if (current != null) {
            calendar.setTime(current);
        }
        DatePickerDialog picker = new DatePickerDialog(view.getContext(), (datePicker, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            dialog.onBirthdayPicked(picked.getTime(), birthdayFieldHint, accessibility);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }
}
