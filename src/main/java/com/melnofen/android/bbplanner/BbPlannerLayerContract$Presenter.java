package com.melnofen.android.bbplanner;

import android.os.Bundle;

/**
 * Called by BbPlannerLayerFragment from its lifecycle, click and back-key handlers.
 */
public interface BbPlannerLayerContract$Presenter {

		/**
		 * The input can be null!!!!
		 * @param savedInstanceState
		 */
		void enterPlanner(Bundle savedInstanceState);

		void saveState(Bundle saveInstanceState);

		void restoreView();
		
		/**
		 * Fetch user preference data
		 * @return True if we fetch the data from server, false if we find invalid mState.
		 */
		boolean operateUserPreferenceData();

		void goNextStep();

		/**
		 * This method is to go back from the interests step to the personal info step.
		 * @return True if we go back to the personal info step.<br>
		 *         False if the mState is not for handling Back Key, we will just return.
		 */
		boolean goBack();

		boolean isSelectingInterests();

		void onDestroy();

		/**
		 * True means a refresh error may be shown. BbPlannerLayerPresenter returns false while
		 * interests are being chosen or committed.
		 */
		boolean showRefreshError();
	}
