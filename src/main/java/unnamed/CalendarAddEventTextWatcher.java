/*
 * Forwards each finished edit of a text field to the add-event dialog, which receives the text
 * with leading and trailing whitespace removed and decides from it whether saving is enabled. The
 * two earlier change callbacks do nothing for any type.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;

final public class CalendarAddEventTextWatcher implements TextWatcher {
    /**
     * Selects the branch in each callback; type 1 and every other value lead to the same call.
     */
    public final int type;
    public final CalendarAddEventDialog dialog;

    public CalendarAddEventTextWatcher(CalendarAddEventDialog calendarAddEventDialog, int n) {
        this.type = n;
        this.dialog = calendarAddEventDialog;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 1: {
                // Trimming means a field holding only spaces reaches the dialog as an empty
                // string.
                String text = editable.toString().trim();
                this.dialog.updateSaveEnabled(text);
                return;
            }
        }
        String text = editable.toString().trim();
        this.dialog.updateSaveEnabled(text);
    }

    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.type) {
            default: {
                return;
            }
            case 1: 
        }
    }

    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.type) {
            default: {
                return;
            }
            case 1: 
        }
    }
}
