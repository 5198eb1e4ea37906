/*
 * Rx OnSubscribe that removes new-content indicators through the course content presenter each
 * time it is subscribed to. It emits no items: it either completes or reports the presenter's
 * exception through onError.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class NewContentIndicatorRemover implements Observable.OnSubscribe {
    public final CourseContentPresenter presenter;

    public NewContentIndicatorRemover(CourseContentPresenter courseContentPresenter) {
        this.presenter = courseContentPresenter;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            this.presenter.removeNewContentIndicators();
            // Stays inside the try, so an exception thrown by onCompleted is also sent to onError.
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
