package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectDataProvider;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragmentPresenter;
import com.melnofen.android.offlinecontentselect.model.SyncItem;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Syncs the chosen offline items of the presenter's course on subscription and emits whether the
 * sync succeeded, followed by completion.
 */
public final class SyncItemsSubscription implements Observable.OnSubscribe {
    public final OfflineContentSelectFragmentPresenter presenter;
    public final List<SyncItem> syncItems;

    public SyncItemsSubscription(OfflineContentSelectFragmentPresenter presenter, List<SyncItem> syncItems) {
        this.presenter = presenter;
        this.syncItems = syncItems;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        // As in OfflineContentSelectSubscription: a CommonException reaches the subscriber as it
        // is, any other Exception as a general error.
        try {
            OfflineContentSelectDataProvider dataProvider = presenter.getDataProvider();
            subscriber.onNext(dataProvider.syncDownloadItems(presenter.courseId, presenter.isOrganization(), syncItems));
            subscriber.onCompleted();
        } catch (CommonException e) {
            subscriber.onError(e);
        } catch (Exception e) {
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
