package unnamed;

import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;

/**
 * Half a second after the thread page's success or error animation starts: the progress
 * animation stops (its end hides the progress view).
 */
public final class ProgressEndedRunnable implements Runnable {
    public final DiscussionThreadFragment fragment;

    public ProgressEndedRunnable(DiscussionThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (DiscussionThreadFragment.getProgressView(fragment) != null) {
            DiscussionThreadFragment.getProgressView(fragment).stopAnimation();
        }
    }
}
