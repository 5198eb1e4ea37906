/*
 * RxJava OnSubscribe that, on each subscription, synchronously asks the presenter's data provider
 * to update progress tracking for a course item. It emits the one returned value and then
 * completes. The presenter's own contentType and contentId are passed along with the captured
 * course id, content id, tracker state and flag.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class ProgressUpdateOnSubscribe implements Observable.OnSubscribe {
    public final String contentId;
    public final String courseId;
    public final boolean notifyFlag;
    public final CourseContentPresenter presenter;
    public final ProgressTrackerState trackerState;

    public ProgressUpdateOnSubscribe(CourseContentPresenter presenter, String courseId, String contentId, ProgressTrackerState trackerState, boolean notifyFlag) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.contentId = contentId;
        this.trackerState = trackerState;
        this.notifyFlag = notifyFlag;
    }

    @Override
    public final void call(Object obj) {
        Observer subscriber = (Subscriber) obj;
        CourseContentPresenter presenter = this.presenter;
        try {
            // The update runs on the subscribing thread and is repeated for every new subscriber.
            subscriber.onNext(presenter.getDataProvider().updateContentProgressTrackingState(this.courseId, this.contentId, presenter.contentType, presenter.contentId, this.trackerState, this.notifyFlag));
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        }
    }
}
