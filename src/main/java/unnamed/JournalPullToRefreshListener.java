/*
 * On a pull-to-refresh gesture in the course journal screen, reloads the journal entries, but only
 * when both the journal data and its entry list are present. Otherwise the pull is ignored.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

public final class JournalPullToRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final CourseJournalFragment fragment;

    public JournalPullToRefreshListener(CourseJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPulledToRefresh() {
        CourseJournalFragment fragment = this.fragment;
        if (CourseJournalFragment.getJournalData(fragment) != null && CourseJournalFragment.getJournalEntries(fragment) != null) {
            // Before the reload, which is passed false, the offline bar is dismissed and the
            // refresh progress view is shown.
            fragment.dismissOfflineBar();
            CourseJournalFragment.getRefreshViewOf(fragment).showRefreshProgressView();
            fragment.reloadEntries(false);
        }
    }
}
