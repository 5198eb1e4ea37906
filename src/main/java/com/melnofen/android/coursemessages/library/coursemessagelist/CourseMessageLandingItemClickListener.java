/*
 * Forwards a tap on one row of the course message list to the adapter's item click listener,
 * passing "course" and the message at the stored position.
 */
package com.melnofen.android.coursemessages.library.coursemessagelist;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;

public final class CourseMessageLandingItemClickListener implements View.OnClickListener {

    @NonNull
    public final CourseMessageLandingListAdapter adapter;

    public final int position;

    public CourseMessageLandingItemClickListener(@NonNull CourseMessageLandingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The message is looked up when the tap happens, so it is whatever sits at this index in
        // adapter.messages at that moment.
        adapter.itemClickListener.onItemClick("course", adapter.messages.get(position));
    }
}
