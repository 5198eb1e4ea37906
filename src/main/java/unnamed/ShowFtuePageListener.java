package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.BbPlannerLayerFragment;

/**
 * Once the planner's loading view has slid away, the first-run personal info page is shown.
 */
public final class ShowFtuePageListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final BbPlannerLayerFragment fragment;

    public ShowFtuePageListener(BbPlannerLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        if (fragment.isAdded()) {
            BbPlannerLayerFragment.showPersonalInfoPageFor(fragment);
        }
    }
}
