package unnamed;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * Copies the app's CA certificate to its destination file through the launch screen. The outcome
 * is emitted as a value: null when the copy succeeded, the exception when it failed, so the
 * launch goes on either way.
 */
public final class CaCertCopyOnSubscribe implements Observable.OnSubscribe {
    public final LaunchPresenter presenter;
    public final File destFile;

    public CaCertCopyOnSubscribe(LaunchPresenter presenter, File destFile) {
        this.presenter = presenter;
        this.destFile = destFile;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        Exception error = null;
        try {
            LaunchView viewer = presenter.getViewer();
            if (viewer != null) {
                viewer.copyCaCertFile(destFile);
            }
        } catch (Exception e) {
            error = e;
        }
        subscriber.onNext(error);
        subscriber.onCompleted();
    }
}
