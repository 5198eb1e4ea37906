/*
 * Asks the presenter for the next participant page once the user has dragged the list and the last
 * visible row is near the end. It writes the drag flag, the item count and the pagingUnavailable
 * flag back onto the fragment. It then shows skeleton loading in the adapter and starts a
 * non-draft load.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ParticipantScrollListener extends RecyclerView.OnScrollListener {
  public final DiscussionRecipientFragment fragment;
  public final LinearLayoutManager layoutManager;

  public ParticipantScrollListener(DiscussionRecipientFragment fragment, LinearLayoutManager layoutManager) {
    this.fragment = fragment;
    this.layoutManager = layoutManager;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      fragment.unusedFlag = true;
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    if (!fragment.mRecyclerView.canScrollVertically(1) && !fragment.mRecyclerView.canScrollVertically(-1)) {
      // The view isn't scrollable.
      return;
    }

    // Loading more entity
    fragment.unusedCount = layoutManager.getItemCount();
    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
    // This fires within five rows of the end: with 50 items and last visible position 45, 50 <= 50
    // is true. Setting pagingUnavailable first stops later scroll events from starting another
    // load while the flag stays true.
    if (fragment.unusedFlag && !fragment.pagingUnavailable && fragment.unusedCount <= (lastVisibleItem + 5)) {
      fragment.pagingUnavailable = true;

      fragment.mDiscussionRecipientAdapter.updateSkeletonLoading(true);

      fragment.getPresenter().setLimitOffset(fragment.getPresenter().mLimit, fragment.getPresenter().mOffset);
      fragment.getPresenter().loadParticipantModel(fragment.groupId, fragment.discussionId, fragment.assignedGroupId, false);
    }

  }
}
