/*
 * Presenter that sits between a SettingViewContract view and the static UserPreferenceHandler.
 * onUiPrepared starts an asynchronous preference load and commitPersonalPreferenceData an
 * asynchronous commit, each with a callback built on this presenter, and each records a state
 * number. showRefreshError turns the current state into the base class's without-cache flag, and
 * dispatchUpdatePage picks which page the view opens from the string given at construction.
 */
package com.melnofen.android.bbplanner.settings;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbplanner.UserPreferenceHandler;

import unnamed.CommitPreferenceCallback;
import unnamed.GetPreferenceCallback;
import unnamed.SettingPresenterContract;
import unnamed.SettingViewContract;

public class BbPlannerSettingPresenter implements SettingPresenterContract{

    /**
     * Tag is the simple name of the state annotation class and is used for the error log below.
     */
    public static final String TAG = BbPlannerSettingPresenter$BBPlannerSettingState.class.getSimpleName();
    /**
     * Public, so other code may set it; this class writes only 1 and 4 and reads 2 and 5.
     */
    @BbPlannerSettingPresenter$BBPlannerSettingState
    public int state = 0;

    public SettingViewContract view;

    private String whatToUpdate;

    public BbPlannerSettingPresenter(SettingViewContract view,String whatToUpdate){
        this.view = view;
        this.whatToUpdate = whatToUpdate;
    }

    @Override
    public void onUiPrepared() {
        state = 1;
        // The callback gets this presenter so the async result can reach it and its view.
        GetPreferenceCallback callback = new GetPreferenceCallback(this);
        UserPreferenceHandler.getUserPreferenceDataAsync(callback);
    }

    @Override
    public void commitPersonalPreferenceData() {
        state = 4;
        CommitPreferenceCallback callback = new CommitPreferenceCallback(this);
        UserPreferenceHandler.commitUserPreferenceDataAsync(callback);
    }

    @Override
    public void destroy() {
        // Cancels through the static handler rather than a per-presenter request.
        UserPreferenceHandler.cancel();
    }

    /**
     * Returns true only for state 2; state 5 returns false, and any other value, such as 1 while a
     * load is still running, logs an error and also returns false.
     */
    @Override
    public boolean showRefreshError() {
        boolean isWithoutCache = false;
        switch (state) {
            case 2:
                isWithoutCache = true;
                break;
            case 5:
                isWithoutCache = false;
                break;

            default:
            {
                Logr.error(TAG, "Impossible state of BbPlannerSettingPresenter. Do not know how to handle the state, show bottom error view by default.");
                isWithoutCache = false;
            }
        }

        return isWithoutCache;
    }

    public void dispatchUpdatePage(){
        // The constant is compared first, so a null whatToUpdate falls through to the error log
        // without an exception.
        if ("planner_setting_update_personal_info".equals(whatToUpdate)){
            view.startUpdatePersonalInfoPage();
        }
        else if("planner_setting_update_interests".equals(whatToUpdate)){
            view.startUpdateInterestsPage();
        }
        else{
            Logr.error("Unknown what to do in Settings : "+whatToUpdate);
        }
    }
}
