/*
 * Retries the failed journal load: when the fragment is on a next page it reloads that sub-entry's
 * detail for the current post ID, otherwise it reloads the journal detail; both pass the refresh
 * flag fixed at construction.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;

public final class JournalRetryAction implements OfflineMsgViewer.RetryAction {
   public final CourseJournalFragment fragment;
   public final boolean refresh;

   public JournalRetryAction(CourseJournalFragment fragment, boolean refresh) {
      super();
      this.fragment = fragment;
      this.refresh = refresh;
   }

   @Override
   public final void retry() {
      CourseJournalFragment fragment = this.fragment;
      if (fragment.isNextPage) {
         fragment.getPresenter().loadJournalSubEntryDetail(this.refresh, CourseJournalFragment.getPostId(fragment));
      } else {
         fragment.mPresenter.loadJournalDetail(this.refresh, true);
      }

   }
}
