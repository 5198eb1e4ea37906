package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;

/**
 * Posted after the class list of the class section replace page got its new height, so the new
 * height is laid out.
 */
public final class ScrollPostRunnable implements Runnable {
    private final AptClassScheduleReplaceClassFragment fragment;

    public ScrollPostRunnable(AptClassScheduleReplaceClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.applyListHeight();
        }
    }
}
