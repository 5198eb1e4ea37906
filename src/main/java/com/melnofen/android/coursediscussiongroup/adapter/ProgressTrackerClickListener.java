/*
 * Handles a tap on a discussion list item's progress icon by flipping that item's progress state
 * between started and completed in adapter.mItemDatas and redrawing the icon. Marking an item
 * completed appends its position to the adapter's shared itemCache, calls the adapter's
 * itemClickListener with false and shows an undo snack bar. That snack bar's
 * ProgressTrackerSnackBarHandler later either reverts the change or reports the completion.
 * Marking an item started again dismisses any snack bar on screen and, if adapter.isOrganization
 * is still true, reports the started state at once. Items whose data refuses updates are ignored,
 * and offline taps only show the presenter's offline bar.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import android.app.Activity;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;

public final class ProgressTrackerClickListener implements View.OnClickListener {
    /**
     * Index into adapter.mItemDatas, fixed when the listener is created; the same index is passed
     * on to the snack bar handler.
     */
    public final int position;
    public final DiscussionItemListAdapter adapter;
    /**
     * Both branches of onClick cast this to BbKitListItemView, so it must be one.
     */
    public final View itemView;

    public ProgressTrackerClickListener(DiscussionItemListAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Integer> itemCache = adapter.itemCache;
        Activity activity = adapter.activity;
        if (adapter.mItemDatas.get(position).isCanUpdateProgressTrackerReviewState()) {
            // The flag is raised on every permitted tap, before the offline check; the completed
            // branch below may lower it again.
            adapter.isOrganization = true;
            if (!DeviceUtil.isNetworkAvailable(activity)) {
                adapter.presenter.showOfflineBar();
                return;
            }

            if (ProgressTrackerState.fromValue(adapter.mItemDatas.get(position).getProgressTrackerState()) == ProgressTrackerState.PROGRESS_STARTED) {
                // Appended at the end; the snack bar handler reads and removes index 0, so pending
                // completions are handled oldest first.
                itemCache.add(position);
                adapter.mItemDatas.get(position).setProgressTrackerState(ProgressTrackerState.PROGRESS_COMPLETED.getValue());
                BbKitListItemView itemView = (BbKitListItemView) this.itemView;
                itemView.updateProgressIcon(ProgressTrackerState.PROGRESS_COMPLETED.getValue(), true);
                // With false and null arguments the listener is only told that a completion
                // started; the content id is reported later, when the snack bar is dismissed.
                adapter.itemClickListener.onProgressTrackerClick(false, null, null);
                BbKitSnackBar.showAction(activity, view,
                        activity.getString(R.string.bbkit_progress_tracking_completed_successfully_alert),
                        BbKitSnackBar.SnackBarType.UNDO, new ProgressTrackerSnackBarHandler(adapter, position, itemView),
                        BbKitSnackBar.SnackBarContentType.DISCUSSION);
            } else if (ProgressTrackerState.fromValue(adapter.mItemDatas.get(position).getProgressTrackerState()) == ProgressTrackerState.PROGRESS_COMPLETED) {
                adapter.mItemDatas.get(position).setProgressTrackerState(ProgressTrackerState.PROGRESS_STARTED.getValue());

                BbKitListItemView itemView = (BbKitListItemView) this.itemView;
                if (BbKitSnackBar.isSnackBarShown()) {
                    // If the head of the cache is this same position, its completion has not been
                    // reported yet. Lowering the flag then suppresses the started report below,
                    // and while the flag stays false the handler's dismiss path also skips its
                    // completed report.
                    if (!CollectionUtil.isEmpty(itemCache) && itemCache.get(0).equals(position)) {
                        adapter.isOrganization = false;
                    }
                    // Dismissed before the icon update, so the snack bar cannot stay on screen
                    // offering an undo for a state that was just reversed.
                    BbKitSnackBar.dismiss();
                }

                itemView.updateProgressIcon(ProgressTrackerState.PROGRESS_STARTED.getValue(), true);
                // Reached with the flag still true when no snack bar was showing or its pending
                // position differs, e.g. cache head 5 while position 2 is reverted.
                if (adapter.isOrganization) {
                    adapter.itemClickListener.onProgressTrackerClick(true,
                            adapter.mItemDatas.get(position).getContentId(),
                            ProgressTrackerState.PROGRESS_STARTED);
                }
            }
        }
    }
}
