/*
 * Reloads the message list from the first page when the user pulls to refresh. It shows the
 * refresh progress view, posts a RefreshFolders event on the default EventBus when
 * CommonUtil.isUltra is false for the course, resets the presenter's offset to its default while
 * keeping the limit, and then loads the folder messages.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshFolders;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Listener for pull to refresher feature
 */
public final class PullToRefreshListener extends BbKitPullToRefreshLayout.PullToRefreshScrollListener {
  public final CourseMessagesListFragment fragment;

  public PullToRefreshListener(CourseMessagesListFragment fragment) {
    this.fragment = fragment;
  }

  // Refresh call back
  @Override
  public void onPulledToRefresh() {
    fragment.pullToRefreshLayout.showRefreshProgressView();
    // Ultra courses skip the folder refresh event, and only their message list reloads.
    if (!CommonUtil.isUltra(fragment.mCourseId)) {
      EventBus.getDefault().post(new RefreshFolders());
    }
    ((CourseMessagesListPresenter) fragment.mPresenter).setLimitOffset(
      ((CourseMessagesListPresenter) fragment.mPresenter).mLimit,
      ((CourseMessagesListPresenter) fragment.mPresenter).mDefaultOffset);
    ((CourseMessagesListPresenter) fragment.mPresenter).loadFolderMessages(false);
  }
}
