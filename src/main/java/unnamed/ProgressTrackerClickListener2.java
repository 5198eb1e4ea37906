/*
 * Toggles a course content item's progress tracker between started and completed when its tracker
 * view is clicked. It updates the adapter's item list and the item view right away. A completion
 * notifies the click listener without a content id and shows an UNDO snackbar. Undoing from
 * completed back to started notifies the listener with the id unless the undo cancels a completion
 * still pending in the snackbar. It works through shared adapter state: the undoPositions list and
 * the progressTrackerEnabled flag.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.adapter.CourseContentAdapter;
import com.melnofen.android.coursecontent.adapter.ProgressTrackerSnackBarHandler;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.coursecontent.widget.CourseContentListItemView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.ArrayList;

public final class ProgressTrackerClickListener2 implements View.OnClickListener {
    public final CourseContentAdapter adapter;
    public final int position;
    public final CourseContentListItemView itemView;

    public ProgressTrackerClickListener2(CourseContentAdapter adapter, int i, CourseContentListItemView courseContentListItemView) {
        this.adapter = adapter;
        this.position = i;
        this.itemView = courseContentListItemView;
    }

    @Override
    public final void onClick(View view) {
        CourseContentAdapter adapter = this.adapter;
        // Positions are appended on each completion, and only the first entry is compared during
        // undo.
        ArrayList list = adapter.undoPositions;
        FragmentActivity activity = adapter.activity;

        // Items that cannot update their review state, and states other than started or completed,
        // leave everything unchanged.
        if (adapter.contentItems.get(this.position).isCanUpdateProgressTrackerReviewState()) {
            // Set before the network check, so it stays true even when the offline branch returns.
            adapter.progressTrackerEnabled = true;
            // When offline, the offline bar is shown and the tracker state is not touched.
            if (!DeviceUtil.isNetworkAvailable(activity)) {
                adapter.fragment.showOfflineBar();
                return;
            }
            int finalState;
            if(ProgressTrackerState.fromValue(adapter.contentItems.get(this.position).getProgressTrackerState())==ProgressTrackerState.PROGRESS_STARTED){
                list.add(this.position);
                adapter.contentItems.get(this.position).setProgressTrackerState(ProgressTrackerState.PROGRESS_COMPLETED.getValue());
                finalState = ProgressTrackerState.PROGRESS_COMPLETED.getValue();
                this.itemView.setProgressTracking(ContentItem.class.cast(adapter.contentItems.get(this.position)), finalState, Boolean.valueOf(true));
                // Passes false with no id or state, so nothing is sent for the completed state at
                // this point.
                adapter.clickListener.onProgressTrackerClick(false, null, null);
                // The snackbar handler gets the same position and view, so its undo action can act
                // on this item.
                BbKitSnackBar.showAction(activity, view, activity.getString(R.string.bbcourse_content_progress_tracking_completed_successfully_alert), BbKitSnackBar.SnackBarType.UNDO, new ProgressTrackerSnackBarHandler(adapter, this.position, this.itemView), BbKitSnackBar.SnackBarContentType.DISCUSSION);
                return;
            }else if(ProgressTrackerState.fromValue(adapter.contentItems.get(this.position).getProgressTrackerState())==ProgressTrackerState.PROGRESS_COMPLETED){
                finalState = ProgressTrackerState.PROGRESS_STARTED.getValue();
                adapter.contentItems.get(this.position).setProgressTrackerState(finalState);
                // Example: position 3 was just completed, undoPositions is [3], and the snackbar
                // is showing. Clicking 3 again clears progressTrackerEnabled and dismisses the
                // snackbar, so the listener call below is skipped.
                if (BbKitSnackBar.isSnackBarShown()) {
                    // Compares boxed Integers with equals, so a matching position compares by
                    // value, not by reference.
                    if(!CollectionUtil.isEmpty(list) &&((Integer)list.get(0)).equals(position)){
                        adapter.progressTrackerEnabled = false;
                    }
                    BbKitSnackBar.dismiss();
                }
                this.itemView.setProgressTracking(ContentItem.class.cast(adapter.contentItems.get(this.position)), finalState, Boolean.valueOf(true));
                // Reached with the flag true when no snackbar is up or the first pending position
                // is another item. The listener then gets the content id and PROGRESS_STARTED.
                if (adapter.progressTrackerEnabled) {
                    adapter.clickListener.onProgressTrackerClick(true, adapter.contentItems.get(this.position).getContentId(), ProgressTrackerState.PROGRESS_STARTED);
                    return;
                }
            }

        }
    }
}
