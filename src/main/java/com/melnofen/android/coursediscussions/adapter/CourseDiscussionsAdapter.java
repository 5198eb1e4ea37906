/*
 * Shows a list of DiscussionBaseListItem rows in a RecyclerView, either as skeleton placeholders
 * or as full discussion rows. getItemViewType picks the row kind, onCreateViewHolder inflates it,
 * and onBindViewHolder turns each item into list item data through CourseDiscussionsUIItemUtil,
 * sets margins, fills the custom view and attaches a progress tracker listener. A row click
 * reaches onClick through the position tag that binding stores on the item view, and onClick
 * passes the item to courseDiscussionOnClickListener. getItemData records lastFoundIndex, which
 * undoData later uses as its insert position. ProgressSnackBarHandler reads and changes
 * pendingPositions, discussionItems and progressCompletionPending directly.
 */
package com.melnofen.android.coursediscussions.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.util.CourseDiscussionsUIItemUtil;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoListItemView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscussionViewHolder;
import unnamed.ProgressTrackerClickListener;

public class CourseDiscussionsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Used only for regular rows; skeleton rows inflate from the parent's context instead.
     */
    public final LayoutInflater layoutInflater;
    public final Activity activity;
    public final CourseDiscussionsPresenter presenter;
    public List<DiscussionBaseListItem> discussionItems = new ArrayList<>();
    /**
     * Static, so one captured value is shared by every adapter instance in the process; set once,
     * from the first bound row that has no additional icon.
     */
    public static int savedTopMargin;
    public static int savedMarginStart;
    public static boolean hasSavedMargins = false;
    /**
     * May stay null; onClick checks for null before using it.
     */
    public CourseDiscussionOnClickListener courseDiscussionOnClickListener;
    public final boolean isThreadView;
    public boolean progressTrackingEnabled;
    /**
     * Not set in this class; ProgressSnackBarHandler reads it when the snackbar is dismissed to
     * decide whether to report completion.
     */
    public boolean progressCompletionPending;
    /**
     * Index of the last getItemData match; undoData inserts there, so getItemData must be called
     * for an item before it is deleted if undo is to restore it to the same place.
     */
    public int lastFoundIndex = 0;
    /**
     * Used as a queue of adapter positions: ProgressSnackBarHandler reads and removes from the
     * head, index 0.
     */
    public final ArrayList<Integer> pendingPositions = new ArrayList<>();

    public interface CourseDiscussionOnClickListener {
        void onItemClick(DiscussionBaseListItem listItem);
        void onProgressTrackerClick(boolean isCompleted, final String contentId, ProgressTrackerState progressUpdate);
    }

    /**
     * No data is bound to this holder; onBindViewHolder returns at once for it.
     */
    public static class SkeletonViewHolder extends DividerViewHolder<View> {
        public SkeletonViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public CourseDiscussionsAdapter(Activity activity, CourseDiscussionsPresenter presenter, boolean isThreadView) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.presenter = presenter;
        this.isThreadView = isThreadView;
    }

    /**
     * List.remove(Object) removes the first element equal to data, and does nothing if none
     * matches; lastFoundIndex is left unchanged.
     */
    public void deleteData(DiscussionBaseListItem data) {
        discussionItems.remove(data);
        notifyDataSetChanged();
    }

    public CourseDiscussionOnClickListener getCourseDiscussionOnClickListener() {
        return this.courseDiscussionOnClickListener;
    }

    @Override
    public int getItemCount() {
        return discussionItems.size();
    }

    // 2: skeleton placeholder row, 1: regular discussion row
    @Override
    public int getItemViewType(int position) {
        // A null entry falls through to the regular row type, 1.
        if (discussionItems.get(position) != null && discussionItems.get(position).isSkeletonLoading()) {
            return 2;
        }
        return 1;
    }

    /**
     * Linear scan that skips entries with a null or empty id and returns the first match. Example:
     * ids "a", "b" and contentId "b" return the second item and set lastFoundIndex to 1. If
     * nothing matches, it returns null and lastFoundIndex keeps its old value.
     */
    public DiscussionBaseListItem getItemData(String contentId) {
        for (int i = 0; i < discussionItems.size(); i++) {
            if (!StringUtil.isEmpty(discussionItems.get(i).getId()) && discussionItems.get(i).getId().equals(contentId)) {
                lastFoundIndex = i;
                return discussionItems.get(i);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SkeletonViewHolder) return;

        View itemView = holder.itemView;
        // The tag is rewritten on every bind, so a recycled view carries its current position for
        // onClick.
        itemView.setTag(position);
        DiscussionBaseListItem listItem = discussionItems.get(position);
        BbKitListItemData<IconGraphicalData, GraphicalData> data =
                CourseDiscussionsUIItemUtil.convertUIListItemData(itemView.getContext(), listItem, presenter.isOrganization(), isThreadView);
        // When conversion yields no data, the row keeps whatever its view last showed, and only
        // the position tag is updated.
        if (data == null) {
            Logr.error(CourseDiscussionsAdapter.class.getCanonicalName(), "View Data Error !!!");
            return;
        }
        ViewGroup additionalContainerView = itemView.findViewById(R.id.bbkit_list_item_additional_container);

        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) additionalContainerView.getLayoutParams();
        // Views are recycled, so both branches must set the margins. Rows with an icon (resource
        // id other than -1) get the saved original margins back. Rows without one get a zero top
        // margin and the thread padding as start margin. Until a no-icon row has been bound,
        // nothing is saved, and icon rows keep the layout's own margins.
        if (data.getAdditionalContentInfo() != null && data.getAdditionalContentInfo().getGraphicalIconResId() != -1) {
            if (hasSavedMargins) {
                marginLayoutParams.topMargin = savedTopMargin;
                marginLayoutParams.setMarginStart(savedMarginStart);
            }
        } else {
            // The values are saved before this branch first changes them, so they are the layout's
            // original margins.
            if (!hasSavedMargins) {
                // Save the margins (they only need to be saved once)
                savedMarginStart = marginLayoutParams.getMarginStart();
                savedTopMargin = marginLayoutParams.topMargin;
                hasSavedMargins = true;
            }

            // remove top margin
            marginLayoutParams.topMargin = 0;
            // replace start margin with the thread text padding
            marginLayoutParams.setMarginStart((int) itemView.getContext().getResources().getDimension(com.melnofen.android.bbcoursediscussion.R.dimen.course_discussions_list_item_thread_additional_text_padding_start));
        }
        CustomAdditionalInfoListItemView listItemView = itemView.findViewById(com.melnofen.android.bbcoursediscussion.R.id.list_item_view);
        // Set on data before fillData, which receives data.
        data.setIsProgressTrackingEnabled(progressTrackingEnabled);
        listItemView.fillData(data, listItem);
        if (listItemView.getPrimaryTextView() != null) {
            listItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.SEMI_BOLD);
            listItemView.getPrimaryTextView().setMaxLines(1);
        }
        if (listItemView.getSecondaryTextView() != null) {
            listItemView.getSecondaryTextView().setTextColor(listItemView.getResources().getColorStateList(com.melnofen.android.bbcoursediscussion.R.color.course_discussion_item_foreground_color_selector, null));
            // Integer.MAX_VALUE removes the line limit on the secondary text.
            listItemView.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);
        }

        // A new listener is made on each bind so that it holds this bind's position and view.
        listItemView.getProgressTrackerView().setOnClickListener(new ProgressTrackerClickListener(this,
                position, listItemView));
    }

    @Override
    public void onClick(View view) {
        // Ignores views without an Integer tag and positions outside the current list, such as a
        // tag left over after items were removed.
        if(view.getTag() instanceof Integer){
            int position = (int)view.getTag();
            if(courseDiscussionOnClickListener != null && position > -1 && position < discussionItems.size()){
                courseDiscussionOnClickListener.onItemClick(discussionItems.get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 2 is the skeleton type from getItemViewType; any other value gets the regular row.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.melnofen.android.bbcoursediscussion.R.layout.course_discussion_list_item_skeleton, parent, false);
            return new SkeletonViewHolder(view);
        }else {
            View view = layoutInflater.inflate(com.melnofen.android.bbcoursediscussion.R.layout.course_discussion_list_item_layout, parent, false);
            DiscussionViewHolder courseContentViewHolder = new DiscussionViewHolder(view);
            courseContentViewHolder.setBottomDividerRes(com.melnofen.android.bbcoursediscussion.R.drawable.item_divider);
            // The adapter itself handles clicks on every regular row's root view.
            view.setOnClickListener(this);
            return courseContentViewHolder;
        }
    }

    public void setCourseDiscussionOnClickListener(CourseDiscussionOnClickListener contentOnClickListener){
        this.courseDiscussionOnClickListener = contentOnClickListener;
    }

    /**
     * List.add(index, element) throws IndexOutOfBoundsException if lastFoundIndex is greater than
     * the current size.
     */
    public void undoData(DiscussionBaseListItem data) {
        discussionItems.add(lastFoundIndex, data);
        notifyDataSetChanged();
    }

    public void updateData(List<DiscussionBaseListItem> listItems, boolean isProgressTrackingEnabled) {
        // The caller's list is kept by reference, so later changes to it by the caller appear on
        // the next refresh, and the skeleton rows added by updateSkeletonLoading go into that same
        // list.
        discussionItems = listItems;
        this.progressTrackingEnabled = isProgressTrackingEnabled;
        notifyDataSetChanged();
    }

    public void updateSkeletonLoading(boolean isLoading) {
        // Appends exactly four placeholder items to the end of the current list; nothing in this
        // class removes them.
        for (int count = 0; count < 4; count++) {
            discussionItems.add(new DiscussionBaseListItem(true/*skeleton loading*/));
        }
        notifyDataSetChanged();
    }
}
