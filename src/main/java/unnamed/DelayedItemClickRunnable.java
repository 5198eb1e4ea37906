/*
 * The flag is written only when the runnable runs, so the change takes effect whenever the
 * runnable is scheduled. The same class both sets and clears the flag, depending on state.
 */
package unnamed;

import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;

/**
 * Sets the course picker's tap-in-progress flag, posted to run later.
 */
public final class DelayedItemClickRunnable implements Runnable {
    public final CoursePickerFragment fragment;
    public final boolean state;

    public DelayedItemClickRunnable(CoursePickerFragment fragment, boolean state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        fragment.itemClickInProgress = state;
    }
}
