/*
 * Does its work when the observable is subscribed. It asks the presenter for its data provider at
 * that moment and loads the items for the stored id synchronously on the subscribing thread. It
 * then emits the list once and completes.
 */
package unnamed;

import com.melnofen.android.gradingcriteria.GradingCriteriaDataProvider;
import com.melnofen.android.gradingcriteria.GradingCriteriaFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the items of one grading criteria through the presenter's data provider, then completes.
 * A failure goes to onError.
 */
public final class LoadGradingCriteriaOnSubscribe implements Observable.OnSubscribe<List<GradingCriteriaItem>> {
    public final GradingCriteriaFragmentPresenter presenter;
    public final String id;

    public LoadGradingCriteriaOnSubscribe(GradingCriteriaFragmentPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public final void call(Subscriber<? super List<GradingCriteriaItem>> subscriber) {
        // The try covers both the provider lookup and the load, so an exception from either
        // becomes onError instead of escaping the subscribe call. onCompleted is reached only
        // after onNext returns.
        try {
            GradingCriteriaDataProvider dataProvider = this.presenter.getDataProvider();
            subscriber.onNext(dataProvider.loadData(this.id));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
