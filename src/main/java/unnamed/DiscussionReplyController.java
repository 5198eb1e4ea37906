package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;

/**
 * Holds the thread fragment for the reply editor's listener.
 */
public final class DiscussionReplyController {
    public final CourseDiscussionResponseThreadFragment fragment;

    public DiscussionReplyController(CourseDiscussionResponseThreadFragment fragment) {
        this.fragment = fragment;
    }
}
