/*
 * When subscribed, asks the presenter's data provider to delete one course's downloaded content.
 * It passes whether the presenter is in organization mode and forwards the returned status as the
 * single item.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the menu status after deleting the downloaded content of one course, then completes.
 */
public final class DeleteAllOnSubscribe implements Observable.OnSubscribe {
    public final CourseContentPresenter presenter;
    public final String courseId;

    public DeleteAllOnSubscribe(CourseContentPresenter presenter, String courseId) {
        this.presenter = presenter;
        this.courseId = courseId;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        // Without a provider the observable completes with no item, so subscribers see completion
        // but no status.
        if (presenter.dataProvider != null) {
            try {
                subscriber.onNext(presenter.dataProvider.deleteCourseContent(courseId, presenter.isOrganization()));
                subscriber.onCompleted();
            } catch (CommonException e) {
                subscriber.onError(e);
            }
        } else {
            subscriber.onCompleted();
        }
    }
}
