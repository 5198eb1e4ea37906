package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptSelectPrimaryProgramFragment;

/**
 * Posted when the program picker starts to open, so it runs after the layout the opening asks
 * for: scrolls the picker into view.
 */
public final class ExpandScrollRunnable implements Runnable {
    private final AptSelectPrimaryProgramFragment fragment;

    public ExpandScrollRunnable(AptSelectPrimaryProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.scrollToDataPicker();
        }
    }
}
