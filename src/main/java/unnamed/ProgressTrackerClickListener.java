/*
 * Toggles a discussion row's progress tracker between started and completed when it is tapped. The
 * listener shares state with the adapter. It updates the row's item, the progressCompletionPending
 * flag and the pendingPositions list, then the row icon and the snackbar. It then reports the
 * change through the adapter's discussion click listener. When the network is down, it only shows
 * the offline bar.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursediscussions.adapter.CourseDiscussionsAdapter;
import com.melnofen.android.coursediscussions.adapter.ProgressSnackBarHandler;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoListItemView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * The handler for the progress tracker click.
 */
public final class ProgressTrackerClickListener implements View.OnClickListener {
  public final CourseDiscussionsAdapter adapter;
  public final int position;
  /**
   * The row view whose icon is updated. The clicked view anchors the snackbar.
   */
  public final CustomAdditionalInfoListItemView rowView;

  public ProgressTrackerClickListener(CourseDiscussionsAdapter adapter, int position,
      CustomAdditionalInfoListItemView rowView) {
    this.adapter = adapter;
    this.position = position;
    this.rowView = rowView;
  }

  @Override
  public final void onClick(View v) {
    if (!adapter.discussionItems.get(position).isCanUpdateProgressTrackerReviewState()) {
      return;
    }
    // The flag is set before the network check, so it stays true after an offline tap.
    adapter.progressCompletionPending = true;
    if (DeviceUtil.isNetworkAvailable(adapter.activity)) {
      if (ProgressTrackerState.fromValue(
          adapter.discussionItems.get(position).getProgressTrackerState())
          == ProgressTrackerState.PROGRESS_STARTED) {
        // The position is recorded for the undo snackbar's handler, which gets the same adapter,
        // position and row.
        adapter.pendingPositions.add(position);
        adapter.discussionItems.get(position).setProgressTrackerState(
            ProgressTrackerState.PROGRESS_COMPLETED.getValue());
        this.rowView.updateProgressIcon(ProgressTrackerState.PROGRESS_COMPLETED.getValue(), true);
        // The completion is reported with false and no content id or state. The server update
        // appears to follow later unless the undo is used.
        adapter.courseDiscussionOnClickListener.onProgressTrackerClick(false, null, null);
        BbKitSnackBar.showAction(adapter.activity, v,
            adapter.activity.getString(R.string.bbkit_progress_tracking_completed_successfully_alert),
            BbKitSnackBar.SnackBarType.UNDO, new ProgressSnackBarHandler(adapter, position, this.rowView),
            BbKitSnackBar.SnackBarContentType.DISCUSSION);
      } else if (ProgressTrackerState.fromValue(
          adapter.discussionItems.get(position).getProgressTrackerState())
          == ProgressTrackerState.PROGRESS_COMPLETED) {
        adapter.discussionItems.get(position).setProgressTrackerState(
            ProgressTrackerState.PROGRESS_STARTED.getValue());
        if (BbKitSnackBar.isSnackBarShown()) {
          // The pending completion is cancelled only when the first pending position is this row.
          // The snackbar then closes and the flag is cleared, so no revert is sent.
          if (!CollectionUtil.isEmpty(adapter.pendingPositions)
              && adapter.pendingPositions.get(0) == position) {
            adapter.progressCompletionPending = false;
          }
          BbKitSnackBar.dismiss();
        }
        this.rowView.updateProgressIcon(ProgressTrackerState.PROGRESS_STARTED.getValue(), true);
        // A revert to started is reported only while a completion is still pending.
        if (adapter.progressCompletionPending) {
          String contentId = "";
          // The content id stays empty unless the item is a DiscussionThreadListItem.
          if (adapter.discussionItems.get(position) instanceof DiscussionThreadListItem) {
            contentId = ((DiscussionThreadListItem) adapter.discussionItems.get(position)).getContentId();
          }
          adapter.courseDiscussionOnClickListener.onProgressTrackerClick(true, contentId,
              ProgressTrackerState.PROGRESS_STARTED);
        }
      }
    } else {
      adapter.presenter.showOfflineBar();
    }
  }
}
