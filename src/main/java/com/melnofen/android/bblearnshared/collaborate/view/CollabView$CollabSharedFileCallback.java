package com.melnofen.android.bblearnshared.collaborate.view;

/**
 * The interface to callback Activity for ShareFileMode events.
 */
public interface CollabView$CollabSharedFileCallback {

	/**
	 * Page changes are left to the callback; the view changes nothing.
	 */
	void onSharedFileNextPageClicked();

	void onSharedFilePreviousPageClicked();

	/**
	 * Also sent on leaving shared-file mode.
	 */
	void onSharedFilesControlsHidden();

	void onSharedFilesControlsRevealed();
}
