/*
 * Wraps the data provider's deleteContent call in an Observable. The call runs each time the
 * Observable is subscribed, with the course id, item id and the organization and Ultra flags
 * captured at construction.
 */
package unnamed;

import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscribe, deletes the content item, emits true once and completes; an exception from the
 * provider goes to onError instead.
 */
public final class ContentDeleteOnSubscribe implements Observable.OnSubscribe {
    public final CourseSettingsPresenter presenter;
    public final String courseId;
    public final String courseItemId;
    public final boolean isOrganization;
    public final boolean isUltra;

    public ContentDeleteOnSubscribe(CourseSettingsPresenter presenter, String courseId, String courseItemId, boolean isOrganization, boolean isUltra) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.courseItemId = courseItemId;
        this.isOrganization = isOrganization;
        this.isUltra = isUltra;
    }

    @Override
    public final void call(Object object) {
        // The raw argument is cast because the class implements the raw OnSubscribe type.
        Subscriber<? super Boolean> subscriber = (Subscriber) object;
        try {
            presenter.getDataProvider().deleteContent(courseId, courseItemId, isOrganization, isUltra);
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
