/*
 * Pre-IME key hook for an edit text on the due-date reminder settings screen: releasing Back takes
 * focus away from the activity's reminder interval input.
 */
package unnamed;

import android.view.KeyEvent;

import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class ImeBackKeyListener implements BbKitEditText.OnKeyPreImeListener {
    public final DueDateReminderSettingsActivity activity;

    public ImeBackKeyListener(DueDateReminderSettingsActivity dueDateReminderSettingsActivity) {
        this.activity = dueDateReminderSettingsActivity;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitEditText.OnKeyPreImeListener
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // Back key released
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // Only the release of Back clears focus; the press and every other key leave focus
            // where it is.
            this.activity.reminderIntervalInput.clearFocus();
        }
        // Returns true for every key event, not only Back.
        return true;
    }
}
