package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;

/**
 * UI-thread work on the discussion thread fragment, chosen by kind. 1 shows the skeleton while a
 * saved draft is posted; the fragment hides it again afterwards.
 */
public final class FragmentUiTask implements Runnable {
    public final CourseDiscussionResponseThreadFragment fragment;
    public final int kind;

    public FragmentUiTask(CourseDiscussionResponseThreadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.fragment.showSkeletonLoading();
                return;
            default:
                return;
        }
    }
}
