/*
 * Source of the stored-grades stream: each subscription reads all grades through the presenter's
 * service, emits that one value, then completes.
 */
package unnamed;

import com.melnofen.android.bblearngrades.presenter.GradesPresenter;
import com.melnofen.android.bbstudentshared.data.BBGradesData;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads every course's grades from the grades service (the stored copy), then completes.
 */
public final class AllGradesOnSubscribe implements Observable.OnSubscribe<BBGradesData> {
    public final GradesPresenter presenter;

    public AllGradesOnSubscribe(GradesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Subscriber<? super BBGradesData> subscriber) {
        try {
            // If the read or the emit throws, onCompleted is skipped and the exception goes to
            // onError instead.
            subscriber.onNext(GradesPresenter.getService(this.presenter).getAllGrades());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
