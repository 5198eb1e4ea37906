/*
 * Adapts BbBottomSlidingLoadingView's loading-finished callback to a LoadingWithError, passing the
 * boolean flag unchanged to onLoadingFinish on the wrapped delegate.
 */
package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bblearnshared.request.LoadingWithError;

public final class LoadingFinishedAdapter implements BbBottomSlidingLoadingView.LoadingFinishedListener {

    public final LoadingWithError delegate;

    public LoadingFinishedAdapter(LoadingWithError loadingWithError) {
        this.delegate = loadingWithError;
    }

    @Override
    public final void onLoadingFinished(boolean bl) {
        this.delegate.onLoadingFinish(bl);
    }
}
