/*
 * The source of the grades refresh stream: on subscribe it makes one direct refreshAllGrades call,
 * emits its result once, then completes.
 */
package unnamed;

import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bbstudentshared.data.BBGradesData;

import rx.Observable;
import rx.Subscriber;

/**
 * Asks the grades service for fresh grades of every course, then completes.
 */
public final class RefreshGradesOnSubscribe implements Observable.OnSubscribe<BBGradesData> {
    public final GradesPresenter presenter;

    public RefreshGradesOnSubscribe(GradesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Subscriber<? super BBGradesData> subscriber) {
        try {
            // Any exception thrown by the service call, onNext or onCompleted is sent to onError
            // instead of escaping to the caller of subscribe.
            subscriber.onNext(GradesPresenter.getService(this.presenter).refreshAllGrades());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
