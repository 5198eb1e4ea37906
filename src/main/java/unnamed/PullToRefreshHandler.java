package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

/**
 * Pull-to-refresh of the journal participants screen: reloads the journal detail and its first
 * participant page from the server.
 */
public final class PullToRefreshHandler extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
    public final JournalParticipantsFragment fragment;

    public PullToRefreshHandler(JournalParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPulledToRefresh() {
        JournalDetailPresenter presenter = (JournalDetailPresenter) fragment.getPresenter();
        fragment.dismissOfflineBar();
        fragment.pullToRefreshLayout.showRefreshProgressView();
        presenter.pageOffset = 0;
        presenter.loadJournalDetail(true, false);
    }
}
