/*
 * Exposes a retry of all content for one course as an RxJava OnSubscribe. On each subscription it
 * asks the presenter's content data provider to retry, passing whether the presenter is an
 * organization, and emits the returned value once before completing.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CourseContentRetryOnSubscribe implements Observable.OnSubscribe {

    public final CourseContentPresenter mPresenter;

    public final String mCourseId;

    public CourseContentRetryOnSubscribe(CourseContentPresenter presenter, String courseId) {
        mPresenter = presenter;
        mCourseId = courseId;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        // With no data provider nothing is emitted, and the subscriber just completes.
        if (mPresenter.contentDataProvider != null) {
            // onCompleted is reached only when retryAll returns, so a CommonException ends the
            // stream with onError and no completion.
            try {
                subscriber.onNext(mPresenter.contentDataProvider
                        .retryAll(mCourseId,
                                mPresenter.isOrganization()));
                subscriber.onCompleted();
            }catch (CommonException e){
                subscriber.onError(e);
            }
        } else {
            subscriber.onCompleted();
        }
    }
}
