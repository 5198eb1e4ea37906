/*
 * Reads the term lazily, at each subscription, so every subscriber gets the data provider's
 * current term as its one item.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.normal.CourseListNormalPresenterImpl;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the term of a course list page's data provider, then completes.
 */
public final class TermLoadOnSubscribe implements Observable.OnSubscribe {
    public final CourseListNormalPresenterImpl presenter;

    public TermLoadOnSubscribe(CourseListNormalPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            subscriber.onNext(presenter.getDataProvider().getTerm());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
