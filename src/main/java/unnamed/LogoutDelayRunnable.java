/*
 * Keeps a fragment and an activity until run, then calls the fragment class's static logoutStudent
 * with both. Any delay or posting is decided by whoever schedules this runnable.
 */
package unnamed;

import android.app.Activity;

import com.melnofen.android.bbstudentshared.settings.fragment.SettingsLogOutDialogFragmentStudent;

/**
 * Finishes the student logout shortly after the push registration removal was sent.
 */
public final class LogoutDelayRunnable implements Runnable {
    public final SettingsLogOutDialogFragmentStudent fragment;
    public final Activity activity;

    public LogoutDelayRunnable(SettingsLogOutDialogFragmentStudent fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity captured at construction is passed, not one looked up at run time.
        SettingsLogOutDialogFragmentStudent.logoutStudent(fragment, activity);
    }
}
