/*
 * Offline retry hook that repeats the collaborative session list request with the course, filter,
 * paging and sort values held by the subscriber.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CollabSessionRetryAction implements OfflineMsgViewer.RetryAction {

    public final CollabSessionSubscriber subscriber;

    public CollabSessionRetryAction(CollabSessionSubscriber collabSessionSubscriber) {
        this.subscriber = collabSessionSubscriber;
    }

    @Override
    public final void retry() {
        CollabSessionSubscriber collabSessionSubscriber = this.subscriber;
        // The values are read from the subscriber when retry runs, so the repeated call asks for
        // the same page as the failed one.
        collabSessionSubscriber.presenter.getCourseCollabSessionList(collabSessionSubscriber.courseId, collabSessionSubscriber.sessionFilter, collabSessionSubscriber.offset, collabSessionSubscriber.limit, collabSessionSubscriber.sortOrder, true);
    }
}
