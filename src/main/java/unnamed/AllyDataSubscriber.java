/*
 * Turns a data-provider lookup into an RxJava 1 Observable source. Each subscription passes the
 * stored id, owner, filter, sort and cursor to the presenter's data provider's getAllyData, emits
 * whatever comes back as one onNext, and then completes.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewAllyPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class AllyDataSubscriber implements Observable.OnSubscribe {
    public final FileViewAllyPresenter presenter;
    public final String dataId;
    public final String ownerId;
    public final String filter;
    public final String sort;
    public final String cursor;

    public AllyDataSubscriber(FileViewAllyPresenter fileViewAllyPresenter, String dataId, String ownerId, String filter, String sort, String cursor) {
        this.presenter = fileViewAllyPresenter;
        this.dataId = dataId;
        this.ownerId = ownerId;
        this.filter = filter;
        this.sort = sort;
        this.cursor = cursor;
    }

    @Override
    public final void call(Object subscriber) {
        // The argument is cast to Subscriber, so subscribing with any other type throws
        // ClassCastException before any lookup runs.
        Observer observer = (Subscriber) subscriber;
        try {
            observer.onNext(this.presenter.getDataProvider().getAllyData(this.dataId, this.ownerId, this.filter, this.sort, this.cursor));
        } catch (Exception exception) {
            Logr.error("FileViewAllyPresenter", "Exception caught", exception);
        }
        observer.onCompleted();
    }
}
