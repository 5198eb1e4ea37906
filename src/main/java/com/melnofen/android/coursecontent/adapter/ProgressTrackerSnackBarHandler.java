/*
 * Handles the two outcomes of a progress tracker snack bar for one row, using the adapter's shared
 * list and undoPositions queue. The action button drops the oldest queued position and puts the
 * row back to PROGRESS_STARTED in both the data and the view. Dismissal reports PROGRESS_COMPLETED
 * through the adapter's click listener, then pops the queue. The position is captured at
 * construction, so it refers to whatever item sits there when the handler runs.
 */
package com.melnofen.android.coursecontent.adapter;

import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.coursecontent.widget.CourseContentListItemView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.ArrayList;

public final
class ProgressTrackerSnackBarHandler
   implements BbKitSnackBar.ClickHandler {

   public final CourseContentAdapter adapter;
   public final int position;
   public final CourseContentListItemView itemView;

   public ProgressTrackerSnackBarHandler(CourseContentAdapter adapter, int position, CourseContentListItemView itemView) {
      this.adapter = adapter;
      this.position = position;
      this.itemView = itemView;
   }

   @Override
   public final void onActionButtonClicked() {
      ArrayList<ContentItem> contentItems = adapter.contentItems;
      ArrayList<Integer> undoPositions = adapter.undoPositions;
      if (!CollectionUtil.isEmpty(undoPositions)) {
         undoPositions.remove(0);
      }
      // The state is written to the item first, so later binds agree with the view updated on the
      // next line.
      contentItems.get(position).setProgressTrackerState(ProgressTrackerState.PROGRESS_STARTED.getValue());
      itemView.setProgressTracking(contentItems.get(position), ProgressTrackerState.PROGRESS_STARTED.getValue(), true);
   }

   @Override
   public final void onSnackBarDismiss() {
      ArrayList<ContentItem> contentItems = adapter.contentItems;
      ArrayList<Integer> undoPositions = adapter.undoPositions;
      CourseContentAdapter.CourseContentClickListener courseContentClickListener;
      if (adapter.progressTrackerEnabled) {
         courseContentClickListener = adapter.clickListener;
         // The oldest queued position wins over this handler's own position. The id comes from the
         // content attribute, which must be non-null, not from the item's contentId.
         String contentId = CollectionUtil.isEmpty(undoPositions) ? contentItems.get(position).getContentAttribute()
            .getContentId() : contentItems.get(undoPositions.get(0)).getContentAttribute().getContentId();
         courseContentClickListener.onProgressTrackerClick(true, contentId, ProgressTrackerState.PROGRESS_COMPLETED);
         if (!CollectionUtil.isEmpty(undoPositions)) {
            undoPositions.remove(0);
         }
      }
   }
}
