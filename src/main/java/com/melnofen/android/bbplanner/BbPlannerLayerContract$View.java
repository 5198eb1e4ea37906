/*
 * Lists the calls the presenter makes to drive the planner screen: starting, resuming and leaving
 * the personal info, interests and main pages, locking for a commit, reporting errors, and reading
 * the always-do-FTUE setting.
 */
package com.melnofen.android.bbplanner;

public interface BbPlannerLayerContract$View {

        void startFtuePersonalInfoPage();

		void goBackToFtuePersonalInfoPage();

		void startFtueInterestsPage(boolean shiftAnimation);

        void startMainPage(boolean doAnimation);

		void onUserPreferenceCommitting();

		void onGetPersonalPreferenceError(int errorStatus, String errorMessage);

        void resumeFtuePersonalInfoPage();

		void resumeFtueInterestsPage(boolean shiftAnimation);

		void resumeMainPage();

		boolean getUserSettingAlwaysDoFtue();

		boolean shouldCancelCallbacks();
	}
