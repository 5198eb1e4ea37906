package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.settings.BbPlannerSettingFragment;

/**
 * Once the settings screen's loading view has slid away, the personal info page is shown.
 */
public final class PersonalInfoLoadingFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final BbPlannerSettingFragment fragment;

    public PersonalInfoLoadingFinishedListener(BbPlannerSettingFragment fragment) {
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
