package unnamed;

import com.melnofen.android.bbplanner.UserPreferenceHandler;
import com.melnofen.android.bbplanner.settings.BbPlannerSettingPresenter;

/**
 * Result of saving the user's planner preferences from a settings screen.
 */
public final class CommitPreferenceCallback implements UserPreferenceHandler.DataCallbacks {
    public final BbPlannerSettingPresenter presenter;
    public boolean canceled;

    public CommitPreferenceCallback(BbPlannerSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponseSuccess(boolean fromCache) {
        presenter.state = 6;
        presenter.view.commitPersonalPreferenceSuccess();
    }

    @Override
    public final void onResponseError(int error, String msg, boolean fromCache) {
        // State 5 (commit failed) shows the bottom error bar, not the refresh page.
        presenter.state = 5;
        presenter.view.commitPersonalPreferenceFail(error, msg);
    }

    @Override
    public final boolean shouldCancelCallbacks() {
        return canceled;
    }
}
