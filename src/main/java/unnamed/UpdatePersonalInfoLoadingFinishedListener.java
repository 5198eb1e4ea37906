package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.settings.UpdateInterestFragment;

/**
 * Once the update screen's loading view has slid away, the personal info page is shown.
 */
public final class UpdatePersonalInfoLoadingFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final UpdateInterestFragment fragment;

    public UpdatePersonalInfoLoadingFinishedListener(UpdateInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showPersonalInfoPage();
    }
}
