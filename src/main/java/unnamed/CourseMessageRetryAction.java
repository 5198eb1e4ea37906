/*
 * Lets an offline-message view retry by asking the list fragment's presenter to fetch the course
 * message list again, passing false and true as its two flags.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListFragment;

public final class CourseMessageRetryAction implements OfflineMsgViewer.RetryAction {
   public final CourseMessageLandingListFragment fragment;

   public CourseMessageRetryAction(CourseMessageLandingListFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void retry() {
      this.fragment.mPresenter.getCourseMessageList(false, true);
   }
}
