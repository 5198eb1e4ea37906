/*
 * Serves as the body of an RxJava Observable that downloads one course's content through the
 * presenter's data provider. On subscribe it emits the result and completes, or reports the
 * failure, so each subscription triggers a new download.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class CourseContentLoader implements Observable.OnSubscribe {
    public final CourseContentPresenter presenter;
    public final String courseId;

    public CourseContentLoader(final CourseContentPresenter courseContentPresenter, final String courseId) {
        presenter = courseContentPresenter;
        this.courseId = courseId;
    }

    @Override
    public final void call(Object subscriber) {
        // The raw argument is cast to Subscriber; RxJava passes the subscriber here, so other
        // types fail with ClassCastException.
        Observer courseContentSubscriber = (Subscriber) subscriber;
        // The provider is read from the presenter at subscribe time, not at construction, so a
        // provider set after creation is still used.
        CourseContentDataProvider dataProvider = presenter.dataProvider;
        // Without a data provider nothing is emitted, and the subscriber just completes.
        if (dataProvider != null) {
            CommonException exception;
            try {
                // The download runs synchronously on the subscribing thread; the presenter's
                // isOrganization result is passed along with the course id.
                courseContentSubscriber.onNext(dataProvider.downloadCourseContent(courseId, presenter.isOrganization()));
                courseContentSubscriber.onCompleted();
                // Returning here keeps onError from running after a successful onCompleted.
                return;
            } catch (CommonException e1) {
                exception = e1;
            }
            // Only CommonException is turned into onError; any other exception from the download
            // propagates out of call.
            courseContentSubscriber.onError(exception);
        } else {
            courseContentSubscriber.onCompleted();
        }
    }
}
