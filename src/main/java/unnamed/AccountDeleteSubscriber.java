package unnamed;

import com.melnofen.android.bblogin.manageAccount.ManageAccountPresenter;

import java.util.List;

import rx.Subscriber;

/**
 * mode picks the path. With 0, items are participant lists. With any other value, items are Boolean
 * delete results shown through resolveViewer.
 */
public final class AccountDeleteSubscriber extends Subscriber {
    public final int mode;
    public final ManageAccountPresenter presenter;

    private final void onLoadStart() {
    }

    private final void onLoadEnd() {
    }

    public AccountDeleteSubscriber(ManageAccountPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override // rx.Observer
    public final void onCompleted() {
        int kind = this.mode;
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        // Both paths show FALSE on error and differ only in which viewer is resolved.
        switch (this.mode) {
            case 0:
                this.presenter.mViewer.showDeleteManageAccount(Boolean.FALSE);
                return;
            default:
                this.presenter.mViewer.showDeleteManageAccount(Boolean.FALSE);
                return;
        }
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0: {
                // A wrong item type for this mode throws ClassCastException.
                List list = (List) obj;
                ManageAccountPresenter.deliverParticipants(this.presenter, list);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                this.presenter.mViewer.showDeleteManageAccount(bool);
                return;
            }
        }
    }
}
