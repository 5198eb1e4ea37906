/*
 * Retry action for an offline message: it refreshes the course messages home fragment by calling
 * notifyDataSetChanged on the fragment's view pager adapter.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;

public final class MessagesRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseMessagesHomeFragment fragment;

    public MessagesRetryAction(CourseMessagesHomeFragment courseMessagesHomeFragment) {
        this.fragment = courseMessagesHomeFragment;
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        this.fragment.viewPagerAdapter.notifyDataSetChanged();
    }
}
