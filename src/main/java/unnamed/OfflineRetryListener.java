/*
 * Retry action for a course messages folder list. It reads the fragment's presenter at retry time
 * and reloads that folder's messages through it.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;

/**
 * Offline retry of a message folder: its messages are loaded again.
 */
public final class OfflineRetryListener implements OfflineMsgViewer.RetryAction {
    public final CourseMessagesListFragment fragment;

    public OfflineRetryListener(CourseMessagesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        // With no presenter the retry does nothing. Otherwise the presenter is cast to the list
        // presenter type before the folder is reloaded.
        if (fragment.mPresenter != null) {
            ((CourseMessagesListPresenter) fragment.mPresenter).loadFolderMessages(true);
        }
    }
}
