/*
 * Handles the action and dismiss events of the progress tracker snackbar for one adapter row,
 * given its position and view. The action button puts that row's item back to PROGRESS_STARTED in
 * both the model and the icon. Dismissal reports completion through the adapter's listener, but
 * only while the adapter's progressCompletionPending is set. Both paths remove the head of the
 * adapter's shared pendingPositions queue when it has one.
 */
package com.melnofen.android.coursediscussions.adapter;

import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoListItemView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.ArrayList;

/**
 * Handler for action and dismiss events from the progress tracker Snackbar
 */
public final class ProgressSnackBarHandler implements BbKitSnackBar.ClickHandler {

    public final CourseDiscussionsAdapter adapter;
    public final CustomAdditionalInfoListItemView listItemView;
    public final int position;

    public ProgressSnackBarHandler(final CourseDiscussionsAdapter adapter,
                            final int position,
                            final CustomAdditionalInfoListItemView listItemView) {
        this.adapter = adapter;
        this.position = position;
        this.listItemView = listItemView;
    }

    @Override
    public final void onActionButtonClicked() {

        final ArrayList<Integer> pendingPositions = adapter.pendingPositions;

        if (!CollectionUtil.isEmpty(pendingPositions)) {
            // The action drops the oldest pending position, not necessarily this handler's own.
            pendingPositions.remove(0);
        }

        // Both the item and the view are updated, so a later rebind shows the same state as the
        // icon.
        adapter.discussionItems.get(position).setProgressTrackerState(
                ProgressTrackerState.PROGRESS_STARTED.getValue());

        int progressTrackerState = ProgressTrackerState.PROGRESS_STARTED.getValue();
        this.listItemView.updateProgressIcon(progressTrackerState, true);
    }

    @Override
    public final void onSnackBarDismiss() {
        final CourseDiscussionsAdapter adapter = this.adapter;
        final ArrayList<Integer> pendingPositions = adapter.pendingPositions;

        if (adapter.progressCompletionPending) {
            // Uses the oldest pending position if there is one, otherwise this handler's own
            // position. The item at that index must be a DiscussionThreadListItem, or the cast
            // throws ClassCastException.
            String contentId = CollectionUtil.isEmpty(pendingPositions)
                    ? ((DiscussionThreadListItem) adapter.discussionItems.get(position)).getContentId()
                    : ((DiscussionThreadListItem) adapter.discussionItems
                    .get(pendingPositions.get(0))).getContentId();

            // Requires courseDiscussionOnClickListener to be set on the adapter, since it is
            // called without a null check.
            adapter.courseDiscussionOnClickListener.onProgressTrackerClick(true /*Completed*/, contentId,
                    ProgressTrackerState.PROGRESS_COMPLETED);

            if (!CollectionUtil.isEmpty(pendingPositions)) {
                pendingPositions.remove(0);
            }
        }
    }
}
