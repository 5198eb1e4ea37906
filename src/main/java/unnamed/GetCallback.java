package unnamed;

import com.melnofen.android.bbplanner.BbPlannerLayerPresenter;
import com.melnofen.android.bbplanner.UserPreferenceHandler;

/**
 * Hands the result of the first user preference get to BbPlannerLayerPresenter. A success asks for
 * a refresh before the first-run pages, and a failure is retried as a refresh.
 */
public class GetCallback implements UserPreferenceHandler.DataCallbacks {
    private final BbPlannerLayerPresenter presenter;

    /**
     * The second argument is not used (the presenter passes null).
     */
    public GetCallback(BbPlannerLayerPresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccess(boolean flag) {
        BbPlannerLayerPresenter.onPreferenceGetSuccessFor(presenter, true);
    }

    @Override
    public void onResponseError(int errorStatus, String errorMessage, boolean flag) {
        BbPlannerLayerPresenter.onPreferenceGetFailureFor(presenter, errorStatus, errorMessage, true);
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return false;
    }
}
