package unnamed;

/**
 * View of the planner settings screens (personal info or interests update), driven by
 * BbPlannerSettingPresenter.
 */
public interface SettingViewContract {
    void onGetPersonalPreferenceError(int error, String msg);

    void startUpdatePersonalInfoPage();

    void startUpdateInterestsPage();

    void commitPersonalPreferenceSuccess();

    void commitPersonalPreferenceFail(int error, String msg);
}
