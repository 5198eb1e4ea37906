/*
 * Starts loading the next page of messages as the user scrolls near the end of the list. When few
 * enough rows are left below the last visible one, it marks a load as running, disables
 * pull-to-refresh, shows skeleton rows, and asks the presenter to load using its current limit and
 * offset.
 */
package com.melnofen.android.coursemessages.library.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.view.WrapContentLinearLayoutManager;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Recyclerview view scroll listener implementation to get the next messages from server
 */
public final class MessagesScrollListener extends RecyclerView.OnScrollListener {
  public final CourseMessagesListFragment fragment;
  public final WrapContentLinearLayoutManager layoutManager;

  public MessagesScrollListener(CourseMessagesListFragment fragment, WrapContentLinearLayoutManager layoutManager) {
    this.fragment = fragment;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    try {
      // Only a list whose content can scroll in some direction is checked, so a list that fits on
      // the screen never loads more pages from here.
      if (fragment.recyclerView.canScrollVertically(1) || fragment.recyclerView.canScrollVertically(-1)) {
        fragment.pendingCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // hasMoreMessages works as the in-progress guard. It is set before the load, so later
        // scroll events are skipped until it is cleared. For example, with 40 items, last visible
        // position 25 and pageLimit 20, 40 <= 45, so the load starts.
        if (!fragment.hasMoreMessages && fragment.pendingCount <= (lastVisibleItem + fragment.pageLimit)) {
          fragment.hasMoreMessages = true;
          fragment.pullToRefreshLayout.setDisableRefresh(true);

          fragment.mAdapter.updateSkeletonLoading(true);
          ((CourseMessagesListPresenter) fragment.mPresenter).setLimitOffset(
            ((CourseMessagesListPresenter) fragment.mPresenter).mLimit,
            ((CourseMessagesListPresenter) fragment.mPresenter).mOffset);
          ((CourseMessagesListPresenter) fragment.mPresenter).loadFolderMessages(false);
        }
      }
    } catch (Exception ex) {
      // Any exception raised while paging is logged and swallowed, so it never leaves the scroll
      // callback.
      Logr.error("CourseMessagesListFragment", "Exception caught", ex);
    }
  }
}
