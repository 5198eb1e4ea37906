/*
 * An RxJava 1 subscriber that serves two flows in the offline content select presenter, chosen by
 * mode. In mode 0 it receives loaded offline items and reports errors to the presenter. In any
 * other mode it receives a Boolean and closes the delete progress dialog with it.
 */
package unnamed;

import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragmentPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;

public final class OfflineSyncSubscriber extends Subscriber {
    public final int mode;
    public final OfflineContentSelectFragmentPresenter presenter;

    public OfflineSyncSubscriber(OfflineContentSelectFragmentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    private void onLoadCompleted() {}

    private void onSyncCompleted() {}

    private void onLoadStarted() {}

    private void onSyncStarted() {}

    @Override
    public void onCompleted() {
        // There are no cases, so completion does nothing in any mode.
        switch (this.mode) {}
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.mode) {
            case 0:
                this.presenter.reportError(throwable);
                break;
            default:
                // On failure the dialog is dismissed with false, and the error is logged here
                // instead of being reported to the presenter.
                this.presenter.mViewer.dismissDeleteProgressDialog(false);
                Logr.error("OfflineContentSelectFragmentPresenter", "failed to sync download items", throwable);
                break;
        }
    }

    @Override
    public void onNext(Object object) {
        switch (this.mode) {
            case 0:
                // The value must be a List here, and true is passed on every load.
                this.presenter.onOfflineContentItemsLoaded((List) object, true);
                break;
            default:
                // Unboxing throws if the value is null or not a Boolean.
                this.presenter.mViewer.dismissDeleteProgressDialog(((Boolean) object).booleanValue());
                break;
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {}
    }
}
