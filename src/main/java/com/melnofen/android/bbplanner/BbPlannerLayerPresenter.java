/*
 * Drives the planner's first-time flow through an integer step: load preferences, show personal
 * info, pick interests, commit, then show the main page. The fragment forwards its lifecycle,
 * next-button and back-key calls here. Async preference results come back through the static
 * ...For methods and the public success and error handlers. Each result handler checks the current
 * step first and only logs when it does not match, so late or out-of-order results change nothing.
 * The step and the preference data held by UserPreferenceHandler are saved into and restored from
 * the fragment's instance state bundle.
 */
package com.melnofen.android.bbplanner;

import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbplanner.util.UserPreferenceDataUtil;

import unnamed.CommitCallback;
import unnamed.GetCallback;
import unnamed.RefreshCallback;

/**
 * Presenter for the planner layer.
 */
public class BbPlannerLayerPresenter implements BbPlannerLayerContract$Presenter {

	private static final String SAVED_STATE_KEY_STATE =
			"PLANNER_LAYER_PRESENTER_SAVED_STATE_KEY_STATE";

	public BbPlannerLayerContract$View mPlannerLayerView;

	// 0: destroyed, 1: not loaded, 2: personal info page, 3: interest page,
	// 4: committing user preference data, 5: showing main page
	private int state;

	public BbPlannerLayerPresenter(BbPlannerLayerContract$View view) {
		this.mPlannerLayerView = view;
	}

	@Override
	public void saveState(Bundle saveInstanceState) {
		saveInstanceState.putInt(SAVED_STATE_KEY_STATE, state);
		// The preference data is saved with the step, so a restored interests step still has its
		// data.
		UserPreferenceHandler.save(saveInstanceState);
	}

	@Override
	public void enterPlanner(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			int presenterSavedState = savedInstanceState.getInt(SAVED_STATE_KEY_STATE);
			// A saved 0 or a missing key leaves state as it is, which for a new presenter is 0.
			if (presenterSavedState != 0) state = presenterSavedState;
			UserPreferenceHandler.restore(savedInstanceState);
		} else {
			// A fresh start begins at step 1, so the first fetchData loads the preferences.
			state = 1;
		}
	}

	@Override
	public void restoreView() {
		switch (state) {
			case 2:
				mPlannerLayerView.resumeFtuePersonalInfoPage();
				break;
			case 4:
			// A commit cut off by re-creation is shown as the interests page, and the step stays
			// 4, so the next fetchData commits again.
			case 3:
				// The button starts raised only when no interest is empty.
				mPlannerLayerView.resumeFtueInterestsPage(!UserPreferenceDataUtil.hasEmptyInInterests(UserPreferenceHandler.getUserPreferenceDataInstance()));
				break;
			case 5:
				mPlannerLayerView.resumeMainPage();
				break;
			case 1:
			default:
				break;
		}
	}

	@Override
	public boolean operateUserPreferenceData() {
		boolean fetchData = true;
		if (state == 1) {
			// Step 1 loads the stored data; step 4 commits, as after a restore during a commit.
			UserPreferenceHandler.getUserPreferenceDataAsync(new GetCallback(this, null));
		} else if (state == 4) {
			UserPreferenceHandler.commitUserPreferenceDataAsync(new CommitCallback(this, null));
		} else {
			fetchData = false;
			Logr.error("Wrong state when operate user preference data : " + state);
		}
		return fetchData;
	}

	@Override
	public void goNextStep() {
		if (state == 2) {
			startInterestsStep();
		} else if (state == 3) {
			commitPreferences();
		} else {
			Logr.error("Wrong mState when go next step: " + state);
		}
	}

	@Override
	public boolean goBack() {
		boolean shouldBack = false;
		// During a commit the fragment's click lock normally consumes the back key before this is
		// reached.
		if (state == 3 || state == 4) {
			backToPersonalInfoStep();
			shouldBack = true;
		} else {
			Logr.debug("It should be BackKey, mState = " + state);
		}
		return shouldBack;
	}

	@Override
	public boolean isSelectingInterests() {
		return state == 3;
	}

	@Override
	public void onDestroy() {
		// With step 0, the step check of every result handler fails, so late callbacks only log.
		state = 0;
		// Cancel pending user preference tasks
		UserPreferenceHandler.cancel();
	}

	@Override
	public boolean showRefreshError() {
		// E.g. step 1 gives true, while step 3 or 4 gives false.
		return state != 4 && state != 3;
	}

	private void startInterestsStep() {
		// The step changes before the view call, so isSelectingInterests is already true while the
		// page starts.
		state = 3;
		mPlannerLayerView.startFtueInterestsPage(!UserPreferenceDataUtil.hasEmptyInInterests(UserPreferenceHandler.getUserPreferenceDataInstance()));
	}

	private void commitPreferences() {
		// The step is 4 before the async commit starts, so its callback passes the step check even
		// if it arrives at once.
		state = 4;
		UserPreferenceHandler.commitUserPreferenceDataAsync(new CommitCallback(this, null));
		mPlannerLayerView.onUserPreferenceCommitting();
	}

	private void revertToInterestsStep(int errorStatus, String message) {
		// A failed commit returns to step 3, so the finish button commits again.
		state = 3;
		mPlannerLayerView.onGetPersonalPreferenceError(errorStatus, message);
	}

	private void showMainStep() {
		state = 5;
		// The committed path opens the main page with animation; a direct load without FTUE passes
		// false.
		mPlannerLayerView.startMainPage(true);
	}

	private void backToPersonalInfoStep() {
		state = 2;
		mPlannerLayerView.goBackToFtuePersonalInfoPage();
	}

	/**
	 * Static entry point to the private success handler.
	 */
	public static void onPreferenceGetSuccessFor(BbPlannerLayerPresenter presenter, boolean doRefresh) {
		presenter.onPreferenceGetSuccess(doRefresh);
	}

	/**
	 * Static entry point to the private failure handler.
	 */
	public static void onPreferenceGetFailureFor(BbPlannerLayerPresenter presenter, int errorStatus, String errorMessage, boolean refresh) {
		presenter.onPreferenceGetFailure(errorStatus, errorMessage, refresh);
	}

	private void onPreferenceGetSuccess(boolean doRefresh) {
		// Decide whether the first time user experience has to be shown.
		boolean doFtue = shouldDoFtue();
		if (state == 1) {
			// FTUE with doRefresh starts a refresh and stays at step 1; FTUE without it goes to
			// step 2; no FTUE goes to step 5.
			if (doFtue && doRefresh) {
				UserPreferenceHandler.refreshUserPreferenceDataAsync(new RefreshCallback(this, null));
			} else if (doFtue) {
				state = 2;
				mPlannerLayerView.startFtuePersonalInfoPage();
			} else {
				state = 5;
				mPlannerLayerView.startMainPage(false);
			}
		} else {
			Logr.error("Wrong mState when user preference get/refresh success : " + state);
		}
	}

	private boolean shouldDoFtue() {
		// E.g. the always-do-FTUE setting on, or any empty field in the preference data, makes
		// this true.
		return mPlannerLayerView.getUserSettingAlwaysDoFtue()
				|| UserPreferenceDataUtil.hasEmptyInUserPreferenceData(UserPreferenceHandler.getUserPreferenceDataInstance());
	}

	private void onPreferenceGetFailure(int errorStatus, String errorMessage, boolean refresh) {
		if (state == 1) {
			// A failure flagged for refresh retries through a refresh and stays at step 1;
			// otherwise the error goes to the view.
			if (refresh) {
				UserPreferenceHandler.refreshUserPreferenceDataAsync(new RefreshCallback(this, null));
			} else {
				mPlannerLayerView.onGetPersonalPreferenceError(errorStatus, errorMessage);
			}
		} else {
			Logr.error("Wrong mState when user preference get failed : " + state);
		}
	}

	public void onRefreshUserPreferenceError(int errorStatus, String errorMessage) {
		if (state == 1) {
			mPlannerLayerView.onGetPersonalPreferenceError(errorStatus, errorMessage);
		} else {
			Logr.error("Wrong mState when user preference refresh failed : " + state);
		}
	}

	public void onCommitUserPreferenceSuccess() {
		// Only a commit in progress can end in the main page.
		if (state == 4) {
			showMainStep();
		} else {
			Logr.error("Wrong mState when user preference commit success : " + state);
		}
	}

	public void onCommitUserPreferenceError(int errorStatus, String errorMessage) {
		if (state == 4) {
			revertToInterestsStep(errorStatus, errorMessage);
		} else {
			Logr.error("Wrong mState when user preference commit failed : " + state);
		}
	}

}
