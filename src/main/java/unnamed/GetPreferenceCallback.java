package unnamed;

import com.melnofen.android.bbplanner.UserPreferenceHandler;
import com.melnofen.android.bbplanner.settings.BbPlannerSettingPresenter;

/**
 * Result of loading the user's planner preferences for a settings screen: once loaded, the page
 * asked for opens; a failure goes to the view.
 */
public final class GetPreferenceCallback implements UserPreferenceHandler.DataCallbacks {
    public final BbPlannerSettingPresenter presenter;
    public boolean canceled;

    public GetPreferenceCallback(BbPlannerSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponseSuccess(boolean fromCache) {
        presenter.state = 3;
        presenter.dispatchUpdatePage();
    }

    @Override
    public final void onResponseError(int error, String msg, boolean fromCache) {
        // State 2 (loaded nothing) makes the screen show the refresh error.
        presenter.state = 2;
        presenter.view.onGetPersonalPreferenceError(error, msg);
    }

    @Override
    public final boolean shouldCancelCallbacks() {
        return canceled;
    }
}
