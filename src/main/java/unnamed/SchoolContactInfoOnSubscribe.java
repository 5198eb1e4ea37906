/*
 * Observable source that, on each subscription, loads the school contact infos synchronously from
 * the presenter's data provider, emits them as one item and completes. Any exception, including
 * one thrown by the subscriber's own onNext or onCompleted, turns into a single onError carrying a
 * CommonException with GENERAL_ERROR, and the original cause is dropped.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contactadvisor.ContactAdvisorPresenter;

import rx.Observable;
import rx.Subscriber;

public final class SchoolContactInfoOnSubscribe implements Observable.OnSubscribe {
    public final ContactAdvisorPresenter presenter;

    public SchoolContactInfoOnSubscribe(ContactAdvisorPresenter presenter) {
        this.presenter = presenter;
    }

    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            subscriber.onNext(presenter.getDataProvider().getSchoolContactInfos());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
