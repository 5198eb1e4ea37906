/*
 * Loads the course cards of one term for an Rx `Observable`, either from the cache or by starting
 * a network load. In cache-only mode the data provider's response is emitted and the stream
 * completes. Otherwise the load is started with the presenter as its callback, and `null` is
 * emitted at once. The cards then arrive later through the presenter's callback methods.
 */
package com.melnofen.android.bbgrades.instructor;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class GradeBaseLoader implements Observable.OnSubscribe {
    public final boolean cacheOnly;
    public final InstGradesViewPagerPresenter presenter;
    public final String termId;

    public GradeBaseLoader(InstGradesViewPagerPresenter presenter, String termId, boolean cacheOnly) {
        this.presenter = presenter;
        this.cacheOnly = cacheOnly;
        this.termId = termId;
    }

    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        try {
            String currentTermId = termId;

            Response<List<CourseCard>> response = null;
            if (cacheOnly)
                response = presenter.getDataProvider().startLoadingGradeBase(currentTermId, true, null);
            else {
                // The return value is not kept, so `response` stays `null` and the subscriber
                // receives `onNext(null)` for network loads.
                presenter.getDataProvider().startLoadingGradeBase(currentTermId, false, presenter);
            }
            subscriber.onNext(response);
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        } catch (Exception e) {
            // Any other exception is wrapped with `CommonError.GENERAL`, so subscribers only ever
            // receive a `CommonException` in `onError`.
            subscriber.onError(new CommonException(e, CommonError.GENERAL));
        }
    }
}
