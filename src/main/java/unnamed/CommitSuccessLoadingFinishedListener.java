/*
 * Finishes the planner settings fragment when the bottom sliding loading view reports it is done,
 * whatever the successful flag says.
 */
package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.settings.BbPlannerSettingFragment;

/**
 * Once the saved preferences' loading view has slid away, the settings screen closes.
 */
public final class CommitSuccessLoadingFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final BbPlannerSettingFragment fragment;

    public CommitSuccessLoadingFinishedListener(BbPlannerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        // A fragment that is no longer attached is left alone, so finish is not called on it.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.finish();
    }
}
