/*
 * Receives the two outcomes of the undo snack bar shown after an item is marked completed. Undo
 * drops the oldest itemCache entry, sets the item at this position back to started and redraws its
 * icon, and reports nothing. On dismiss, while adapter.isOrganization is true, it reports a
 * completed state for the content at the head of itemCache, or for this position if the cache is
 * empty, and then consumes that head.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;

public final class ProgressTrackerSnackBarHandler implements BbKitSnackBar.ClickHandler {
    public final DiscussionItemListAdapter adapter;
    public final int position;
    public final BbKitListItemView itemView;

    public ProgressTrackerSnackBarHandler(DiscussionItemListAdapter adapter, int position, BbKitListItemView itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onActionButtonClicked() {
        if (!CollectionUtil.isEmpty(adapter.itemCache)) {
            // Index 0 is removed whatever position it holds, in step with the appends made by the
            // click listener.
            adapter.itemCache.remove(0);
        }
        adapter.mItemDatas.get(position).setProgressTrackerState(ProgressTrackerState.PROGRESS_STARTED.getValue());
        itemView.updateProgressIcon(ProgressTrackerState.PROGRESS_STARTED.getValue(), true);
    }

    @Override
    public void onSnackBarDismiss() {
        ArrayList<Integer> cache = adapter.itemCache;
        if (adapter.isOrganization) {
            adapter.itemClickListener.onProgressTrackerClick(true,
                    !CollectionUtil.isEmpty(cache) ?
                            adapter.mItemDatas.get(cache.get(0)).getContentId() : adapter.mItemDatas.get(position).getContentId(),
                    ProgressTrackerState.PROGRESS_COMPLETED);
            // Removed only after the report, so the head whose content id was just sent is the one
            // consumed.
            if (!CollectionUtil.isEmpty(cache)) {
                cache.remove(0);
            }
        }
    }
}
