/*
 * Adds a collapsing header to a document fragment, holding the header state and scroll range that
 * the vertical scroll listener reads and updates.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.os.Bundle;
import android.view.View;

import unnamed.HeaderInitRunnable;

public abstract class ContentBaseScrollableFragment extends ContentBaseDocumentFragment {

	protected final static int STATE_ONSCREEN = 0;
	protected final static int STATE_OFFSCREEN = 1;
	protected final static int STATE_SETTLING = 2;

	/**
	 * Holds one of the three STATE_ constants; public because the scroll listener writes it.
	 */
	public int mHeaderState; // Used to animate header

	public final static int SCROLL_SETTLER_DELAY = 200;
	private int mScrollRange;

	public static int getScrollRange(ContentBaseScrollableFragment fragment) {
		return fragment.mScrollRange;
	}

	public static int setScrollRange(ContentBaseScrollableFragment fragment, int scrollRange) {
		fragment.mScrollRange = scrollRange;
		return scrollRange;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		mHeaderState = STATE_ONSCREEN;
		// The header starts shown; its setup runs later from the header view's message queue.
		mHeaderView.post(new HeaderInitRunnable(this));
	}
}
