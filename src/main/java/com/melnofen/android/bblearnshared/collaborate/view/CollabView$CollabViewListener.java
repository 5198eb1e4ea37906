package com.melnofen.android.bblearnshared.collaborate.view;

import com.dalrarel.classroom.APIConstants;

/**
 * The interface to callback Activity to communicate certain events.
 */
public interface CollabView$CollabViewListener {

	/**
	 * Width over height. The whiteboard reports DEFAULT_VIDEO_ASPECT_RATIO.
	 */
	void onAspectRatioChange(float aspectRatio);

	void onFocusedViewChange(APIConstants.ViewMode viewMode);

	/**
	 * Receives the mode current at click time.
	 */
	void onPrimaryContainerClicked(APIConstants.ViewMode viewMode);
}
