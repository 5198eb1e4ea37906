package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.CourseContentSubscriber;

/**
 * Retry loads the content again with the ids and flag the failed subscriber was built with.
 */
public final class SubscriberRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseContentSubscriber subscriber;

    public SubscriberRetryAction(CourseContentSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void retry() {
        subscriber.presenter.getCourseContent(subscriber.courseId, subscriber.contentId, subscriber.contentType, subscriber.loadDetailState, subscriber.refresh);
    }
}
