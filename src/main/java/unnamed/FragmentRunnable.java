package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;

/**
 * Holds the discussion thread fragment for DispatchRunnable's unread-posts check (case 4).
 */
public final class FragmentRunnable {
    public final CourseDiscussionResponseThreadFragment fragment;

    public FragmentRunnable(CourseDiscussionResponseThreadFragment fragment) {
        this.fragment = fragment;
    }
}
