package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.BbPlannerLayerFragment;

/**
 * Once the planner's loading view has slid away, the planner's main page is shown, animated or
 * not as asked.
 */
public final class ShowMainPageListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final BbPlannerLayerFragment fragment;
    public final boolean doAnimation;

    public ShowMainPageListener(BbPlannerLayerFragment fragment, boolean doAnimation) {
        this.fragment = fragment;
        this.doAnimation = doAnimation;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        if (fragment.isAdded()) {
            BbPlannerLayerFragment.showMainPageFor(fragment, doAnimation);
        }
    }
}
