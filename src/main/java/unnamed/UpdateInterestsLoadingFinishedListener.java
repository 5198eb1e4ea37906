package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.settings.UpdateInterestFragment;

/**
 * Once the update screen's loading view has slid away, the interests page is shown.
 */
public final class UpdateInterestsLoadingFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final UpdateInterestFragment fragment;

    public UpdateInterestsLoadingFinishedListener(UpdateInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showInterestPage();
    }
}
