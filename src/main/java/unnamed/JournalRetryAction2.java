/*
 * Retry action for the offline message viewer that reloads the journal detail through the
 * fragment's presenter, passing true for both flags; the presenter must be a
 * JournalDetailPresenter or the cast fails.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;

public final class JournalRetryAction2 implements OfflineMsgViewer.RetryAction {

    public final JournalParticipantsFragment fragment;

    public JournalRetryAction2(final JournalParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        ((JournalDetailPresenter) this.fragment.getPresenter()).loadJournalDetail(true, true);
    }
}
