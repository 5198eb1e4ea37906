/*
 * Rx source that asks the data provider to change a course room's lock status. Each subscription
 * makes one call with the stored course, URL, open flag and role. It emits the provider's boolean
 * result and then completes, or it routes a CommonException to onError.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * Opens or locks a course room once per subscription and emits whether that worked.
 */
public final class CourseCollabRoomAccessOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final CourseCollabSessionsFragmentPresenter presenter;
    public final String courseId;
    public final String roomAccessParamUrl;
    public final boolean isOpen;
    public final boolean isInstructor;

    public CourseCollabRoomAccessOnSubscribe(CourseCollabSessionsFragmentPresenter presenter, String courseId,
                                             String roomAccessParamUrl, boolean isOpen, boolean isInstructor) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.roomAccessParamUrl = roomAccessParamUrl;
        this.isOpen = isOpen;
        this.isInstructor = isInstructor;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            // The provider call runs on whichever thread subscribes, so the caller picks the
            // scheduler. onCompleted is reached only after onNext returns.
            subscriber.onNext(presenter.getDataProvider()
                    .updateCourseRoomLockStatus(courseId, roomAccessParamUrl, isOpen, isInstructor));
            subscriber.onCompleted();
        } catch (CommonException exception) {
            // Only CommonException is caught and passed on. Any other exception leaves call
            // without reaching the subscriber here.
            subscriber.onError(exception);
        }
    }
}
