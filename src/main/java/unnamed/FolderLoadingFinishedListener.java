package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbstudentshared.adapter.FolderContainerBaseAdapter;

/**
 * End of a folder level's loading bar (FolderContainerBaseAdapter): a failed load slides in that
 * level's error bar.
 */
public final class FolderLoadingFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final FolderContainerBaseAdapter adapter;
    public final BbBottomSlidingErrorView errorView;

    public FolderLoadingFinishedListener(FolderContainerBaseAdapter adapter, BbBottomSlidingErrorView errorView) {
        this.adapter = adapter;
        this.errorView = errorView;
    }

    @Override
    public void onLoadingFinished(boolean successful) {
        if (!successful) {
            errorView.slideIn();
        }
    }
}
