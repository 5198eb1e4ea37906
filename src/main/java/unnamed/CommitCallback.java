package unnamed;

import com.melnofen.android.bbplanner.BbPlannerLayerPresenter;
import com.melnofen.android.bbplanner.UserPreferenceHandler;

/**
 * Hands the result of committing the user preference to BbPlannerLayerPresenter.
 */
public class CommitCallback implements UserPreferenceHandler.DataCallbacks {
    private final BbPlannerLayerPresenter presenter;

    /**
     * The second argument is not used (the presenter passes null).
     */
    public CommitCallback(BbPlannerLayerPresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccess(boolean flag) {
        presenter.onCommitUserPreferenceSuccess();
    }

    @Override
    public void onResponseError(int errorStatus, String errorMessage, boolean flag) {
        presenter.onCommitUserPreferenceError(errorStatus, errorMessage);
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return false;
    }
}
