package unnamed;

/**
 * Presenter of the planner settings screens.
 */
public interface SettingPresenterContract {
    void onUiPrepared();

    void commitPersonalPreferenceData();

    void destroy();

    boolean showRefreshError();
}
