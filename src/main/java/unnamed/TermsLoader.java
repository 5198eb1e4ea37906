/*
 * Fetches one grades page per subscription and turns every failure into a CommonException before
 * it reaches onError, so subscribers handle a single error type.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits one page of the instructor grades terms, from the presenter's current offset with its page
 * limit, then completes.
 */
public final class TermsLoader implements Observable.OnSubscribe {
    public final InstGradesViewPagerPresenter presenter;
    public final boolean cacheOnly;

    public TermsLoader(InstGradesViewPagerPresenter presenter, boolean cacheOnly) {
        this.presenter = presenter;
        this.cacheOnly = cacheOnly;
    }

    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        try {
            // The offset is read when the subscription runs, not when this object is built, so the
            // page requested follows the presenter's offset at that moment.
            subscriber.onNext(presenter.getDataProvider()
                    .getGradesModel(cacheOnly, presenter.getOffset(), InstGradesViewPagerPresenter.mLimit));
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        } catch (Exception e) {
            subscriber.onError(new CommonException(e, CommonError.GENERAL));
        }
    }
}
