package unnamed;

import com.melnofen.android.bbplanner.BbPlannerLayerPresenter;
import com.melnofen.android.bbplanner.UserPreferenceHandler;

/**
 * Hands the result of a user preference refresh to BbPlannerLayerPresenter: a success goes through
 * the same state checks as a get, without another refresh.
 */
public class RefreshCallback implements UserPreferenceHandler.DataCallbacks {
    private final BbPlannerLayerPresenter presenter;

    /**
     * The second argument is not used (the presenter passes null).
     */
    public RefreshCallback(BbPlannerLayerPresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccess(boolean flag) {
        BbPlannerLayerPresenter.onPreferenceGetSuccessFor(presenter, false);
    }

    @Override
    public void onResponseError(int errorStatus, String errorMessage, boolean flag) {
        presenter.onRefreshUserPreferenceError(errorStatus, errorMessage);
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return false;
    }
}
