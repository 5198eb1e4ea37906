/*
 * Watches the course message list as it scrolls and asks for more messages as the user nears the
 * end. A drag sets the fragment's isRefreshing flag. onScrolled then sets hasNoMorePages, turns on
 * skeleton loading in the adapter and asks the fragment's presenter for the next batch.
 */
package com.melnofen.android.coursemessages.library.coursemessagelist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CourseMessageLandingScrollListener extends RecyclerView.OnScrollListener {

    @NonNull
    public final CourseMessageLandingListFragment fragment;

    @NonNull
    public final LinearLayoutManager layoutManager;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A list whose content fits on screen can't scroll either way and never triggers a load.
        if (this.fragment.recyclerView.canScrollVertically(1) || this.fragment.recyclerView.canScrollVertically(-1)) {
            // retryCount holds the adapter's item count, which the check below compares with the
            // last visible position. For example, 40 items with position 36 visible pass, since 40
            // <= 41.
            this.fragment.retryCount = this.layoutManager.getItemCount();
            int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            // Request the next page once the end of the list is within five items
            if (this.fragment.isRefreshing && !this.fragment.hasNoMorePages && this.fragment.retryCount <= lastVisibleItemPosition + 5) {
                CourseMessageListPresenter presenter = this.fragment.mPresenter;
                // A request goes out only when the offset is a multiple of 25, so 50 sends one and
                // 60 does not.
                if (presenter.mOffset % 25 == 0) {
                    // This is set before the request, so later scroll events skip this block while
                    // the flag stays set.
                    this.fragment.hasNoMorePages = true;
                    this.fragment.mMessageLandingListAdapter.updateSkeletonLoading(true);
                    this.fragment.mPresenter.setLimitOffset(this.fragment.mPresenter.mLimit, this.fragment.mPresenter.mOffset);
                    this.fragment.mPresenter.getCourseMessageList(false, true);
                }
            }
        }
    }

    public CourseMessageLandingScrollListener(@NonNull CourseMessageLandingListFragment fragment, @NonNull LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so loading is armed only by a user drag.
        if (newState == 1) {
            this.fragment.isRefreshing = true;
        }
    }
}
