/*
 * Handles the delete button revealed by swiping a message row. It looks up the object for the
 * swiped position in the adapter of the host's fragment and removes that row with undo.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.coursemessages.library.util.SwipeHelper;

import unnamed.CourseMessageSwipeHelper;

/**
 * Swipe to delete action control
 */
public final class SwipeDeleteListener implements SwipeHelper.UnderlayButtonClickListener {
  public final CourseMessageSwipeHelper host;

  public SwipeDeleteListener(CourseMessageSwipeHelper host) {
    this.host = host;
  }

  @Override
  public void onClick(final int pos) {
    CourseMessagesListFragment mFragment = host.fragment;
    // The same position is used for the adapter lookup and for the removal, so both refer to the
    // same row.
    mFragment.removeMessageWithUndo(pos, mFragment.mAdapter.getSwipeDeleteObject(pos));
  }
}
