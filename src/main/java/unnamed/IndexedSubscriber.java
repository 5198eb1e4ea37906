package unnamed;

import com.melnofen.android.bbfileview.FileViewPresenter;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Merged subscriber chosen by a case number. Case 2: the Ally availability of the file view's
 * document; the Ally data found (or none, when the lookup fails) goes to the viewer, which then
 * renders the document, and the loading indicator goes when the lookup ends.
 */
public final class IndexedSubscriber extends Subscriber {
    public final FileViewPresenter presenter;
    public final int kind;

    public IndexedSubscriber(FileViewPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onNext(Object obj) {
        if (kind == 2) {
            FileViewPresenter.getViewerForLoading(presenter).setAllyDetails((AllyData) obj);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (kind == 2) {
            Logr.error("FileViewPresenter", "Ally availability lookup failed", e);
            FileViewPresenter.getViewerForLoading(presenter).loadingFinished();
            FileViewPresenter.getViewerForLoading(presenter).setAllyDetails(null);
        }
    }

    @Override
    public final void onCompleted() {
        if (kind == 2) {
            FileViewPresenter.getViewerForLoading(presenter).loadingFinished();
        }
    }
}
