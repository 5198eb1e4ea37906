package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;

/**
 * UI-thread work on the journal fragment, chosen by kind. 0 ends loading once the web view has
 * drawn, 1 ends loading after a failed post, 2 collapses the editor after a send.
 */
public final class FragmentHolder implements Runnable {
    public final CourseJournalFragment fragment;
    public final int kind;

    public FragmentHolder(CourseJournalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CourseJournalFragment.hideSkeleton(this.fragment);
                this.fragment.dismissSkeletonAndPullToRefreshLoading();
                return;
            case 1:
                this.fragment.dismissSkeletonAndPullToRefreshLoading();
                return;
            default:
                this.fragment.collapseComposeMessageEditor();
                return;
        }
    }
}
