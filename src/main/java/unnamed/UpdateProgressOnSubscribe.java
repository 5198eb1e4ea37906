/*
 * Runs a content progress tracking update each time it is subscribed to. The data provider's
 * result is emitted once, then the stream completes. A CommonException from the provider goes to
 * onError instead. The call runs on whatever thread subscribes, using values captured at
 * construction.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;

import rx.Observable;
import rx.Subscriber;

public final class UpdateProgressOnSubscribe implements Observable.OnSubscribe {
    public final CourseDiscussionsPresenter presenter;
    public final String contentId;
    public final String courseId;
    public final ProgressTrackerState trackerState;
    public final boolean notifyFlag;

    public UpdateProgressOnSubscribe(CourseDiscussionsPresenter p, String contentId, String courseId, ProgressTrackerState pState, boolean flag) {
        this.presenter = p;
        this.contentId = contentId;
        this.courseId = courseId;
        this.trackerState = pState;
        this.notifyFlag = flag;
    }

    @Override
    public final void call(Object subscriber) {
        Subscriber subs = (Subscriber) subscriber;
        CourseDiscussionsPresenter presenter = this.presenter;
        try {
            // mThreadContentId is read from the presenter at subscription time, not captured in
            // the constructor, and null is passed as the third argument.
            Object obj = presenter.getDataProvider().updateContentProgressTrackingState(
                    contentId, courseId, null, presenter.mThreadContentId, trackerState, notifyFlag);
            // onNext and onCompleted follow only a successful call. Only CommonException is
            // caught, so other exceptions propagate out of call.
            subs.onNext(obj);
            subs.onCompleted();
        } catch (CommonException exception) {
            subs.onError(exception);
        }
    }
}
