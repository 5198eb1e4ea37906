package unnamed;

import com.melnofen.android.bbfileview.FileViewPresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * On leaving a file downloaded for Ally, removes that download (the presenter's document path)
 * from the Ally files, then completes; the subscriber then closes the view. Errors reach the
 * subscriber.
 */
public final class AllyDownloadOnSubscribe implements Observable.OnSubscribe {
    public final FileViewPresenter presenter;

    public AllyDownloadOnSubscribe(FileViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            presenter.getDataProvider().removeDownloadedFileFromAlly(presenter.documentPath);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
