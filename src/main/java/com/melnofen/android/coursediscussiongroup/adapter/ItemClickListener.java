/*
 * Callbacks through which the discussion list reports what the user does: row taps, action
 * buttons, grade criteria, progress tracker taps, web links, and expand or show-more events from
 * descriptions.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import android.view.View;

import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public interface ItemClickListener<T> {
    /**
     * T is the row data type; DiscussionItemListAdapter.setItemClickListener takes
     * ThreadListItemData.
     */
    void onItemClicked(View view, int position, T data);
    void onItemActionButtonClicked(View view, int position, T data, BbKitListItemView.ActionInfoClickEvents.ActionInfoItem actionInfoItem);
    void onDescriptionShowMoreClicked(boolean isTopic);
    void onDescriptionExpanded(boolean isTopic, int height);
    void onCommentShowMoreClicked(boolean isTopic);
    void onWebLinkClicked(String url);
    void onGradeCriteriaItemClicked(View view,int position,T itemData);
    void onProgressTrackerClick(boolean mode, String messageId, ProgressTrackerState threadStatus);
}
