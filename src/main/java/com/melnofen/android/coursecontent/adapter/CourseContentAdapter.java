/*
 * Backs the course content RecyclerView: it holds the item list, picks a skeleton or content row
 * type for each position, and binds each ContentItem into a CourseContentListItemView. Callers
 * change the data through the two updateData overloads, the skeleton toggles, deleteData and
 * undoData, and these refresh the list through notify calls. The auto-sync, sequential and offline
 * setters only store flags, which are read at the next bind. The public contentItems,
 * undoPositions, clickListener and progressTrackerEnabled fields are shared state that the row
 * listeners and ProgressTrackerSnackBarHandler read directly. Undo takes two steps: getItemData
 * records the matched index, and undoData later reinserts an item at that index.
 */
package com.melnofen.android.coursecontent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.ProgressTrackerState;
import com.melnofen.android.coursecontent.util.ContentItemUIUtil;
import com.melnofen.android.coursecontent.widget.CourseContentListItemView;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.DownloadRetryViewHolder;
import unnamed.ProgressTrackerClickListener2;

public class CourseContentAdapter extends RecyclerView.Adapter {

   // Interface to receive Item click event
   public interface CourseContentClickListener {

      void onContentClick(ContentItem contentItem);

      void onDownloadRetryClick(ContentItem item);

      /**
       * ProgressTrackerSnackBarHandler calls this with isStoredLocally set to true and
       * PROGRESS_COMPLETED when its snack bar is dismissed.
       */
      void onProgressTrackerClick(boolean isStoredLocally, String contentId, ProgressTrackerState progressTrackerState);
   }

   /**
    * Ordinals serve as the RecyclerView view type ints: getItemViewType returns them and
    * onCreateViewHolder compares against them.
    */
   public enum ItemViewType {
      COURSE_CONTENT_ITEM,
      SKELETON_VIEW_ITEM,
   }

   /**
    * Must be set before any row is tapped, because the row listeners and the snack bar handler
    * call it without a null check.
    */
   public CourseContentClickListener clickListener;

   public final FragmentActivity activity;

   public final LayoutInflater layoutInflater;

   public final boolean instructorMode;

   public final boolean showDescription;

   public boolean supportOffline;

   public boolean autoSync;

   public boolean sequential;

   public final CourseContentFragment fragment;

   /**
    * While true, the list shows one skeleton row whatever contentItems holds; hideSkeletonLoading
    * and the list form of updateData clear it.
    */
   public boolean skeletonLoading;

   /**
    * Set by the list form of updateData; when true, the content state icon is hidden and the
    * progress tracker may be shown.
    */
   public boolean conditionalAvailabilityActive;

   /**
    * Read by ProgressTrackerSnackBarHandler on dismiss; when false, no completion is reported to
    * clickListener.
    */
   public boolean progressTrackerEnabled = true;

   public final boolean progressTrackingAllowed;

   // Position of the last item found by getItemData, used to put an item back on undo
   public int matchedPosition = 0;
   /**
    * Final and refilled in place, so holders and handlers that read adapter.contentItems always
    * see the current list.
    */
   public final ArrayList<ContentItem> contentItems = new ArrayList<>();

   /**
    * Positions are consumed from index 0 by ProgressTrackerSnackBarHandler; nothing in this class
    * adds to it.
    */
   public final ArrayList<Integer> undoPositions = new ArrayList<>();

   public CourseContentAdapter(CourseContentFragment fragment, FragmentActivity activity, boolean instructorMode, boolean showDescription, boolean progressTrackingAllowed, boolean supportOffline) {
      // The inflater is taken from the activity once and reused for every row created in
      // onCreateViewHolder.
      layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.fragment = fragment;
      this.instructorMode = instructorMode;
      this.showDescription = showDescription;
      this.supportOffline = supportOffline;
      this.progressTrackingAllowed = progressTrackingAllowed;
      this.activity = activity;
   }

   // Called when the download status of an item changed
   public void updateData(int position, DownloadStatus newStatus, long timestamp) {
      // Out-of-range positions, such as a stale index after the list shrank, are dropped without
      // effect.
      if (position >= 0 && position < contentItems.size()) {
         // Ignore a DOWNLOADING or UPDATING event when the item already has that status
         if ((newStatus == DownloadStatus.DOWNLOADING || newStatus == DownloadStatus.UPDATING) && newStatus == contentItems.get(position).getDownloadStatus()) {
            // Skipping keeps repeated progress events from rebinding the row; any other status is
            // stored even when unchanged, so its timestamp is still refreshed.
            return;
         }

         ContentItem item = contentItems.get(position);
         item.setDownloadStatus(newStatus);
         item.setDownloadedTimestamp(timestamp);
         // Rebinds only this row rather than the whole list.
         notifyItemChanged(position);
      }
   }

   /**
    * Turns skeleton mode off and replaces the list contents; the items are shared with newItems,
    * but later changes to the newItems list itself do not reach the adapter.
    */
   public void updateData(List<ContentItem> newItems, boolean isConditionalAvailability) {
      skeletonLoading = false;
      this.conditionalAvailabilityActive = isConditionalAvailability;
      contentItems.clear();
      contentItems.addAll(newItems);
      notifyDataSetChanged();
   }

   public void updateSkeletonLoading() {
      // Appends a placeholder row; the skeletonLoading flag is left as it is, so getItemViewType
      // recognises this row through isSkeletonLoading.
      ContentItem contentItem = new ContentItem(true);
      contentItems.add(contentItem);
      notifyDataSetChanged();
   }

   public void deleteData(ContentItem contentItem) {
      // ContentItem does not override equals, so only this exact instance is removed, and only its
      // first occurrence; nothing changes if it is absent.
      contentItems.remove(contentItem);
      notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      // For example, with skeleton mode on and 12 items loaded, this returns 1.
      return skeletonLoading ? 1 : contentItems.size();
   }

   /**
    * A linear scan returns the first item whose non-empty contentId equals contentId and records
    * its index in matchedPosition for undoData. For example, ids [null, "a", "b"] searched for "b"
    * give index 2. It returns null and leaves matchedPosition unchanged when nothing matches,
    * which includes a null contentId.
    */
   public ContentItem getItemData(String contentId) {
      for (int i = 0; i < contentItems.size(); i++) {
         if (!StringUtil.isEmpty(contentItems.get(i).getContentId()) &&
            contentItems.get(i).getContentId().equals(contentId)) {
            matchedPosition = i;
            return contentItems.get(i);
         }
      }

      return null;
   }

   @Override
   public int getItemViewType(int position) {
      // Checking the flag first means position 0 is never looked up in a possibly empty list while
      // getItemCount reports 1.
      if (skeletonLoading || (contentItems.get(position) != null && contentItems.get(position).isSkeletonLoading())) {
         return ItemViewType.SKELETON_VIEW_ITEM.ordinal();
      }
      return ItemViewType.COURSE_CONTENT_ITEM.ordinal();
   }

   public void hideSkeletonLoading() {
      this.skeletonLoading = false;
      notifyDataSetChanged();
   }

   public boolean isSupportOffline() {
      return supportOffline;
   }

   @Override public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof SkeletonItemViewHolder) {
         // Do nothing for skeleton item view holder
      } else {
         final View view = holder.itemView;
         final ContentItem item = contentItems.get(position);
         CourseContentListItemView contentItemView = view.findViewById(R.id.list_item_view);
         contentItemView.fillData(
            ContentItemUIUtil.convertListItemData(contentItemView.getContext(), contentItems.get(position), instructorMode, showDescription, isSupportOffline()),
            item);
         contentItemView.setAutoSyncOn(autoSync);

         // Sizes and colours are reset on every bind because rows are recycled; the warning
         // colours below are applied afterwards, so they override these defaults and do not linger
         // on a reused row.
         Resources res = view.getResources();
         contentItemView.getPrimaryTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.course_content_title_font_size));
         contentItemView.getSecondaryTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.course_content_subtitle_font_size));
         contentItemView.getSecondaryTextView().setTextColor(res.getColorStateList(R.color.item_selector_subtitle_textcolor_normal));

         TextView additionalInfoTextView = contentItemView.getAdditionalTextView();
         if (additionalInfoTextView != null) {
            additionalInfoTextView.setTextColor(res.getColorStateList(R.color.item_selector_additional_info_foreground_color));
         }

         // The warning check runs only for items with a non-null attribute.
         if (item.getContentAttribute() != null
            && ContentItemUIUtil.isWarningItem(item.getContentAttribute(), isSupportOffline(), item.getDownloadStatus())) {
            contentItemView.getSecondaryTextView().setTextColor(res.getColorStateList(R.color.item_selector_textcolor_warning));
            if (additionalInfoTextView != null) {
               additionalInfoTextView.setTextColor(res.getColorStateList(R.color.item_selector_textcolor_warning));
            }
         }

         // Without conditional availability, the view receives the whole list, the sequential flag
         // and this position; with it, the state icon is hidden.
         if (!conditionalAvailabilityActive) {
            contentItemView.setConditionalAvailabilityData(contentItems, sequential, position);
         } else {
            contentItemView.getContentStateIconView().setVisibility(View.GONE);
         }

         // The tracker is shown only for students when tracking is allowed and conditional
         // availability is active; it is clickable only when the item allows review state updates.
         if (CommonUtil.isStudent() && progressTrackingAllowed && conditionalAvailabilityActive) {
            int progressTrackerState = contentItems.get(position).getProgressTrackerState();
            contentItemView.setProgressTracking(contentItems.get(position), progressTrackerState, contentItems.get(position)
                    .isCanUpdateProgressTrackerReviewState());
            if (contentItems.get(position).isCanUpdateProgressTrackerReviewState()) {
               contentItemView.getProgressTrackerView().setClickable(true);
               contentItemView.getProgressTrackerView().setEnabled(true);
            } else {
               contentItemView.getProgressTrackerView().setClickable(false);
               contentItemView.getProgressTrackerView().setEnabled(false);
            }
         } else {
            contentItemView.getProgressTrackerView().setVisibility(View.GONE);
         }

         // A new listener is attached on each bind and captures this bind's position.
         contentItemView.getProgressTrackerView().setOnClickListener(new ProgressTrackerClickListener2(this, position, contentItemView));
      }
   }

   @NotNull @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // The skeleton type gets a SkeletonItemViewHolder; any other type inflates the content
      // layout without attaching it, because RecyclerView attaches the row itself.
      if (viewType == ItemViewType.SKELETON_VIEW_ITEM.ordinal()) {
         return new SkeletonItemViewHolder(parent);
      } else {
         View view = layoutInflater.inflate(R.layout.course_content_item_layout, parent, false);
         return new DownloadRetryViewHolder(this, view);
      }
   }

   public void setCourseContentClickListener(CourseContentClickListener l) {
      this.clickListener = l;
   }

   public void setSupportOffline(boolean supportOffline) {
      this.supportOffline = supportOffline;
   }

   public void showSkeletonLoading() {
      this.skeletonLoading = true;
      notifyDataSetChanged();
   }

   public void undoData(ContentItem contentItem) {
      // matchedPosition must not exceed the list size, or ArrayList.add throws
      // IndexOutOfBoundsException. For example, an item found at index 3 by getItemData and then
      // removed is put back at 3.
      contentItems.add(matchedPosition, contentItem);
      notifyDataSetChanged();
   }

   public void updateAutoSyncState(boolean autoSync) {
      // No notify is called here, so the new value shows up only when rows are next bound; the
      // same holds for the sequential and offline setters.
      this.autoSync = autoSync;
   }

   public void updateSequentialState(boolean sequential) {
      this.sequential = sequential;
   }
}
