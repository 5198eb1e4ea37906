/*
 * Editor-action listener shared by two screens: kind picks the screen, and target is cast to that
 * screen's type. Both branches react only to action id 6, EditorInfo.IME_ACTION_DONE. Any other
 * kind returns false.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;


import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                AssessmentDetailFragment assessmentDetailFragment = (AssessmentDetailFragment) this.target;
                // Other actions return false so the view's default handling runs.
                if (i != 6) {
                    return false;
                }
                if (assessmentDetailFragment.bottomButton.isEnabled()) {
                    assessmentDetailFragment.onClick(assessmentDetailFragment.bottomButton);
                }
                // Done is consumed even when the button is disabled and nothing is clicked.
                return true;
            case 1:
                if (i == 6) {
                    DueDateReminderSettingsActivity dueDateReminderSettingsActivity = (DueDateReminderSettingsActivity) this.target;
                    dueDateReminderSettingsActivity.reminderIntervalInput.clearFocus();
                    // Returns false after clearing focus, so the default done handling still runs.
                    return false;
                }
                return false;
            // (The search view submit reached only AppCompat's internals, and no project code
            // created it: it was taken out.)
            default:
                return false;
        }
    }
}
