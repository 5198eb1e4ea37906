package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.melnofen.android.bblearncourses.view.apt.BbStudentSearchView;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitEditablePillView;

/**
 * One focus listener for four kinds of target. The type decides the cast of target, and a mismatch
 * throws ClassCastException on the first focus change.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    public FocusChangeListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    public FocusChangeListener(BbStudentSearchView searchView, Object unused) {
        this(searchView, 3);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            // The full-screen helper's visibility follows focus exactly.
            case 0:
                ((BbKitEditablePillView) this.target).fullScreenHelper.setFullScreenVisible(hasFocus);
                return;
            case 1:
                BbLoginInstitutionSearchView bbLoginInstitutionSearchView = (BbLoginInstitutionSearchView) this.target;
                // Only gaining focus is reported, and only when a listener has been set.
                if (hasFocus && bbLoginInstitutionSearchView.inputEventListener != null) {
                    bbLoginInstitutionSearchView.inputEventListener.onInstitutionGetFocus();
                    return;
                }
                return;
            // The course search view enters or leaves its search mode with the focus.
            case 3:
                ((BbStudentSearchView) this.target).updateSearchState(hasFocus);
                return;
            // (The default kind, AppCompat SearchView's own focus forwarding through its internal
            // listener field, reached only AppCompat's internals, and no project code created it:
            // it was taken out.)
            default:
                // The reminder interval is saved when the field loses focus, not on each edit.
                if (!hasFocus) {
                    ((DueDateReminderSettingsActivity) this.target).saveReminderInterval();
                    return;
                }
                return;
        }
    }
}
