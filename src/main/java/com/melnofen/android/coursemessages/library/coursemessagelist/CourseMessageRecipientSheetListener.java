/*
 * Handles a pick in the recipient bottom sheet. The picked row's text becomes the list header, and
 * the message list at that position in the fragment's responseModels replaces the adapter's
 * content. The empty-state text shows when that list is empty, and then the dialog closes.
 */
package com.melnofen.android.coursemessages.library.coursemessagelist;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.coursemessages.library.data.CourseMessageResponseModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

import unnamed.CourseMessageLandingClickListener;

public final class CourseMessageRecipientSheetListener implements BottomSheetListAdapter.OnItemClickListener {

    @NonNull
    public final CourseMessageLandingClickListener fragmentHolder;

    @NonNull
    public final BbKitBottomSheetDialog dialog;

    public CourseMessageRecipientSheetListener(
            @NonNull CourseMessageLandingClickListener fragmentHolder, @NonNull BbKitBottomSheetDialog dialog) {
        this.fragmentHolder = fragmentHolder;
        this.dialog = dialog;
    }

    @Override // com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter.OnItemClickListener
    public void onItemClick(String description, int position) {
        // description is the text of the tapped sheet row.
        this.fragmentHolder.fragment.headerText.setText(description);
        // position indexes responseModels, so the sheet rows must be in the same order as that
        // list.
        if (CollectionUtil.isEmpty(this.fragmentHolder.fragment.responseModels.get(position).getmMessagesItemList())) {
            this.fragmentHolder.fragment.noMessagesText.setVisibility(View.VISIBLE);
        } else {
            this.fragmentHolder.fragment.noMessagesText.setVisibility(View.GONE);
        }
        CourseMessageLandingListFragment fragment = this.fragmentHolder.fragment;
        // This is the same list checked above, now handed to the adapter with
        // updateMessageRecipient.
        fragment.mMessageLandingListAdapter.updateMessageRecipient(fragment.responseModels.get(position).getmMessagesItemList());
        // The dialog is dismissed only after the header, the empty text and the adapter are all
        // updated.
        this.dialog.dismiss();
    }
}
